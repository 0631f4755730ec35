/*
 * Keeps one cached platform loader per AdPlatform, built by reflection from the platform's
 * className, and hands out per-ad loaders wired to one shared trace listener. getAdPlatformLoader
 * resolves or builds the platform loader, asks it for an XyAdLoader for the given AdBean, and
 * attaches traceAdListener so load, show, close and verify events come back here. The listener
 * sends trace requests through AdRequest only for beans with useXYAd set, and passes load and show
 * success to AdDataUpload while uploadAdDataSwitchApi is true. adPlatformType, compared with the
 * simpleName of AdMixPlatform.XY, decides which version string getAdFusionSDKVersion reports.
 */
package com.tornenia.adxy.strategy

import com.tornenia.adxy.net.AdRequest
import com.tornenia.adxy.other.AdDataUpload
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdMixPlatform
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IPlatformLoader
import com.tornenia.basead.inter.IXyTraceAdListener
import com.tornenia.basead.inter.XyAdLoader
import com.tornenia.scommon.ext.debugLog
import com.tornenia.snetwork.bean.SResponse
import com.xy.common.ext.toJsonString

object AdLoaderManager {

    const val TAG = "AdLoaderManager"

    //是否通过接口上报广告加载成功、展示成功数据
    var uploadAdDataSwitchApi = false
    var uploadAdDataSwitchData = false
        set(value) {
            field = value
        }

    //与AdMixPlatform.XY比较，决定使用XY广告还是第三方广告
    var adPlatformType: String? = null

    //各广告平台适配器
    var adPlatformLoaderMap: MutableMap<AdPlatform, IPlatformLoader> = mutableMapOf()

    /**
     * Shared by every loader that getAdPlatformLoader returns; it keeps no per-ad state, so events
     * are told apart only by the AdBean passed in.
     */
    val traceAdListener: IXyTraceAdListener = object : IXyTraceAdListener {

        override fun onTraceClose(adBean: AdBean?) {
            debugLog("onTraceClose adBean=${adBean}", "XyTraceAd")
            adBean?.apply {
                // Close and show traces reach the server only for beans flagged useXYAd; other
                // beans are only logged.
                if (adBean.useXYAd) {
                    AdRequest.collTracec(adBean).request { }
                }
            }
        }

        override fun onTraceLoadSuccess(adBean: AdBean?) {
            debugLog("onTraceLoadSuccess adBean=${adBean}", "XyTraceAd")
            // The load-success upload is not limited to useXYAd beans, and a null bean is passed
            // on unchanged.
            if (uploadAdDataSwitchApi) AdDataUpload.onLoadSuccess(adBean)
        }

        override fun onTraceShowSuccess(adBean: AdBean?) {
            debugLog("onTraceShowSuccess adBean=${adBean}", "XyTraceAd")
            adBean?.apply {
                if (adBean.useXYAd) {
                    AdRequest.collTraces(adBean).request { }
                }
            }
            if (uploadAdDataSwitchApi) AdDataUpload.onShowSuccess(adBean)
        }

        override fun onTraceShowStart(adBean: AdBean?) {
            debugLog("onTraceShowStart adBean=${adBean}", "XyTraceAd")
        }

        override fun onTraceVerify(adBean: AdBean?, callback: (String?) -> Unit) {
            debugLog("onTraceVerify adBean=${adBean}", "XyTraceAd")
            // Only reward ads flagged useXYAd are verified remotely. The callback gets the
            // response as JSON on success. On error it gets an SResponse whose code falls back to
            // 99999 when the error carries none.
            if (adBean?.useXYAd == true && adBean.adType == AdType.REWARD) {
                AdRequest.collTracer(adBean).request(onSuccessCallback = {
                    callback(it.toJsonString())
                }, onError = {
                    val response = SResponse<Any>()
                    response.code = it.code ?: 99999
                    response.message = it.msg
                    callback(response.toJsonString())
                })
                // Returning here keeps the callback from also being called with null for this
                // bean.
                return
            }
            // Any other bean, including null, is answered at once with null.
            callback(null)
        }
    }


    /**
     * Builds a platform's loader at most once. The class named by className needs a public no-arg
     * constructor and must implement IPlatformLoader, or nothing is cached. Reflection failures
     * are printed and swallowed, so the result is null and a later call tries again.
     */
    private fun createAdLoader(adPlatform: AdPlatform): IPlatformLoader? {
        try {
            if (adPlatformLoaderMap[adPlatform] == null) {
                val obj = Class.forName(adPlatform.className)?.getConstructor()?.newInstance()
                if (obj is IPlatformLoader) {
                    adPlatformLoaderMap[adPlatform] = obj
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return adPlatformLoaderMap[adPlatform]
    }


    fun getAdPlatformLoader(adBean: AdBean): XyAdLoader? {
        adBean.adPlatform?.apply {
            val loader = if (adPlatformLoaderMap[this] == null) {
                createAdLoader(this)
            } else {
                adPlatformLoaderMap[this]
            }
            val obj = loader?.createAdLoader(adBean)
            // Every new loader reports back through the single shared listener above.
            obj?.traceAdListener = traceAdListener
            return obj
        }
        // A bean with no adPlatform yields no loader.
        return null
    }

    /**
     * 初始化广告加载器
     */
    internal fun initAdLoader() {
        // Only these four platforms are created up front; any other, such as XY, is created on its
        // first getAdPlatformLoader call.
        AdPlatform.values().forEach { adPlatform ->
            when (adPlatform) {
                AdPlatform.YLH,
                AdPlatform.CSJ,
                AdPlatform.BQT,
                AdPlatform.KS -> {
                    createAdLoader(adPlatform)
                }
                else -> Unit
            }
        }
    }

    fun version(adPlatform: AdPlatform): String {
        var version = ""
        // Matched on the platform's NAME; an unmatched name returns an empty string.
        when (adPlatform.NAME) {
            "穿山甲" -> version = "6.1.0.4"
            "优量汇" -> version = "4.575.1445"
            "百青藤" -> version = "9.35"
            "快手" -> version = "3.3.63"
            "轩辕" -> version = "4.1.9"
        }
        return version
    }

    fun isUseXYAd(): Boolean {
        // A null or any other adPlatformType counts as not XY.
        return adPlatformType == AdMixPlatform.XY.simpleName
    }

    fun getAdFusionSDKVersion(): String {
        return if (isUseXYAd()) version(AdPlatform.XY) else version(AdPlatform.CSJ)
    }
}
