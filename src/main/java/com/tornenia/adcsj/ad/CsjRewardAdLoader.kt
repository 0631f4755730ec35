/*
 * Loads and shows a rewarded video ad from the CSJ SDK through the XyAdLoader base class, and
 * turns the SDK's callbacks into platform-neutral events on mAdListener. loadAd builds an AdSlot
 * and attaches serviceData either as a mediation extra or as a media extra, depending on the
 * registered CsjAdModule. It stores the ad in mAdData only once the SDK reports it cached. showAd
 * first checks that mAdData reports ready, then installs the interaction listener and starts
 * playback. Calls are meant to go loadAd, then showAd; destroy clears mAdData, so isAvailable
 * returns false afterwards.
 */
package com.tornenia.adcsj.ad

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.tornenia.adcsj.CsjAdModule
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.RewardAdVerify
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader
import com.tornenia.smodules.ModuleManager

class CsjRewardAdLoader : XyAdLoader() {
    /**
     * Null until onRewardVideoCached delivers an ad, and null again after destroy; showAd and
     * isAvailable both depend on it.
     */
    var mAdData: TTRewardVideoAd? = null
    /**
     * Set on every successful loadAd and used as the id in all later events, so events fired after
     * a second load report the newer id.
     */
    var mAdCodeId: String = ""
    /**
     * Read at each loadAd to choose between TTAdLoadType.PRELOAD and LOAD, so it must be set
     * before loading.
     */
    var preLoad = true


    /**
     * Makes no SDK request: it answers at once with result false and uses the bean's configured
     * adPrice as maxPrice.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        mAdListener?.onBid(
            AdPlatform.CSJ,
            AdType.REWARD,
            adBean.adCodeId,
            bidRespond = IBidRespond().also {
                it.result = false
                it.maxPrice = adBean.adPrice
            }
        )
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)

        // An empty id is reported as AD_ID_NULL before anything is stored, so mAdCodeId and
        // serviceData keep their values from the previous load.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.REWARD, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        serviceData = adBean.customData
        // The builder stays unbuilt here so the mediation slot or media extra can still be added
        // before build() is called at the load call.
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdCodeId)
            .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setAdLoadType(if (preLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)

        // Only non-empty serviceData is attached; when it is null or empty, no extra is set.
        serviceData?.takeIf { it.isNotEmpty() }?.also {
            // Takes the first module entry whose value is a CsjAdModule. If there is none, module
            // is null and the non-mediation branch runs.
            val module = ModuleManager.moduleMap.entries.find {
                // A type check that throws is logged and counted as no match, so the search goes
                // on.
                try {
                    it.value is CsjAdModule
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }?.value as CsjAdModule?

            if (module?.useMediation == true) {
                // In mediation mode the slot is muted, uses reward amount 1, and carries
                // serviceData under the key "gromoreExtra".
                val mtBuilder = MediationAdSlot.Builder()
                    .setMuted(true)
                    .setRewardName("金币")
                    .setRewardAmount(1)
                    .setExtraObject("gromoreExtra", serviceData)
                adSlot.setMediationAdSlot(mtBuilder.build())
            } else {
                adSlot.setMediaExtra(serviceData)
            }
        }

        // A new TTAdNative is created for each load; the result arrives asynchronously through the
        // listener below.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(adSlot.build(), object : TTAdNative.RewardVideoAdListener {
                // The SDK's code and message are folded into AD_LOAD_FAIL so callers can see the
                // cause.
                override fun onError(code: Int, msg: String?) {
                    mAdListener?.onError(
                        AdPlatform.CSJ,
                        AdType.REWARD,
                        mAdCodeId,
                        AdErrorCode.AD_LOAD_FAIL.addError(code, msg)
                    )
                }

                // Success is reported only from the cached callback, so the ad is already playable
                // when onLoadSuccess fires.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    if (ad == null) {
                        // A null cached ad becomes AD_DATA_EMPTY; the trailing "?: Unit" keeps the
                        // return type Unit when there is no listener.
                        return mAdListener?.onError(
                            AdPlatform.CSJ,
                            AdType.REWARD,
                            mAdCodeId,
                            AdErrorCode.AD_DATA_EMPTY.addError(msg = "onRewardVideoCached 为空")
                        ) ?: Unit
                    }

                    mAdData = ad
                    // The ad is handed to the base class before success is reported.
                    setAdnLoader(mAdData)

                    mAdListener?.onLoadSuccess(
                        AdPlatform.CSJ,
                        AdType.REWARD,
                        mAdCodeId,
                        adShowInfo = AdShowInfo().also {
                            // estimatePrice comes from bestEcpm and ecpm from showEcpm. Both are
                            // strings parsed with toFloatOrNull, so "12.5" gives 12.5f and a
                            // missing or non-numeric value gives null.
                            val ecpmInfo = mAdData?.mediationManager?.showEcpm
                            val bestEcpm = mAdData?.mediationManager?.bestEcpm
                            it.estimatePrice = bestEcpm?.ecpm?.toFloatOrNull()
                            it.adPlatform = AdPlatform.CSJ.NAME
                            it.adCodeId = mAdCodeId

                            it.ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                            it.adData = mAdData
                            it.slotId = ecpmInfo?.slotId
                            it.abTestId = ecpmInfo?.abTestId
                            it.segmentId = ecpmInfo?.segmentId
                            it.biddingType = ecpmInfo?.reqBiddingType?.toString()
                            it.errorMsg = ecpmInfo?.errorMsg
                        }
                    )
                }
            })
    }


    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // A null ad, a null mediationManager or a not-ready ad all end in AD_INVALID, and nothing
        // is shown.
        if (mAdData?.mediationManager?.isReady != true) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.REWARD, mAdCodeId, AdErrorCode.AD_INVALID)
            return
        }
        // The listener is installed before playback starts, so the SDK already has it when the
        // first show event fires.
        setListener(activity)
        mAdData?.showRewardVideoAd(activity)
    }

    /**
     * Uses the same readiness test as showAd, so true here means showAd will get past its check.
     */
    override fun isAvailable(): Boolean {
        return mAdData?.mediationManager?.isReady == true
    }

