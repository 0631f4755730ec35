/*
 * Requests the full chat skin list from the API service with no arguments and returns the response
 * unchanged.
 */
package com.net.common.network

import com.net.common.bean.KeyboardChatSkinBean
import com.net.common.manager.NetServiceManager

/**
 * 获取聊天皮肤列表
 */
suspend fun getChatSkinList(): MBResponse<List<KeyboardChatSkinBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getChatSkinList()
}
