/*
 * Loads and shows a full-screen video ad through TTAdSdk as the CSJ INSERT ad type, and reports
 * each outcome to an IAdListener. loadAd builds an AdSlot from the bean's code id and requests the
 * ad. Success is reported only after the video is cached. At that point the ad is kept in mAdData
 * and its show-time eCPM details are copied into an AdShowInfo. showAd relies on that earlier
 * load: it checks the mediation manager's readiness, attaches the interaction listener and then
 * shows the ad, while destroy drops the held ad so later readiness checks fail.
 */
package com.tornenia.adcsj.ad

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

/**
 * Holds at most one ad at a time; each successful cache callback replaces whatever mAdData held
 * before.
 */
class CsjInsertAdLoader : XyAdLoader() {
    /**
     * Null before any successful load and after destroy; a null cache callback leaves the previous
     * value in place.
     */
    var mAdData: TTFullScreenVideoAd? = null
    /**
     * Chooses TTAdLoadType.PRELOAD when true and LOAD when false, and is read only when loadAd
     * builds the slot, so it must be set before that call.
     */
    var preLoad = true
    /**
     * Assigned in loadAd only after the id passes the null-id check, so showAd guards it with
     * isInitialized and sends an empty id when no load ever got this far.
     */
    lateinit var mAdCodeId: String

    override fun isAvailable(): Boolean {
        // False when no ad is held or it has no mediation manager, so it matches the condition
        // showAd checks before showing.
        return mAdData?.mediationManager?.isReady == true
    }

    /**
     * Answers the bid without contacting the SDK: result is always false and maxPrice echoes the
     * bean, so a bean priced 300 yields result false with maxPrice 300.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        mAdListener?.onBid(
            AdPlatform.CSJ,
            AdType.INSERT,
            adBean.adCodeId,
            IBidRespond().apply {
                result = false
                maxPrice = adBean.adPrice
            }
        )
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // Returns with AD_ID_NULL before mAdCodeId is touched, so any id from an earlier load
        // stays in place.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.INSERT, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdCodeId)  //广告位id
            .setOrientation(1) //设置期望广告的视频方向
            .setAdLoadType(if (preLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
            .build()
        // A new native loader is created from the given activity on every loadAd call.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // The SDK's numeric code and message are attached to AD_LOAD_FAIL through
                // addError.
                mAdListener?.onError(AdPlatform.CSJ, AdType.INSERT, mAdCodeId, AdErrorCode.AD_LOAD_FAIL.addError(code, message))
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            }

            override fun onFullScreenVideoCached() {}
            // This is the only place load success is reported, so the listener is told only once
            // the video is cached; a null ad reports AD_DATA_EMPTY instead.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                if (ad == null) {
                    mAdListener?.onError(AdPlatform.CSJ, AdType.INSERT, mAdCodeId, AdErrorCode.AD_DATA_EMPTY.addError(null, "onFullScreenVideoCached为空"))
                    return
                }
                mAdData = ad
                // The new ad is handed to the base loader before the listener hears of success.
                setAdnLoader(mAdData)
                val ecpmInfo = ad.mediationManager?.showEcpm
                mAdListener?.onLoadSuccess(
                    AdPlatform.CSJ,
                    AdType.INSERT,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        // The SDK gives eCPM as text; toFloatOrNull turns "12.5" into 12.5f, and
                        // unparsable or missing values into null instead of throwing.
                        ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        adData = ad
                        slotId = ecpmInfo?.slotId
                        abTestId = ecpmInfo?.abTestId
                        segmentId = ecpmInfo?.segmentId
                        biddingType = ecpmInfo?.reqBiddingType?.toString()
                        errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }
        })
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Readiness is checked again at show time, so an ad cleared by destroy or not yet ready
        // reports AD_INVALID instead of showing.
        if (mAdData?.mediationManager?.isReady == true) {
            // The interaction listener is attached before showFullScreenVideoAd, so the show,
            // click, skip and close callbacks reach the current mAdListener.
            setListener(activity, mAdListener)
            mAdData?.showFullScreenVideoAd(activity)
        } else {
            mAdListener?.onError(AdPlatform.CSJ, AdType.INSERT, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
        }
    }

    /**
     * Each callback builds a fresh AdShowInfo and reads showEcpm from mAdData when it fires,
     * rather than reusing the values captured at load time.
     */
    private fun setListener(activity: Activity?, adListener: IAdListener? = null) {
        mAdData?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                adListener?.onShow(
                    AdPlatform.CSJ,
                    AdType.INSERT,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        slotId = ecpmInfo?.slotId
                        abTestId = ecpmInfo?.abTestId
                        segmentId = ecpmInfo?.segmentId
                        biddingType = ecpmInfo?.reqBiddingType?.toString()
                        errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }

            override fun onAdVideoBarClick() {
                adListener?.onClick(
                    AdPlatform.CSJ,
                    AdType.INSERT,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        abTestId = ecpmInfo?.abTestId
                        segmentId = ecpmInfo?.segmentId
                        biddingType = ecpmInfo?.reqBiddingType?.toString()
                        errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }

            override fun onSkippedVideo() {
                // Skipping is forwarded as onSkip, carrying the same ad and eCPM details as the
                // other callbacks.
                adListener?.onSkip(
                    AdPlatform.CSJ,
                    AdType.INSERT,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        abTestId = ecpmInfo?.abTestId
                        segmentId = ecpmInfo?.segmentId
                        biddingType = ecpmInfo?.reqBiddingType?.toString()
                        errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }

            override fun onAdClose() {
                // Closing is forwarded as onClosed, with eCPM read once more from the still-held
                // mAdData.
                adListener?.onClosed(
                    AdPlatform.CSJ,
                    AdType.INSERT,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        abTestId = ecpmInfo?.abTestId
                        segmentId = ecpmInfo?.segmentId
                        biddingType = ecpmInfo?.reqBiddingType?.toString()
                        errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }

            override fun onVideoComplete() {

            }
        })
    }

    override fun destroy() {
        // Only the held reference is cleared, after which isAvailable returns false and showAd
        // reports AD_INVALID.
        mAdData = null
    }
}
