/*
 * Fetches the emotion intimacy configuration as a mutable list. The endpoint takes a JSON body, so
 * an empty object is sent.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.IntimacyBean
import com.net.common.manager.NetServiceManager

/**
 * 获取情感亲密度配置
 */
suspend fun getEmotionIntimacyConfig(): MBResponse<MutableList<IntimacyBean>> {
    val apiService = NetServiceManager.apiService
    val jsonObject = JSONObject()
    return apiService.getEmotionIntimacyConfig(jsonObject)
}
