/*
 * Sets up the ad SDK behind BDAdConfig for this module. init stores the param and starts setup
 * only when a platform id is present. preInit only stores the param and reports success. outInit
 * forces a new setup and can take an id override from extraMap. initAd guards against repeat setup
 * with adInitFinish, then initBqtAd builds the config and registers a listener that reports
 * success or AD_INIT_ERROR to both the param's initCallback and the caller's callback. It also
 * applies permission limits when adPermission is false.
 */
package com.tornenia.adbqt

import android.util.Log
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.tornenia.adbqt.ext.logDebug
import com.tornenia.basead.AdErrorCode
import com.tornenia.smodules.IModule

class BqtAdModule : IModule<BqtAdParam>() {

    /**
     * Set to true before the SDK reports back, so it marks that setup was started, not that it
     * succeeded; a failed setup still blocks later calls that are not forced.
     */
    var adInitFinish = false

    /**
     * Synchronized so two threads cannot both pass the adInitFinish check and start setup twice.
     * Example: outInit with extraMap {"adPlatformId": 123} writes "123" into initParm and, with
     * forceInit true, runs even after an earlier setup.
     */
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
        var adPlatformId: String? = null
        if (extraMap != null) {
            // toString lets non-string values such as numbers serve as the id; a missing key or a
            // null value leaves the stored id unchanged.
            adPlatformId = extraMap["adPlatformId"]?.toString()
        }
        if (adPlatformId != null) {
            // If initParm is null the override is dropped and setup runs with a null app id.
            initParm?.adPlatformId = adPlatformId
        }
        adInitFinish = true
        initBqtAd(initOutCallback)
    }

    /**
     * Returns as soon as init() has been called; results arrive later through the listener, which
     * invokes both callbacks with the same arguments.
     */
    private fun initBqtAd(initOutCallback: ((Boolean, Int?, String?) -> Unit)? = null) {
        val startTime = System.currentTimeMillis()
        BDAdConfig.Builder()
            .setAppName("轩辕")
            .setAppsid(initParm?.adPlatformId)
            //弹窗参数设置
            .setDialogParams(
                BDDialogParams.Builder()
                    .setDlDialogType(0)
                    .setDlDialogAnimStyle(0)
                    .build()
            )
            .setDebug(initParm?.isDebug ?: false)
            .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                //初始化成功回调
                override fun success() {
                    Log.d(
                        "monitor",
                        "百青藤模块初始化回调完成 onSuccess 耗时：${System.currentTimeMillis() - startTime} ms"
                    )
                    initParm?.initCallback?.invoke(true, null, null)
                    initOutCallback?.invoke(true, null, null)
                }

                //初始化异常
                override fun fail() {
                    Log.d(
                        "monitor",
                        "百青藤模块初始化回调完成 fail 耗时：${System.currentTimeMillis() - startTime} ms"
                    )
                    initParm?.initCallback?.invoke(
                        false,
                        AdErrorCode.AD_INIT_ERROR.CODE,
                        AdErrorCode.AD_INIT_ERROR.MSG
                    )
                    initOutCallback?.invoke(
                        false,
                        AdErrorCode.AD_INIT_ERROR.CODE,
                        AdErrorCode.AD_INIT_ERROR.MSG
                    )
                }
            })
            .build(context)
            .init()
        // Only an explicit false applies these limits; true, or a null initParm, leaves the SDK
        // defaults untouched.
        if (initParm?.adPermission == false) {
            MobadsPermissionSettings.setPermissionRunningApp(false)
            MobadsPermissionSettings.setPermissionDeviceInfo(false)
            MobadsPermissionSettings.setLimitPersonalAds(true)
            MobadsPermissionSettings.setPermissionOAID(false)
            MobadsPermissionSettings.setPermissionReadDeviceID(false)
            MobadsPermissionSettings.setPermissionLocation(false)
            MobadsPermissionSettings.setPermissionAppList(false)
            MobadsPermissionSettings.setPermissionStorage(false)
        }
        Log.d(
            "monitor",
            "百青藤模块初始化调用完成 耗时：${System.currentTimeMillis() - startTime} ms"
        )
    }

    private fun initParam(param: BqtAdParam?) {
        initParm = param
        showLog = param?.showLog ?: false
    }

    override fun init(param: BqtAdParam?) {
        initParam(param)
        //全局初始化必须传入
        if (initParm?.adPlatformId == null) {
            initParm?.initCallback?.invoke(
                false, AdErrorCode.AD_APP_ID_NULL.CODE,
                AdErrorCode.AD_APP_ID_NULL.MSG
            )
        } else {
            "BqtAdModule.init 开始初始化".logDebug()
            initAd()
        }
    }

    override fun preInit(param: BqtAdParam?) {
        initParam(param)
        // preInit never starts the SDK; it only stores the param and reports success.
        initParm?.preInitCallback?.invoke(true, null, null)
    }

    override fun outInit(
        extraMap: Map<String, Any?>?,
        initOutCallback: ((Boolean, Int?, String?) -> Unit)?
    ) {
        "BqtAdModule.outInit 开始初始化".logDebug()
        initAd(extraMap, forceInit = true, initOutCallback = initOutCallback)
    }
}
