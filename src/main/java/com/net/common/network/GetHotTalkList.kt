/*
 * Fetches hot topic scene tags from the API service without parameters and returns the response
 * directly.
 */
package com.net.common.network

import com.net.common.bean.HotSceneTagBean
import com.net.common.manager.NetServiceManager

/**
 * 热门话题
 */
suspend fun getHotTalkList(): MBResponse<List<HotSceneTagBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getHotTalkList()
}
