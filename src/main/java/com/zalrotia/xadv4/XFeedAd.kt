/*
 * Loads a feed ad for the slot id held in the stored ad config and renders it into a
 * caller-supplied FrameLayout. loadAd exits early when no id is configured; otherwise it passes
 * the load parameters to AdStrategyManager, keeps the returned AdBean and calls showAd, which
 * hands the container to that bean's loader. mAdId, adLoadCallback and adBean are shared by every
 * callback, so showAd depends on loadAd having set them. The optional ITrackListener receives
 * request, filling and show-failure records, and each successful show asks XAdManager for the next
 * ad.
 */
package com.zalrotia.xadv4

import android.app.Activity
import android.widget.FrameLayout
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.iloadad.IFeedAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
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
 * mWithDp and mHeightDp are copied into each load request as withDp and heightDp; the height
 * defaults to 0 when not given.
 */
class XFeedAd(
    var activity: Activity,
    var mWithDp: Int,
    var mHeightDp: Int = 0
) {
    /**
     * Empty until loadAd finds a configured id; every tracking record uses it as advertisingSpace.
     */
    var mAdId = ""
    /**
     * Replaced on each loadAd call that gets past the id check, so callbacks from an earlier load
     * report to the most recent listener.
     */
    var adLoadCallback: IFeedAdLoadListener? = null
    /**
     * Set only in onSuccess; until then, showAd records a filling event but the null-safe adLoader
     * call shows nothing.
     */
    var adBean: AdBean? = null
    fun loadAd(
        adContainer: FrameLayout,
        insertAdLoadListener: IFeedAdLoadListener? = null,
        trackListener: ITrackListener? = null
    ) {
        val feedAdId = XAdDataStoreManager.adConfig.feedAd
        // A null or empty id ends the call here, and only the listener passed in is told; mAdId
        // and adLoadCallback keep their earlier values.
        if (feedAdId.isNullOrEmpty()) {
            debugLog("XFeedAd 广告id is null", "adLoad")
            insertAdLoadListener?.onShow(false)
            return
        }
        mAdId = feedAdId
        adLoadCallback = insertAdLoadListener
        debugLog("XFeedAd , mAdId = $mAdId", "adLoad")
        AdStrategyManager.loadAd(
            activity,
            AdLoadParams().apply {
                this.adId = mAdId
                // Each load request gets a newly created order number.
                this.mOrderNo = XAdManager.createOrderNo()
                this.adType = AdType.FEED
                this.useXYAd = AdLoaderManager.isUseXYAd()
                this.withDp = mWithDp
                this.heightDp = mHeightDp
                this.segmentInfo = XAdManager.getSegmentInfoStr()
            },
            object : IAdLoadListener {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // Load failure reaches the stored callback as onShow(false), the same signal a
                    // show failure gives.
                    adLoadCallback?.onShow(false)
                    trackListener?.trackAdRequest(
                        AdTrackInfoBean().apply {
                            this.advertisingSpace = mAdId
                            this.advertisingName = "信息流广告"
                            this.adStatus = "0"
                            // code is nullable, so a missing code is recorded as the text "null".
                            this.failCode = code.toString()
                            this.failReason = msg
                        }
                    )
                }

                override fun onSuccess(bean: AdBean) {
                    super.onSuccess(bean)
                    // Stored before tracking so the request record can read platform, type and
                    // code id from it.
                    adBean = bean
                    trackListener?.trackAdRequest(
                        AdTrackInfoBean().apply {
                            this.advertisingSpace = mAdId
                            this.advertisingName = "信息流广告"
                            this.adStatus = "1"
                            this.advertisingPlatformName = adBean?.adPlatform?.NAME
                            this.advertisingType = adBean?.adType?.NAME
                            this.codeBits = adBean?.adCodeId
                        }
                    )
                    // A successful load leads straight to display in the same container.
                    showAd(adContainer, trackListener)
                }
            }
        )
    }

    /**
     * Can also be called directly; it uses whatever adBean the last successful load left, and the
     * filling record is sent before any display attempt.
     */
    fun showAd(adContainer: FrameLayout, trackListener: ITrackListener?) {
        trackListener?.trackAdFilling(
            AdTrackInfoBean().apply {
                this.advertisingSpace = mAdId
                this.advertisingName = "信息流广告"
                this.adStatus = "1"
                this.advertisingPlatformName = adBean?.adPlatform?.NAME
                this.advertisingType = adBean?.adType?.NAME
                this.codeBits = adBean?.adCodeId
            }
        )
        adBean?.adLoader?.showAd(activity, adContainer, object : IAdListener {
            override fun onShow(adPlatform: AdPlatform, adType: AdType, adCodeBitId: String, adShowInfo: AdShowInfo) {
                super.onShow(adPlatform, adType, adCodeBitId, adShowInfo)
                adLoadCallback?.onShow(true, mAdId, adShowInfo)

                // Each successful show triggers a request for the next ad under the "feedAd" key
                // and the current slot id.
                XAdManager.requestNextAd("feedAd", mAdId)
            }

            override fun onClick(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo) {
                super.onClick(adPlatform, adType, adCodeId, adShowInfo)
                adLoadCallback?.onAdClick(mAdId, adBean?.adCodeId, adShowInfo)
            }

            override fun onClosed(platform: AdPlatform, adType: AdType, adId: String, adShowInfo: AdShowInfo) {
                super.onClosed(platform, adType, adId, adShowInfo)
                adLoadCallback?.onAdClosed()
            }

            override fun onError(adPlatform: AdPlatform, adType: AdType, adCodeBitId: String, adError: AdErrorCode) {
                super.onError(adPlatform, adType, adCodeBitId, adError)
                // Show failure is reported through trackAdShowFail, which separates it from a load
                // failure that looks the same to the callback.
                adLoadCallback?.onShow(false)
                trackListener?.trackAdShowFail(
                    AdTrackInfoBean().apply {
                        this.advertisingSpace = mAdId
                        this.advertisingName = "信息流广告"
                        this.adStatus = "0"
                        this.failCode = adError.CODE.toString()
                        this.failReason = adError.MSG
                        this.advertisingPlatformName = adBean?.adPlatform?.NAME
                        this.advertisingType = adBean?.adType?.NAME
                        this.codeBits = adBean?.adCodeId
                    }
                )
            }
        })
    }
}
