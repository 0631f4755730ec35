/*
 * Wraps one KsAdSDK reward video ad behind the XyAdLoader contract and reports what happens to it
 * to the IAdListener held as mAdListener. In bidding mode, bidAd does the network load and answers
 * onBid with the ad's ecpm. A later loadAd then only hands the stored mAdData to onLoadSuccess.
 * Otherwise bidAd answers a failed bid at once and loadAd does the load itself. showAd needs a
 * loaded, enabled ad: it attaches both SDK listeners, sets bid prices when bidding, then plays the
 * ad. The callbacks share mAdData, mAdCodeId, serviceData and hasShow.
 */
package com.tornenia.adks.ad

import android.app.Activity
import android.widget.FrameLayout

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInnerAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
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
import com.tornenia.scommon.ext.debugLog

import java.util.LinkedHashMap

class KsRewardAdLoader : XyAdLoader() {

    /**
     * Holds the one ad kept from the last successful load, set in onRewardVideoAdLoad and cleared
     * by destroy; while it is null, showAd reports AD_INVALID.
     */
    var mAdData: KsRewardVideoAd? = null
    /**
     * Placement id from the last loadReward that passed the null-id check; it is sent with each
     * callback and must be a numeric string because it is converted with toLong.
     */
    var mAdCodeId: String = ""

    /**
     * Lets onShow fire once even though onAdShow and onVideoPlayStart both report a show; nothing
     * shown resets it, so one loader instance reports at most one show; volatile makes the write
     * visible across threads.
     */
    @Volatile
    private var hasShow = false

    override fun isAvailable(): Boolean {
        // The null check is redundant, since a null mAdData gives null for isAdEnable, which is
        // not true.
        return mAdData != null && mAdData?.isAdEnable == true
    }

