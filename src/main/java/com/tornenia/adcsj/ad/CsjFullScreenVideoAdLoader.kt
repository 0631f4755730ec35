/*
 * Loads and shows a full-screen video ad through TTAdSdk, reporting each stage to the mAdListener
 * held by the XyAdLoader base. loadAd builds a portrait AdSlot and requests the ad. The ad is kept
 * only once its video is cached, and that is when onLoadSuccess fires with eCPM details from the
 * mediation manager. showAd attaches the interaction callbacks and plays the ad only if the
 * mediation manager reports it ready; otherwise it reports AD_INVALID. bidAd always answers with a
 * non-winning response, and destroy drops the held ad, so isAvailable turns false.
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

class CsjFullScreenVideoAdLoader : XyAdLoader() {
    /**
     * Read only when loadAd builds the slot, so it must be set before loadAd to pick PRELOAD or
     * LOAD.
     */
    var preLoad = true
    /**
     * Assigned only after loadAd passes the id check. Reading it earlier throws
     * UninitializedPropertyAccessException, so showAd checks isInitialized before reading it.
     */
    lateinit var mAdCodeId: String
    /**
     * Set only in the cached callback, so it is null before caching and again after destroy;
     * isAvailable and showAd both depend on it.
     */
    var mAdData: TTFullScreenVideoAd? = null

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        // The base call runs first, and everything below reports through mAdListener rather than
        // the listener argument.
        super.loadAd(activity, adBean, listener)
        // Returns before mAdCodeId is assigned, so the lateinit stays uninitialized and the error
        // carries adBean.adCodeId instead.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        // orientation 1: portrait
        val adSlot = AdSlot.Builder()
                .setCodeId(mAdCodeId)
                .setOrientation(1)
                .setAdLoadType(if (preLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                .build()

        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        ttan.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // The ad is not kept here, so an ad that loads but never caches never reaches the
            // listener.
            override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
            }

            // The overload that receives the ad object does the work.
            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?) {
                // A null ad is reported as AD_DATA_EMPTY, and any earlier mAdData is left in
                // place.
                fullScreenVideoAd ?: let {
                    mAdListener?.onError(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, mAdCodeId, AdErrorCode.AD_DATA_EMPTY.addError(msg = "fullScreenVideoAd为空"))
                    return
                }
                mAdData = fullScreenVideoAd
                setAdnLoader(mAdData)

                mAdListener?.onLoadSuccess(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            // showEcpm may be null, and every field taken from it then stays null.
                            // toFloatOrNull turns "12.5" into 12.5f and a non-numeric string into
                            // null, so it never throws.
                            val showEcpm = fullScreenVideoAd.mediationManager?.showEcpm
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            ecpm = showEcpm?.ecpm?.toFloatOrNull()
                            adData = fullScreenVideoAd
                            abTestId = showEcpm?.abTestId
                            slotId = showEcpm?.slotId
                            segmentId = showEcpm?.segmentId
                            biddingType = showEcpm?.reqBiddingType?.toString()
                            errorMsg = showEcpm?.errorMsg
                        })
            }

            // mAdCodeId is always assigned here, because the request is made only after the id
            // check passes. The SDK code and message are wrapped into AD_LOAD_FAIL.
            override fun onError(errorCode: Int, errorMsg: String?) {
                mAdListener?.onError(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, mAdCodeId, AdErrorCode.AD_LOAD_FAIL.addError(errorCode, errorMsg))
            }
        })
    }

    /**
     * Maps SDK interaction events to onShow, onClick, onSkip and onClosed. Nothing is registered
     * when mAdData is null.
     */
    private fun setListener(activity: Activity?) {
        mAdData?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClose() {
                mAdListener?.onClosed(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            // mAdData is read when the event fires. If destroy ran first, adData
                            // and every eCPM field arrive null.
                            val showEcpm = mAdData?.mediationManager?.showEcpm
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            ecpm = showEcpm?.ecpm?.toFloatOrNull()
                            adData = mAdData
                            slotId = showEcpm?.slotId
                            abTestId = showEcpm?.abTestId
                            segmentId = showEcpm?.segmentId
                            biddingType = showEcpm?.reqBiddingType?.toString()
                            errorMsg = showEcpm?.errorMsg
                        })
            }

            override fun onAdShow() {
                mAdListener?.onShow(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            val showEcpm = mAdData?.mediationManager?.showEcpm
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            ecpm = showEcpm?.ecpm?.toFloatOrNull()
                            adData = mAdData
                            slotId = showEcpm?.slotId
                            abTestId = showEcpm?.abTestId
                            segmentId = showEcpm?.segmentId
                            biddingType = showEcpm?.reqBiddingType?.toString()
                            errorMsg = showEcpm?.errorMsg
                        })
            }

            override fun onAdVideoBarClick() {
                mAdListener?.onClick(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            val showEcpm = mAdData?.mediationManager?.showEcpm
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            ecpm = showEcpm?.ecpm?.toFloatOrNull()
                            adData = mAdData
                            slotId = showEcpm?.slotId
                            abTestId = showEcpm?.abTestId
                            segmentId = showEcpm?.segmentId
                            biddingType = showEcpm?.reqBiddingType?.toString()
                            errorMsg = showEcpm?.errorMsg
                        })
            }

            // Video completion is not passed to the listener.
            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
                mAdListener?.onSkip(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            val showEcpm = mAdData?.mediationManager?.showEcpm
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            ecpm = showEcpm?.ecpm?.toFloatOrNull()
                            adData = mAdData
                            slotId = showEcpm?.slotId
                            abTestId = showEcpm?.abTestId
                            segmentId = showEcpm?.segmentId
                            biddingType = showEcpm?.reqBiddingType?.toString()
                            errorMsg = showEcpm?.errorMsg
                        })
            }
        })
    }

    /**
     * No real bidding happens: result is always false, and maxPrice just echoes adBean.adPrice.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        mAdListener?.onBid(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId,
                IBidRespond().apply {
                    result = false
                    maxPrice = adBean.adPrice
                })
    }

    override fun isAvailable(): Boolean {
        // False before caching, after destroy, or whenever the mediation manager is missing or not
        // ready.
        return mAdData?.mediationManager?.isReady == true
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Uses the same readiness test as isAvailable. Callbacks are attached before showing so
        // that onAdShow is not missed.
        if (mAdData?.mediationManager?.isReady == true) {
            setListener(activity)
            mAdData?.showFullScreenVideoAd(activity)
        } else {
            // Falls back to an empty id when loadAd never assigned one, for example after a null
            // id or a show before any load.
            mAdListener?.onError(AdPlatform.CSJ, AdType.FULL_SCREEN_VIDEO, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
        }
    }

    override fun destroy() {
        // Only the reference is cleared, so a new loadAd is needed before the next showAd.
        mAdData = null
    }

}
