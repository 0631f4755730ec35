/*
 * Holds the settings SNetworkModule.init reads: a required base domain, a proxy flag and extra
 * OkHttp interceptors for SNetworkManager.init, plus optional log, global error and extended-data
 * callbacks that it copies onto the manager.
 */
package com.tornenia.snetwork

import com.alibaba.fastjson.JSONObject
import com.tornenia.smodules.ModuleName
import com.tornenia.smodules.ModuleParam
import com.tornenia.snetwork.bean.SResponse
import com.tornenia.snetwork.bean.SResponseException
import okhttp3.Interceptor

class SNetworkParam : ModuleParam() {

    override fun moduleName(): ModuleName = ModuleName.SNETWORK

    var domain: String? = null

    var enableProxy = false

    val interceptorList = mutableListOf<Interceptor>()

    var logHandler: ((String?, String?) -> Unit)? = null

    var globalErrorHandler: ((Int?, String?, SResponseException?) -> Unit)? = null

    var globalExtendDataHandler: ((JSONObject?, SResponse<*>?) -> Unit)? = null
}
