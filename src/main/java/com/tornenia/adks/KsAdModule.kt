/*
 * Sets up KsAdSDK as a module. init and preInit store the KsAdParam and its showLog flag. init
 * also needs an app id before it calls initAd, while outInit forces a re-run and can take a new
 * adPlatformId from a map. initAd is synchronized and uses adInitFinish to skip repeat runs unless
 * forced. initKsAd then builds an SdkConfig whose start callback reports the result on the main
 * thread, and runs the SDK init and start on an IO coroutine.
 */
package com.tornenia.adks

import android.util.Log
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import com.tornenia.adks.ext.logDebug
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.ext.addError
import com.tornenia.smodules.IModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KsAdModule : IModule<KsAdParam>() {

    /**
     * Only attached when adPermission is false. Every check returns userAgree, which starts false
     * and is not changed in this class, so each check the SDK makes here gets false.
     */
    private val mKsCustomController = object : KsCustomController() {

        //控制是否允许读取设备信息
        private var userAgree = false

        override fun canReadInstalledPackages(): Boolean {
            return userAgree
        }

        override fun canReadLocation(): Boolean {
            return userAgree
        }

        override fun canUseMacAddress(): Boolean {
            return userAgree
        }

        override fun canUseNetworkState(): Boolean {
            return userAgree
        }

        override fun canUseOaid(): Boolean {
            return userAgree
        }

        override fun canUsePhoneState(): Boolean {
            return userAgree
        }

        override fun canUseStoragePermission(): Boolean {
            return userAgree
        }
    }
    /**
     * Set to true as soon as initKsAd is called, before the SDK reports back, so it marks that
     * initialization was started rather than that it succeeded.
     */
    var adInitFinish = false

    @Synchronized
    private fun initAd(
        extraMap: Map<String, Any?>? = null,
        forceInit: Boolean = false,
        initOutCallback: ((result: Boolean, code: Int?, msg: String?) -> Unit)? = null,
    ) {
        // init passes forceInit false, so a second init returns here; outInit passes true and
        // always re-runs.
        if (adInitFinish && !forceInit) {
            "已初始化过，无需再初始化".logDebug()
            return
        }
        // Any non-null value is turned into a string and replaces the stored app id; when initParm
        // is null the value is dropped.
        val adPlatformId = extraMap?.get("adPlatformId")?.toString()
        adPlatformId?.let {
            initParm?.adPlatformId = it
        }
        adInitFinish = true
        initKsAd(initOutCallback)
    }

    private fun initKsAd(
        initOutCallback: ((result: Boolean, code: Int?, msg: String?) -> Unit)? = null,
    ) {
        val startTime = System.currentTimeMillis()
        val skBuilder = SdkConfig.Builder()
            .appId(initParm?.adPlatformId)
            .appName("轩辕")
            .showNotification(true)
            .debug(initParm?.isDebug ?: false)
            .setStartCallback(object : KsInitCallback {
                override fun onFail(code: Int, msg: String?) {
                    Log.d("monitor", "快手模块初始化回调完成 onFail 耗时：${System.currentTimeMillis() - startTime} ms")
                    // The caller's callback runs first, then initParm.initCallback, both on the
                    // main thread; the message joins AD_INIT_ERROR's text with the SDK's code and
                    // msg.
                    CoroutineScope(Dispatchers.Main).launch {
                        initOutCallback?.invoke(
                            false,
                            AdErrorCode.AD_INIT_ERROR.CODE,
                            AdErrorCode.AD_INIT_ERROR.MSG.addError(code, msg)
                        )
                        initParm?.initCallback?.invoke(
                            false,
                            AdErrorCode.AD_INIT_ERROR.CODE,
                            AdErrorCode.AD_INIT_ERROR.MSG.addError(code, msg)
                        )
                    }
                }

                override fun onSuccess() {
                    Log.d("monitor", "快手模块初始化回调完成 onSuccess 耗时：${System.currentTimeMillis() - startTime} ms")
                    CoroutineScope(Dispatchers.Main).launch {
                        initOutCallback?.invoke(true, null, null)
                        initParm?.initCallback?.invoke(true, null, null)
                    }
                }
            })
        // Runs on an IO coroutine, so initKsAd returns before the SDK is initialized, and the log
        // below measures only the call.
        CoroutineScope(Dispatchers.IO).launch {
            // Compared with false, so a null initParm counts as permitted and no controller is
            // attached.
            if (initParm?.adPermission == false) {
                KsAdSDK.setPersonalRecommend(false)
                KsAdSDK.setProgrammaticRecommend(false)
                skBuilder.customController(mKsCustomController)
            }
            // The controller must be set on the builder before build(), and init must come before
            // start.
            KsAdSDK.init(context.applicationContext, skBuilder.build())
            KsAdSDK.start()
        }
        Log.d("monitor", "快手模块初始化调用完成 耗时：${System.currentTimeMillis() - startTime} ms")
    }

    /**
     * showLog falls back to false when no param is given.
     */
    private fun initParam(initParm: KsAdParam?) {
        this.initParm = initParm
        showLog = initParm?.showLog ?: false
    }

    override fun init(initParm: KsAdParam?) {
        initParam(initParm)
        // With no app id, AD_APP_ID_NULL is reported and the SDK is not touched; with a null
        // initParm nothing is reported at all.
        if (this.initParm?.adPlatformId == null) {
            this.initParm?.initCallback?.invoke(false, AdErrorCode.AD_APP_ID_NULL.CODE, AdErrorCode.AD_APP_ID_NULL.MSG)
            return
        }
        "KsAdModule.init 开始初始化".logDebug()
        initAd()
    }

    override fun outInit(
        extraMap: Map<String, Any?>?,
        initOutCallback: ((result: Boolean, code: Int?, msg: String?) -> Unit)?
    ) {
        "KsAdModule.outInit 开始初始化".logDebug()
        initAd(extraMap, forceInit = true, initOutCallback = initOutCallback)
    }

    /**
     * Only stores the params and reports success at once; the SDK itself is not started here.
     */
    override fun preInit(initParm: KsAdParam?) {
        initParam(initParm)
        initParm?.preInitCallback?.invoke(true, null, null)
    }
}
