/*
 * Fetches the hot search keyword strings from the shared API service, with no parameters.
 */
package com.net.common.network

import com.net.common.manager.NetServiceManager

/**
 * 获取搜索热词
 */
suspend fun geHotSearchKeyWords(): MBResponse<List<String>> {
    val apiService = NetServiceManager.apiService
    return apiService.geHotSearchKeyWords()
}
