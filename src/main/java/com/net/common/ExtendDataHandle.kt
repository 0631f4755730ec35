package com.net.common

import com.alibaba.fastjson.JSONObject
import com.xy.common.base.IExtendDataHandle

/** Hands the extendData of every reply to [handleExtendData] (custom ad data, dynamic codes). */
class ExtendDataHandle : IExtendDataHandle {
    override suspend fun handleExtendData(extendData: JSONObject?) {
        extendData?.let { com.net.common.handleExtendData(it) }
    }
}
