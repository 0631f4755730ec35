/*
 * Loads and shows an interstitial ad. loadAd picks the ad ID from the stored ad config, either the
 * full-screen or the regular insert slot, and asks AdStrategyManager for a FULL_SCREEN_VIDEO ad.
 * On success it keeps the AdBean: in normal mode it calls showAd at once, while with perloadMode
 * set it only invokes perloadReadyCallback, so showAd must be called later. showAd sends the fill
 * report, shows the ad through the bean's loader and forwards click, show, close and error events
 * to adLoadCallback, while trackListener gets the request, fill and show-fail reports. After a
 * successful show it asks XAdManager for the next ad of the same kind and, in preload mode, starts
 * a fresh preload.
 */
package com.zalrotia.xadv4

import android.app.Activity
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.iloadad.IInsertAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.tornenia.adxy.bean.AdLoadParams
import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.adxy.strategy.AdStrategyManager
import com.tornenia.adxy.strategy.IAdLoadListener
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.scommon.ext.debugLog

/**
 *插屏广告-加载器
 */
 class XInsertAd(var activity: Activity) {
    /**
     * Set only by loadAd after a non-empty ad ID is found; every failure path in this class ends
     * with onShow(false) on it or on the listener passed in.
     */
    var adLoadCallback: IInsertAdLoadListener? = null
    var adBean: AdBean? = null
    /**
     * Read when the load succeeds and again in the next-ad callback after a show, not when loadAd
     * is called, so changing it mid-request changes what happens.
     */
    var perloadMode = false
    var perloadReadyCallback: (() -> Unit)? = null

    /**
     * Keeps the previous value when loadAd returns early on a missing ID.
     */
    var mAdId: String = ""
    /**
     * Stored before the ID check, so it also chooses which next-ad key ("insertFullScreenAd" or
     * "insertAd") is requested after a show.
     */
    var isInsertFullscreenAd: Boolean = false


    /**
     * Clears the bean and callbacks; load or show events that arrive afterwards find nulls, so
     * caller notifications are skipped, and a later showAd only sends a fill report with empty
     * platform fields.
     */
    fun destroy() {
        adBean = null
        perloadReadyCallback = null
        adLoadCallback = null
    }

    fun loadAd(
        isInsertFullscreenAd: Boolean = false,
        insertAdLoadListener: IInsertAdLoadListener? = null,
        trackListener: ITrackListener? = null
    ) {
        this.isInsertFullscreenAd = isInsertFullscreenAd
        // For example, isInsertFullscreenAd = true reads adConfig.insertFullScreenAd, and false
        // reads adConfig.insertAd.
        val adId = if (isInsertFullscreenAd) {
            XAdDataStoreManager.adConfig.insertFullScreenAd
        } else {
            XAdDataStoreManager.adConfig.insertAd
        }

        // Null or "" ends here: the listener is told onShow(false) directly, nothing is tracked
        // and the stored adLoadCallback is left as it was.
        if (adId.isNullOrEmpty()) {
            debugLog("XInsertAd 广告id is null, isInsertFullscreenAd=$isInsertFullscreenAd", "adLoad")
            insertAdLoadListener?.onShow(false)
            return
        }

        mAdId = adId
        adLoadCallback = insertAdLoadListener

        debugLog("XInsertAd , isInsertFullscreenAd=$isInsertFullscreenAd, mAdId = $mAdId", "adLoad")
        AdStrategyManager.loadAd(
            activity,
            AdLoadParams().apply {
                this.adId = mAdId
                mOrderNo = XAdManager.createOrderNo()
                adType = AdType.FULL_SCREEN_VIDEO
                segmentInfo = XAdManager.getSegmentInfoStr()
                useXYAd = AdLoaderManager.isUseXYAd()
            },
            object : IAdLoadListener {
                override fun onSuccess(bean: AdBean) {
                    super.onSuccess(bean)
                    // Stored first because the request report below and showAd both read adBean.
                    adBean = bean
                    // 请求广告成功
                    trackListener?.let {
                        it.trackAdRequest(
                            AdTrackInfoBean().apply {
                                advertisingSpace = mAdId
                                advertisingName = "插屏广告"
                                adStatus = "1"
                                advertisingPlatformName = adBean?.adPlatform?.NAME
                                advertisingType = adBean?.adType?.NAME
                                codeBits = adBean?.adCodeId
                            }
                        )
                    }

                    // In preload mode the ad is only cached, and the owner must call showAd later,
                    // with adBean still set, to display it.
                    if (perloadMode) {
                        // 预加载模式 广告缓存成功
                        debugLog("XInsertAd 广告缓存成功 广告ID = $mAdId ", "adLoad")
                        perloadReadyCallback?.invoke()
                        return
                    }
                    debugLog("XInsertAd 广告加载成功 广告ID = $mAdId ", "adLoad")
                    showAd(trackListener)
                }

                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // The caller is notified before the failure is tracked; a null code is
                    // reported as the string "null" by toString.
                    adLoadCallback?.onShow(false)
                    // 请求广告失败
                    trackListener?.let {
                        it.trackAdRequest(
                            AdTrackInfoBean().apply {
                                advertisingSpace = mAdId
                                advertisingName = "插屏广告"
                                adStatus = "0"
                                failCode = code.toString()
                                failReason = msg
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * Needs adBean from a successful load; if it is null, only the fill report is sent and no
     * listener event follows.
     */
    fun showAd(trackListener: ITrackListener?) {
        // 广告填充上报
        trackListener?.trackAdFilling(
            AdTrackInfoBean().apply {
                advertisingSpace = mAdId
                advertisingName = "插屏广告"
                adStatus = "1"
                advertisingPlatformName = adBean?.adPlatform?.NAME
                advertisingType = adBean?.adType?.NAME
                codeBits = adBean?.adCodeId
            }
        )
        adBean?.adLoader?.showAd(
            activity,
            null,
            object : IAdListener {
                override fun onClick(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo) {
                    super.onClick(adPlatform, adType, adCodeId, adShowInfo)
                    adLoadCallback?.onAdClick(mAdId, adBean?.adCodeId, adShowInfo)
                }

                override fun onShow(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo) {
                    super.onShow(adPlatform, adType, adCodeId, adShowInfo)
                    debugLog("XInsertAd : 广告展示成功 广告ID = $mAdId, isInsertFullscreenAd=$isInsertFullscreenAd, perloadMode=$perloadMode", "adLoad")
                    // Only this path reports success to the caller; closing is reported separately
                    // in onClosed.
                    adLoadCallback?.onShow(true, mAdId, adShowInfo)
                    // 展示成功后请求同类型的下一条广告，预加载模式下再预加载
                    if (isInsertFullscreenAd) {
                        XAdManager.requestNextAd("insertFullScreenAd", mAdId ?: "") {
                            debugLog("XInsertAd : 广告展示成功 广告ID = $mAdId, requestNextAd insertFullScreenAd, perloadMode=$perloadMode", "adLoad")
                            // Runs inside the next-ad callback, so a new preload starts only after
                            // XAdManager calls back.
                            if (perloadMode) {
                                PreloadAdManager.preLoadFullScreenAd(activity, trackListener)
                            }
                        }
                    }
                    else {
                        XAdManager.requestNextAd("insertAd", mAdId ?: "") {
                            debugLog("XInsertAd : 广告展示成功 广告ID = $mAdId, requestNextAd insertAd, perloadMode=$perloadMode", "adLoad")
                            if (perloadMode) {
                                PreloadAdManager.preLoadInsertAd(activity, trackListener)
                            }
                        }
                    }
                }

                override fun onClosed(platform: AdPlatform, adType: AdType, adId: String, adShowInfo: AdShowInfo) {
                    super.onClosed(platform, adType, adId, adShowInfo)
                    adLoadCallback?.onAdClosed()
                }

                override fun onError(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adError: AdErrorCode) {
                    super.onError(adPlatform, adType, adCodeId, adError)
                    debugLog("XInsertAd 广告展示失败 : adId = $mAdId , code = ${adError.CODE},message = ${adError.MSG}", "adLoad")
                    // A show failure reaches the caller as onShow(false), the same as a load
                    // failure, but the report here also carries the platform, type and code ID of
                    // the bean that failed.
                    adLoadCallback?.onShow(false)
                    trackListener?.trackAdShowFail(
                        AdTrackInfoBean().apply {
                            advertisingSpace = mAdId
                            advertisingName = "插屏广告"
                            adStatus = "0"
                            failCode = adError.CODE.toString()
                            failReason = adError.MSG
                            advertisingPlatformName = adBean?.adPlatform?.NAME
                            advertisingType = adBean?.adType?.NAME
                            codeBits = adBean?.adCodeId
                        }
                    )
                }

            }
        )
    }

}
