/*
 * Shows a reward video ad by reusing the preloaded ad held in PreloadAdManager when it reports
 * valid, and otherwise preloading a new one. A reused ad first gets a prepay order from
 * RequestAd.orderPreV2, and the listeners are attached and the ad shown only if that order
 * succeeds. A new preload is stored in the manager before loading starts, and its ready callback
 * calls requestAd again so the stored ad takes the reuse path.
 */
package com.zalrotia.xadv4

import android.app.Activity

import com.zalrotia.xadv4.iloadad.IAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.RequestAd
import com.zalrotia.xadv4.preload.PreLoadAd
import com.zalrotia.xadv4.preload.PreloadRewardAd
import com.tornenia.scommon.ext.debugLog
import com.xy.network.ext.request

/**
 * Description: 激励视频
 */
open class RewardAd(var activity: Activity, var userId: String) {

    open fun requestAd(bizParams: String? = null, adLoadCallback: IAdLoadListener? = null, trackListener: ITrackListener? = null) {
        debugLog("requestAd: bizParams = $bizParams", "RewardAd")
        val preLoadAd = PreloadAdManager.preLoadRewardAd
        if (preLoadAd != null && preLoadAd.isValid()) {
            // Caller params go in front of the stored extra with an @ separator, so bizParams "a"
            // and extra "x" give "a@x"; null or empty bizParams send the extra alone.
            val bizParamsTemp = if (bizParams.isNullOrEmpty()) preLoadAd.extra else "$bizParams@${preLoadAd.extra}"
            debugLog("RewardAd 创建预付款订单参数，bizParams = $bizParamsTemp", "RewardAd")
            // If the order fails, the load callback fires and then onShow reports false with the
            // error message, so the caller still gets an answer while the ad stays unshown.
            RequestAd.orderPreV2(preLoadAd.adPrimeId, bizParamsTemp).request(false, error = {
                debugLog("RewardAd 创建预付款订单异常，error = ${it.msg}", "RewardAd")
                adLoadCallback?.onAdLoad()
                adLoadCallback?.onShow(1, false, errorMsg = it.msg)
            }) {
                preLoadAd.adLoadListener = adLoadCallback
                preLoadAd.adTrackListener = trackListener
                preLoadAd.showAd(activity, name = it?.adPrimeName)
            }
        } else {
            // The stale or invalid entry is dropped before a new one replaces it.
            PreloadAdManager.clearPreLoadRewardAd()
            requestNewAd(bizParams, adLoadCallback, trackListener)
        }
    }

    private fun requestNewAd(bizParams: String? = null, adLoadCallback: IAdLoadListener? = null, trackListener: ITrackListener? = null) {
        val preloadAd = PreloadRewardAd(activity, userId)
        preloadAd.apply {
            perloadReadyCallback = {
                requestAd(bizParams, adLoadCallback, trackListener)
            }
            this.adLoadCallback = adLoadCallback
            this.adTrackCallback = trackListener
        }
        val orderNo = XAdManager.createOrderNo(userId)
        val serviceData = XAdManager.getServiceData(bizParams, orderNo)

        PreloadAdManager.preLoadRewardAd = PreLoadAd().also {
            it.preloadAd = preloadAd
            it.extra = serviceData
            it.adPrimeId = XAdDataStoreManager.adConfig.rewardVideoAd
            it.orderNo = orderNo
        }
        debugLog("预加载激励视频广告 requestNewAd bizParams=$bizParams, serviceData=$serviceData,activity=$activity", "adload")
        preloadAd.preloadAd(serviceData, trackListener)
    }
}