    private fun setListener(activity: Activity?) {
        mAdData?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            // Each event builds a new AdShowInfo from showEcpm as it stands at the moment the
            // event fires.
            override fun onAdShow() {
                mAdListener?.onShow(
                    AdPlatform.CSJ,
                    AdType.REWARD,
                    mAdCodeId,
                    adShowInfo = AdShowInfo().also {
                        it.adPlatform = AdPlatform.CSJ.NAME
                        it.adCodeId = mAdCodeId


                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        it.ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        it.adData = mAdData
                        it.slotId = ecpmInfo?.slotId
                        it.abTestId = ecpmInfo?.abTestId
                        it.segmentId = ecpmInfo?.segmentId
                        it.biddingType = ecpmInfo?.reqBiddingType?.toString()
                        it.errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }

            // A tap on the video bar is reported as a click.
            override fun onAdVideoBarClick() {
                mAdListener?.onClick(
                    AdPlatform.CSJ,
                    AdType.REWARD,
                    mAdCodeId,
                    adShowInfo = AdShowInfo().also {
                        it.adPlatform = AdPlatform.CSJ.NAME
                        it.adCodeId = mAdCodeId

                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        it.ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        it.adData = mAdData
                        it.slotId = ecpmInfo?.slotId
                        it.abTestId = ecpmInfo?.abTestId
                        it.segmentId = ecpmInfo?.segmentId
                        it.biddingType = ecpmInfo?.reqBiddingType?.toString()
                        it.errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }

            // Closing is reported with the same fields as show, so listeners can match it to the
            // earlier show event.
            override fun onAdClose() {
                mAdListener?.onClosed(
                    AdPlatform.CSJ,
                    AdType.REWARD,
                    mAdCodeId,
                    adShowInfo = AdShowInfo().also {
                        it.adPlatform = AdPlatform.CSJ.NAME
                        it.adCodeId = mAdCodeId

                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        it.ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        it.adData = mAdData
                        it.slotId = ecpmInfo?.slotId
                        it.abTestId = ecpmInfo?.abTestId
                        it.segmentId = ecpmInfo?.segmentId
                        it.biddingType = ecpmInfo?.reqBiddingType?.toString()
                        it.errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }

            // Completion is not forwarded; the reward is reported only through onRewardArrived.
            override fun onVideoComplete() {
            }

            //视频播放出错
            override fun onVideoError() {
                // A playback error during showing goes to the same onError path as load failures,
                // with code AD_VIDEO_ERROR.
                mAdListener?.onError(AdPlatform.CSJ, AdType.REWARD, mAdCodeId, AdErrorCode.AD_VIDEO_ERROR)
            }

            // Ignored; reward handling rests entirely on onRewardArrived.
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?) {
            }

            override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // Bundle.getInt returns 0 for a missing key, so errorCode is null only when
                // extraInfo itself is null.
                val errorCode: Int? = extraInfo?.getInt("errorCode")
                val errorMsg: String? = extraInfo?.getString("errorMsg")
                val transId: String? = extraInfo?.getString("transId")
                // The transaction id is written back onto the bean so that later users of the bean
                // can read it.
                if (mAdBean != null) {
                    mAdBean!!.adTransId = transId
                }
                mAdListener?.verifyAd(
                    AdPlatform.CSJ,
                    AdType.REWARD,
                    mAdCodeId,
                    rewardAdVerify = RewardAdVerify().also {
                        it.adPlatform = AdPlatform.CSJ
                        it.adId = mAdCodeId
                        it.isRewardValid = rewardVerify
                        // Returns the serviceData given at load time, so the verify event can be
                        // linked to the request's custom data.
                        it.extra = serviceData
                        it.eventCode = "rewardVerify"
                        it.transId = transId
                        it.errorCode = errorCode
                        it.errorMsg = errorMsg
                    }
                )
            }

            // A skip is reported with the same show fields as the other events.
            override fun onSkippedVideo() {
                mAdListener?.onSkip(
                    AdPlatform.CSJ,
                    AdType.REWARD,
                    mAdCodeId,
                    adShowInfo = AdShowInfo().also {
                        it.adPlatform = AdPlatform.CSJ.NAME
                        it.adCodeId = mAdCodeId

                        val ecpmInfo = mAdData?.mediationManager?.showEcpm
                        it.ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        it.adData = mAdData
                        it.slotId = ecpmInfo?.slotId
                        it.abTestId = ecpmInfo?.abTestId
                        it.segmentId = ecpmInfo?.segmentId
                        it.biddingType = ecpmInfo?.reqBiddingType?.toString()
                        it.errorMsg = ecpmInfo?.errorMsg
                    }
                )
            }
        })
    }

    /**
     * Only the ad reference is dropped; mAdCodeId and the listener stay as they are, and
     * isAvailable then returns false.
     */
    override fun destroy() {
        mAdData = null
    }
}