    override fun destroy() {
        mAdData = null
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // Only bidding placements load here; a non-bid placement answers a lost bid at its
        // configured adPrice without any request.
        if (adBean.isBid) {
            loadReward(adBean)
        } else {
            mAdListener?.onBid(AdPlatform.KS, AdType.REWARD, adBean.adCodeId, IBidRespond().apply {
                result = false
                maxPrice = adBean.adPrice
            })
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        // Tells the SDK this ad lost, with a winning price 30 above its own ecpm, so an ecpm of
        // 500 reports 530; with no loaded ad the safe calls skip the report.
        if (adBean.isBid) {
            val reportAdExposureFailed = AdExposureFailedReason().apply {
                winEcpm = (mAdData?.ecpm ?: 0)+30
            }
            mAdData?.reportAdExposureFailed(2, reportAdExposureFailed)
        }
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // In bidding mode the ad was already loaded during bidAd, so this only reports the stored
        // mAdData and its ecpm without a new request.
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(
                AdPlatform.KS,
                AdType.REWARD,
                mAdCodeId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = this@KsRewardAdLoader.mAdData
                }
            )
        } else {
            loadReward(adBean)
        }
    }

    private fun loadReward(adBean: AdBean) {
        // An empty placement id stops the load before any state is changed or the SDK is called.
        if (adBean.isNullId()) {
            mAdListener?.onError(
                AdPlatform.KS,
                AdType.REWARD,
                adBean.adCodeId,
                AdErrorCode.AD_ID_NULL
            )
            return
        }

        mAdCodeId = adBean.adCodeId
        // serviceData comes from the base class; it travels to the SDK as extraData and comes back
        // to the app as extra in the reward verification.
        serviceData = adBean.customData
        // 给回调传递自定义参数
        val customData: MutableMap<String, String?> = LinkedHashMap()
        customData["extraData"] = serviceData

        // Builds the request scene; rewardCallbackExtraData carries customData so the SDK can
        // match it in the reward completion callback.
        val ksScene = KsScene.Builder(mAdCodeId.toLong())
            .setBackUrl(adBean.backRouterUrl)
            .screenOrientation(1) //激励视频横竖屏播放设置
            .rewardCallbackExtraData(customData) //激励视频广告完成回调中会匹配此数据
            .build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(
            ksScene,
            object : KsLoadManager.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    // Load failures keep the SDK code and message attached to AD_LOAD_FAIL.
                    mAdListener?.onError(
                        AdPlatform.KS,
                        AdType.REWARD,
                        mAdCodeId,
                        AdErrorCode.AD_LOAD_FAIL.addError(code, msg)
                    )
                }

                override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
                    // A null or empty result counts as a failure, so mAdData keeps its previous
                    // value.
                    if (list.isNullOrEmpty()) {
                        mAdListener?.onError(
                            AdPlatform.KS,
                            AdType.REWARD,
                            mAdCodeId,
                            AdErrorCode.AD_DATA_EMPTY.addError(msg = "onRewardVideoAdLoad list为空")
                        )
                        return
                    }
                    // Only the first ad in the list is kept; any others are dropped.
                    mAdData = list[0]
                    setAdnLoader(mAdData)
                    // The adBean captured from loadReward decides whether this load answers a bid
                    // or a plain load.
                    if (adBean.isBid) {
                        mAdListener?.onBid(AdPlatform.KS, AdType.REWARD, adBean.adCodeId, IBidRespond().apply {
                            result = true
                            // An ad without an ecpm bids 0.
                            maxPrice = mAdData?.ecpm?.toFloat()?:0f
                        })
                    } else {
                        mAdListener?.onLoadSuccess(AdPlatform.KS,
                            AdType.REWARD,
                            mAdCodeId,
                            AdShowInfo().apply {
                                adPlatform = AdPlatform.KS.NAME
                                adCodeId = mAdCodeId
                                ecpm = mAdData?.ecpm?.toFloat()
                                adData = this@KsRewardAdLoader.mAdData
                            })
                    }
                }

                override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {}
            })
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Same test as isAvailable, checked again here because the ad may have expired since
        // loading.
        if (mAdData != null && mAdData?.isAdEnable == true) {
            // Listeners are attached before playback so the earliest show and click callbacks are
            // not missed.
            setListener()
            val config = KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build()
            if (mAdBean?.isBid == true) {
                // Bids the ad's own ecpm with a target 10 below it, never under 0: an ecpm of 500
                // gives 490, an ecpm of 5 gives 0, and a missing ecpm gives -1 with target 0.
                val mEcpm = mAdData?.ecpm?.toLong() ?: -1L
                val tarEcpm = mEcpm - 10
                mAdData?.setBidEcpm(mEcpm, if (tarEcpm < 0) 0L else tarEcpm)
            }
            mAdData?.showRewardVideoAd(activity, config)
        } else {
            mAdListener?.onError(AdPlatform.KS, AdType.REWARD, mAdCodeId, AdErrorCode.AD_INVALID)
        }
    }

    /**
     * Registers two SDK listeners, one for the inner ad and one for the reward video. Both map
     * clicks to onClick and a show to onShow, with hasShow removing the duplicate show.
     */
    private fun setListener() {
        mAdData?.setInnerAdInteractionListener(object : KsInnerAd.KsInnerAdInteractionListener {
            override fun onAdClicked(ksInnerAd: KsInnerAd) {
                mAdListener?.onClick(
                    AdPlatform.KS,
                    AdType.REWARD,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = this@KsRewardAdLoader.mAdData
                    }
                )
            }

            override fun onAdShow(ksInnerAd: KsInnerAd) {
                val info = AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = this@KsRewardAdLoader.mAdData
                }
                // The first of onAdShow or onVideoPlayStart to arrive wins, and the other is then
                // silent.
                if (!hasShow) {
                    hasShow = true
                    mAdListener?.onShow(AdPlatform.KS, AdType.REWARD, mAdCodeId, info)
                }
            }
        })
        mAdData?.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener{
            override fun onAdClicked() {
                mAdListener?.onClick(
                    AdPlatform.KS,
                    AdType.REWARD,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = this@KsRewardAdLoader.mAdData
                    }
                )
            }

            override fun onExtraRewardVerify(onExtraRewardVerify: Int) {
                "onExtraRewardVerify : onExtraRewardVerify = $onExtraRewardVerify".debugLog("adLoad")
            }

            override fun onPageDismiss() {
                // Closing the page is reported as onClosed whether or not the reward was earned.
                mAdListener?.onClosed(
                    AdPlatform.KS,
                    AdType.REWARD,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = this@KsRewardAdLoader.mAdData
                    }
                )
            }

            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
                "onRewardStepVerify : taskType = $taskType , currentTaskStatus = $currentTaskStatus".debugLog("adLoad")
            }

            override fun onRewardVerify() {
                // Each SDK reward confirmation is passed on as a valid reward, carrying
                // serviceData as extra and eventCode rewardVerify with no transaction id or error.
                mAdListener?.verifyAd(AdPlatform.KS, AdType.REWARD, mAdCodeId, RewardAdVerify().apply {
                    adPlatform = AdPlatform.KS
                    adId = mAdCodeId
                    isRewardValid = true
                    extra = serviceData
                    eventCode = "rewardVerify"
                    transId = ""
                    errorCode = 0
                    errorMsg = ""
                })
                "${AdPlatform.KS.NAME}  onRewardVerify".debugLog("adLoad")
            }

            override fun onVideoPlayEnd() {
            }

            override fun onVideoPlayError(code: Int, message: Int) {
                // The SDK gives the second error value as an Int, so it is turned into a string to
                // fit addError.
                mAdListener?.onError(
                    AdPlatform.KS,
                    AdType.REWARD,
                    mAdCodeId,
                    AdErrorCode.AD_VIDEO_ERROR.addError(code, message.toString())
                )
            }

            override fun onVideoPlayStart() {
                val info = AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = this@KsRewardAdLoader.mAdData
                }
                // Same one-time guard as in onAdShow.
                if (!hasShow) {
                    hasShow = true
                    mAdListener?.onShow(AdPlatform.KS, AdType.REWARD, mAdCodeId, info)
                }

            }

            override fun onVideoSkipToEnd(skipTime: Long) {
                // A skip to the end is reported as onSkip, and skipTime is not passed on.
                mAdListener?.onSkip(
                    AdPlatform.KS,
                    AdType.REWARD,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = this@KsRewardAdLoader.mAdData
                    }
                )
            }

        })
    }
}
