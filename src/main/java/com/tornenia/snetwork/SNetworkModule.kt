/*
 * Configures the shared SNetworkManager from an SNetworkParam in two phases. preInit only stores
 * the parameter and reports success. init validates the parameter, hands the domain, interceptors,
 * proxy flag and handlers to the manager, reports through initCallback, and then starts network
 * watching with the module context. Both methods are synchronized, and each runs at most once per
 * instance.
 */
package com.tornenia.snetwork

import androidx.annotation.Keep
import com.tornenia.smodules.IModule
import com.tornenia.snetwork.net.SNetworkManager

@Keep
class SNetworkModule : IModule<SNetworkParam>() {
    var preFinished = false
    var finished = false

    @Synchronized
    override fun init(param: SNetworkParam?) {
        // The flag is set before validation, so an init that throws or has no domain is not
        // retried by a later call.
        if (finished) return
        finished = true
        initParam(param)
        if (initParm == null) {
            throw RuntimeException("SNetworkParam 不能为空")
        }

        // A missing domain is reported as failure code 1001 through initCallback rather than
        // thrown, and the manager is left uninitialised.
        if (initParm?.domain == null) {
            initParm?.initCallback?.invoke(false, 1001, "SNetworkParam  domain不能为空")
            return
        }
        SNetworkManager.init(initParm?.domain!!, initParm?.interceptorList!!, initParm?.enableProxy!!)
        SNetworkManager.logHandler = initParm?.logHandler
        SNetworkManager.globalErrorHandler = initParm?.globalErrorHandler
        SNetworkManager.globalExtendDataHandler = initParm?.globalExtendDataHandler
        initParm?.initCallback?.invoke(true, null, null)
        /**
         * 初始化网络监听
         */
        SNetworkManager.initNetWatch(context)

    }

    @Synchronized
    override fun preInit(param: SNetworkParam?) {
        if (preFinished) return
        preFinished = true
        initParam(param)
        initParm?.preInitCallback?.invoke(true, null, null)
    }

    private fun initParam(param: SNetworkParam?) {
        initParm = param
    }
}
