package com.xy.common.base

import com.alibaba.fastjson.JSONObject

/**
 * Receives the `extendData` that responses carry (set as [XBaseConfig.extendDataHandle]).
 */
interface IExtendDataHandle {
    suspend fun handleExtendData(extendData: JSONObject?)
}
