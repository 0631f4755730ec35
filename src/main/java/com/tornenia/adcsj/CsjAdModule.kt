/*
 * Starts the CSJ ad SDK and reports the outcome to callbacks. preInit and init store the param
 * through initParam; init starts the SDK only when an app id is set, while outInit forces a start
 * with values from its map. Both paths go through the synchronized initAd, which builds the
 * TTAdConfig from initParm and useMediation, then calls TTAdSdk.init and start. The result goes to
 * the outer callback first and then to the param's initCallback.
 */
package com.tornenia.adcsj

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tornenia.adcsj.ext.logDebug
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.ext.addError
import com.tornenia.smodules.IModule

/**
 * The CSJ (Pangle) ad module, registered through [com.tornenia.smodules.ModuleName.AD_CSJ]: starts the
 * SDK with the app id from its param or from outInit's extraMap ("adPlatformId", "useMediation").
 */
class CsjAdModule : IModule<CsjAdParam>() {

    /** Set when the SDK has been started, so init() starts it only once; outInit() starts it again. */
    var adInitFinish = false

    /** Whether loads go through CSJ's mediation (the slot's mediation extras). */
    var useMediation = false

    /**
     * Each call replaces the stored param, so a later call with null resets showLog and
     * useMediation to false.
     */
    private fun initParam(param: CsjAdParam?) {
        initParm = param
        showLog = param?.showLog ?: false
        useMediation = param?.useMediation ?: false
    }

    override fun preInit(param: CsjAdParam?) {
        initParam(param)
        initParm?.preInitCallback?.invoke(true, null, null)
    }

    override fun init(param: CsjAdParam?) {
        initParam(param)
        // A null app id reports AD_APP_ID_NULL without starting the SDK; if initParm itself is
        // null, nothing is reported.
        if (initParm?.adPlatformId == null) {
            initParm?.initCallback?.invoke(false, AdErrorCode.AD_APP_ID_NULL.CODE, AdErrorCode.AD_APP_ID_NULL.MSG)
        } else {
            "CsjAdModule.init 开始初始化".logDebug()
            initAd()
        }
    }

    override fun outInit(
        extraMap: Map<String, Any?>?,
        initOutCallback: ((Boolean, Int?, String?) -> Unit)?
    ) {
        "CsjAdModule.outInit 开始初始化".logDebug()
        initAd(extraMap, true, initOutCallback)
    }

    /** The traffic group the mediation reads its segment from. */
    fun setFlowGroup(flowGroup: Map<String, String>?) {
        initParm?.flowGroup = flowGroup
    }

    @Synchronized
    private fun initAd(
        extraMap: Map<String, Any?>? = null,
        forceInit: Boolean = false,
        initOutCallback: ((Boolean, Int?, String?) -> Unit)? = null
    ) {
        if (adInitFinish && !forceInit) {
            "已初始化过，无需再初始化".logDebug()
            return
        }
        // Map values override the param: any adPlatformId value is used as text, while a
        // useMediation value that is not a Boolean is ignored.
        extraMap?.get("adPlatformId")?.toString()?.let { initParm?.adPlatformId = it }
        (extraMap?.get("useMediation") as? Boolean)?.let { useMediation = it }
        // The flag is set before the start callback arrives, so a failed start still makes later
        // init() calls return early.
        adInitFinish = true
        val startTime = System.currentTimeMillis()
        TTAdSdk.init(
            context.applicationContext, TTAdConfig.Builder()
                .appId(initParm?.adPlatformId)
                .useMediation(useMediation)
                .debug(initParm?.isDebug ?: false)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.d("monitor", "穿山甲模块初始化回调完成 success 耗时：${System.currentTimeMillis() - startTime} ms")
                initOutCallback?.invoke(true, null, null)
                initParm?.initCallback?.invoke(true, null, null)
            }

            // Both callbacks get AD_INIT_ERROR's code, with the SDK's code and message added to
            // its text by addError.
            override fun fail(code: Int, msg: String?) {
                val error = AdErrorCode.AD_INIT_ERROR.MSG.addError(code, msg)
                initOutCallback?.invoke(false, AdErrorCode.AD_INIT_ERROR.CODE, error)
                initParm?.initCallback?.invoke(false, AdErrorCode.AD_INIT_ERROR.CODE, error)
            }
        })
    }
}
