/*
 * Fetches a chat skin list through the API service's separate my-skin call rather than the full
 * list call.
 */
package com.net.common.network

import com.net.common.bean.KeyboardChatSkinBean
import com.net.common.manager.NetServiceManager

/**
 * 我的聊天皮肤
 */
suspend fun getMyChatSkinList(): MBResponse<List<KeyboardChatSkinBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getMyChatSkinList()
}
