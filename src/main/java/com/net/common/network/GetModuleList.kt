/*
 * Posts a page code and an optional type as a JSON body to the app module list endpoint, then
 * returns the module resource data.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.ModuleResourceData
import com.net.common.manager.NetServiceManager

/**
 * 按页面编码和类型获取模块列表
 */
suspend fun getModuleList(pageCode: String, type: String?): MBResponse<ModuleResourceData> {
    val apiService = NetServiceManager.apiService
    val jsonObject = JSONObject().apply {
        put("pageCode",pageCode)
        put("type",type)
    }
    return apiService.getAppModuleList(jsonObject)
}
