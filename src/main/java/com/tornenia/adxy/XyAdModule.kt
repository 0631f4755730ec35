/*
 * Sets up the XY ad module: it stores the caller's parameters, checks the app key and starts the
 * separate ad platform SDK modules. The platform config comes either from the init parameters or,
 * when they carry none, from a network request. Both paths end in intiAdPlatform on an IO
 * coroutine. That method either starts only the first CSJ entry in mediation mode, or, when
 * AdLoaderManager reports XY use, starts every listed platform and waits on a latch until each one
 * has answered before it reports overall success. initParam must run before any result is
 * reported, because every result goes through initParm's callbacks.
 */
package com.tornenia.adxy

import android.util.Log
import com.tornenia.adxy.bean.AdPlatformConfig
import com.tornenia.adxy.ext.getModule
import com.tornenia.adxy.ext.logDebug
import com.tornenia.adxy.net.AdRequest
import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.scommon.ext.debugLog
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleName
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XyAdModule : IModule<XyAdParam>() {
    var appKey: String? = null
    var appSecret: String? = null
    var appInfo: Map<String, Any?>? = null
    var appPackage: String? = null
    var isDebug = false
    /**
     * Copies each field from the parameter object and falls back to false for the two flags. A
     * null parameter clears the key, secret and app info. appPackage always comes from the
     * context, not from the parameter.
     */
    private fun initParam(initParam: XyAdParam?) {
        this.initParm = initParam
        this.showLog = initParam?.showLog ?: false
        this.appKey = initParam?.appKey
        this.appSecret = initParam?.appSecret
        this.appPackage = context.packageName
        this.isDebug = initParam?.isDebug ?: false
        this.appInfo = initParam?.appInfo
    }

    /**
     * Only checks that both key and secret are present and reports the result through
     * preInitCallback; no platform is loaded here. An empty string counts as missing, so appKey =
     * "" fails with AD_APP_KEY.
     */
    override fun preInit(initParam: XyAdParam?) {
        initParam(initParam)
        if (appKey.isNullOrEmpty() || appSecret.isNullOrEmpty()) {
            initParm?.preInitCallback?.invoke(false, AdErrorCode.AD_APP_KEY.CODE, AdErrorCode.AD_APP_KEY.MSG)
        } else {
            initParm?.preInitCallback?.invoke(true, null, null)
        }
    }

    /**
     * Unlike preInit, this checks only appKey. A missing key reports AD_APP_KEY and stops.
     * Otherwise the loader is prepared first, so adPlatformType can be set on it before any
     * platform starts.
     */
    override fun init(initParam: XyAdParam?) {
        initParam(initParam)
        if (appKey.isNullOrEmpty()) {
            initParm?.initCallback?.invoke(false, AdErrorCode.AD_APP_KEY.CODE, AdErrorCode.AD_APP_KEY.MSG)
        } else {
            AdLoaderManager.initAdLoader()
            if (initParam?.adPlatformConfig != null) {
                // A config with a null type is treated as "XY".
                AdLoaderManager.adPlatformType = initParam.adPlatformConfig?.adPlatformType ?: "XY"
                // Platform setup runs on an IO coroutine because the XY branch of intiAdPlatform
                // blocks on a latch until all platforms answer.
                CoroutineScope(Dispatchers.IO).launch {
                    intiAdPlatform(initParam.adPlatformConfig!!)
                }
            } else {
                // No config was passed in, so it is fetched over the network instead.
                requestAdConfig()
            }
        }
    }

    /**
     * 初始化各广告平台
     */
    internal fun intiAdPlatform(adPlatformConfig: AdPlatformConfig) {
        if (!AdLoaderManager.isUseXYAd()) {
            //不走信源流程，只初始化列表中第一个穿山甲平台
            adPlatformConfig.adNetworkAppList!!.forEach { adPlatformInfo ->
                if (adPlatformInfo.adNetworkCode == AdPlatform.CSJ.simpleName) {
                    val map = mutableMapOf<String, Any>()
                    map["adPlatformId"] = "${adPlatformInfo.adNetworkAppId}"
                    // useMediation is true only in this branch; the XY branch passes false for
                    // CSJ.
                    map["useMediation"] = true
                    "${AdPlatform.CSJ.NAME} 初始化 adPlatformId：${adPlatformInfo.adNetworkAppId}".logDebug("adLoad")
                    getModule(ModuleName.AD_CSJ)?.outInit(map) { success, code, msg ->
                        "${AdPlatform.CSJ.NAME} 初始化 结果：$success , 错误码：$code , 错误信息：$msg".logDebug("adLoad")
                        initParm?.initCallback?.invoke(success, code, "${AdPlatform.CSJ.NAME} :$msg")
                    }
                    // forEach is inline, so this return leaves intiAdPlatform itself. Only the
                    // first CSJ entry is started, and the AD_ID_NULL report below is skipped.
                    return
                }
            }

            // Reached only when no entry is CSJ, for example a list holding just KS and YLH, or an
            // empty list.
            initParm?.initCallback?.invoke(
                false, AdErrorCode.AD_ID_NULL.CODE, AdErrorCode.AD_ID_NULL.MSG
            )
        } else {
            // Stays true unless some platform callback reports failure. Each failing platform also
            // reports its own failure at once, so the caller may get several false results but at
            // most one true.
            var isSuccess = true
            //信源流程，需要各个广告平台都初始化好再返回初始化成功
            val adSize = adPlatformConfig.adNetworkAppList!!.size
            // The latch is sized to the whole list, and every entry counts down exactly once,
            // either in its platform's init callback, when its module is missing, or in the else
            // branch, so await() returns only after each entry has reported.
            val countTime = CountDownLatch(adSize)
            adPlatformConfig.adNetworkAppList?.forEach { baseAdId ->
                when (baseAdId.adNetworkCode) {
                    AdPlatform.CSJ.simpleName -> {
                        val map = mutableMapOf<String, Any?>()
                        map["adPlatformId"] = "${baseAdId.adNetworkAppId}"
                        map["useMediation"] = false
                        "${AdPlatform.CSJ.NAME} 初始化 adPlatformId：${baseAdId.adNetworkAppId}".logDebug("adLoad")
                        // A missing module never calls back, so its count is released here. For
                        // example, a list of CSJ and KS with no KS module gives a latch of 2 that
                        // reaches 0 once CSJ answers.
                        if (getModule(ModuleName.AD_CSJ) == null) countTime.countDown()
                        getModule(ModuleName.AD_CSJ)?.outInit(map) { success, code, msg ->
                            "${AdPlatform.CSJ.NAME} 初始化 结果：$success , 错误码：$code , 错误信息：$msg".logDebug("adLoad")
                            // Counts down after recording the result, so a failed platform still
                            // releases the wait.
                            if (!success) {
                                isSuccess = false
                                initParm?.initCallback?.invoke(
                                    false, code, "${AdPlatform.CSJ.NAME} :$msg"
                                )
                            }
                            countTime.countDown()
                        }
                    }

                    // KS, YLH and BQT follow the CSJ pattern but pass no useMediation flag.
                    AdPlatform.KS.simpleName -> {
                        val map = mutableMapOf<String, Any?>()
                        map["adPlatformId"] = "${baseAdId.adNetworkAppId}"
                        "${AdPlatform.KS.NAME} 初始化 adPlatformId：${baseAdId.adNetworkAppId}".logDebug("adLoad")
                        if (getModule(ModuleName.AD_KS) == null) countTime.countDown()
                        getModule(ModuleName.AD_KS)?.outInit(map) { success, code, msg ->
                            "${AdPlatform.KS.NAME} 初始化 结果：$success , 错误码：$code , 错误信息：$msg".logDebug("adLoad")
                            if (!success) {
                                isSuccess = false
                                initParm?.initCallback?.invoke(
                                    false, code, "${AdPlatform.KS.NAME} :$msg"
                                )
                            }
                            countTime.countDown()
                        }
                    }

                    AdPlatform.YLH.simpleName -> {
                        val map = mutableMapOf<String, Any?>()
                        map["adPlatformId"] = "${baseAdId.adNetworkAppId}"
                        "${AdPlatform.YLH.NAME} 初始化 adPlatformId：${baseAdId.adNetworkAppId}".logDebug("adLoad")
                        if (getModule(ModuleName.AD_YLH) == null) countTime.countDown()
                        getModule(ModuleName.AD_YLH)?.outInit(map) { success, code, msg ->
                            "${AdPlatform.YLH.NAME} 初始化 结果：$success , 错误码：$code , 错误信息：$msg".logDebug("adLoad")
                            if (!success) {
                                isSuccess = false
                                initParm?.initCallback?.invoke(
                                    false, code, "${AdPlatform.YLH.NAME} :$msg"
                                )
                            }
                            countTime.countDown()
                        }
                    }

                    AdPlatform.BQT.simpleName -> {
                        val map = mutableMapOf<String, Any?>()
                        map["adPlatformId"] = "${baseAdId.adNetworkAppId}"
                        "${AdPlatform.BQT.NAME} 初始化 adPlatformId：${baseAdId.adNetworkAppId}".logDebug("adLoad")
                        if (getModule(ModuleName.AD_BQT) == null) countTime.countDown()
                        getModule(ModuleName.AD_BQT)?.outInit(map) { success, code, msg ->
                            "${AdPlatform.BQT.NAME} 初始化 结果：$success , 错误码：$code , 错误信息：$msg".logDebug("adLoad")
                            if (!success) {
                                isSuccess = false
                                initParm?.initCallback?.invoke(
                                    false, code, "${AdPlatform.BQT.NAME} :$msg"
                                )
                            }
                            countTime.countDown()
                        }
                    }

                    else -> {
                        // Unknown platform codes are skipped but still counted down, so they
                        // neither block the wait nor fail the overall result.
                        countTime.countDown()
                    }
                }
            }
            //等待各个渠道初始化完成
            countTime.await()
            //所有渠道都初始化成功时回调初始化成功
            if (isSuccess) {
                // Sent only after await returns, and only when no callback set isSuccess to false.
                initParm?.initCallback?.invoke(true, null, null)
            }
        }
    }

    /**
     * 请求广告配置
     */
    private fun requestAdConfig() {
        // The start time is kept only for the timing log written when the response arrives.
        val startTime = System.currentTimeMillis()
        AdRequest.requestAdPlatform().request { adPlatformConfig ->
            AdLoaderManager.adPlatformType = "XY"
            "初始化广告：adPlatformType = ${adPlatformConfig?.adPlatformType}" debugLog "adLoad"
            Log.d("monitor", "获取所有广告平台的广告ID " + " 耗时：" + (System.currentTimeMillis() - startTime) + " ms")
            // A null config and an empty list both report AD_ID_NULL and stop, so intiAdPlatform
            // below never gets an empty list from this path.
            if (adPlatformConfig?.adNetworkAppList.isNullOrEmpty()) {
                initParm?.initCallback?.invoke(
                    false, AdErrorCode.AD_ID_NULL.CODE, AdErrorCode.AD_ID_NULL.MSG
                )
                return@request
            }
            // The request answers on the main thread; the latch wait must not block it.
            CoroutineScope(Dispatchers.IO).launch { intiAdPlatform(adPlatformConfig!!) }
        }
    }
}
