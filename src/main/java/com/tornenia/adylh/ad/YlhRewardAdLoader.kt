/*
 * Adapts a rewarded video ad from the RewardVideoAD SDK to the base loader interface, in two
 * flows. For a bid, bidAd loads the video, onADLoad reports its eCPM through onBid, and later
 * either loadAd reports load success and sends a win notice or bidAdFail sends a loss notice.
 * Without a bid, loadAd loads directly and onADLoad reports load success. showAd plays the video,
 * and SDK callbacks become show, click, verify, skip and close events for mAdListener.
 */
package com.tornenia.adylh.ad

import android.app.Activity
import android.widget.FrameLayout
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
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

class YlhRewardAdLoader : XyAdLoader() {

    /**
     * Set only by loadReward; loadAd on the bid path, bidAdFail and showAd read the instance that
     * the earlier load left here.
     */
    var mAdData: RewardVideoAD? = null
    var mAdCodeId: String = ""

    override fun isAvailable(): Boolean {
        return mAdData != null && mAdData?.isValid == true
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // On the bid path the video is already loaded from bidAd, so success is reported at once
        // from the existing mAdData without loading again.
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(
                AdPlatform.YLH,
                AdType.REWARD,
                adBean.adCodeId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.YLH.NAME
                    adCodeId = adBean.adCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = mAdData
                }
            )
            // Win notice with example numbers: eCPM 500 gives expectCostPrice 500 and
            // highestLossPrice 490. eCPM 5 gives -5, which is clamped to 0. With no ad object,
            // eCPM is -1 and the loss price clamps to 0.
            val ecpm = mAdData?.ecpm?.toLong() ?: -1L
            val secondBidMap = HashMap<String, Any>()
            secondBidMap["expectCostPrice"] = ecpm
            val lossBid = ecpm - 10
            secondBidMap["highestLossPrice"] = if (lossBid < 0L) 0L else lossBid
            mAdData?.sendWinNotification(secondBidMap)
        } else {
            loadReward(activity, adBean)
        }
    }

    private fun loadReward(activity: Activity, adBean: AdBean) {
        // Fails early through onError and creates no SDK object, so mAdData keeps whatever an
        // earlier load left.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.YLH, AdType.REWARD, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        serviceData = adBean.customData

        /**
         * 1. mAdCodeId 广点通RewardAD 代码位Id
         * 2. RewardVideoADListener 用于接收广告事件的回调
         */
        mAdData = RewardVideoAD(activity, mAdCodeId, object : RewardVideoADListener {
            // Tracks whether playback reached the end, so onADClose can tell a skip from a full
            // view. It lives in this listener, so each loadReward call starts it at false.
            var hasComplete = false
            override fun onADShow() {
                mAdListener?.onShow(
                    AdPlatform.YLH,
                    AdType.REWARD,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADExpose() {
                debugLog(
                    "${AdType.REWARD.NAME} onADExpose : 平台 = ${AdPlatform.YLH.NAME}, 代码位ID = $mAdCodeId",
                    "adLoad"
                )
            }

            // Wraps the SDK code and message into AD_LOAD_FAIL for failures the SDK reports
            // through this listener.
            override fun onError(errorCode: AdError?) {
                mAdListener?.onError(
                    AdPlatform.YLH,
                    AdType.REWARD,
                    mAdCodeId,
                    AdErrorCode.AD_LOAD_FAIL.addError(errorCode?.errorCode, errorCode?.errorMsg)
                )
            }

            override fun onADClick() {
                mAdListener?.onClick(
                    AdPlatform.YLH,
                    AdType.REWARD,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                // If the map is null or has no transId key, Kotlin's toString on null yields the
                // text "null", and that text is what gets stored and forwarded.
                val transId = map?.get("transId").toString()
                // The transaction id is kept on the bean as well as passed in the verify payload
                // below.
                mAdBean?.adTransId = transId
                mAdListener?.verifyAd(
                    AdPlatform.YLH,
                    AdType.REWARD,
                    mAdCodeId,
                    RewardAdVerify().apply {
                        adPlatform = AdPlatform.YLH
                        adId = mAdCodeId
                        isRewardValid = true
                        extra = serviceData
                        eventCode = "rewardVerify"
                        this.transId = transId
                        errorCode = 0; errorMsg = "" }
                )
            }

            override fun onADClose() {
                // A close without a prior onVideoComplete is reported as a skip first; onClosed
                // then fires in both cases.
                if (!hasComplete) {
                    mAdListener?.onSkip(
                        AdPlatform.YLH,
                        AdType.REWARD,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.YLH.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                }
                mAdListener?.onClosed(
                    AdPlatform.YLH,
                    AdType.REWARD,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onVideoComplete() {
                hasComplete = true
            }

            override fun onVideoCached() {}

            override fun onADLoad() {
                // The same listener serves both flows: a bid load answers with the price via
                // onBid, and a plain load answers with onLoadSuccess. A missing eCPM bids 0.
                if (adBean.isBid) {
                    mAdListener?.onBid(
                        AdPlatform.YLH,
                        AdType.REWARD,
                        adBean.adCodeId,
                        IBidRespond().apply { result = true; maxPrice = mAdData?.ecpm?.toFloat() ?: 0f }
                    )
                } else {
                    mAdListener?.onLoadSuccess(
                        AdPlatform.YLH,
                        AdType.REWARD,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.YLH.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                }
            }
        }).apply {
            // Carries the bean's custom data into the SDK's server-side reward verification; this
            // runs inside apply, before loadAD is called.
            val option = ServerSideVerificationOptions.Builder()
                .setCustomData(serviceData)
                .setUserId("1")
                .build()
            setServerSideVerificationOptions(option); // 设置激励视频服务端验证参数，在loadAD()之前设置
        }
        setAdnLoader(mAdData)
        // Loading is asynchronous: results arrive later through onADLoad or onError above.
        mAdData?.loadAD()
    }

    override fun destroy() {
        // Only drops the reference, so isAvailable and showAd treat the loader as empty
        // afterwards.
        mAdData = null
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // A non-bid bean gets no load here; it answers at once with result false and the bean's
        // configured price.
        if (adBean.isBid) {
            loadReward(activity, adBean)
        } else {
            mAdListener?.onBid(
                adPlatform = AdPlatform.YLH,
                adType = AdType.REWARD,
                adCodeId = adBean.adCodeId,
                bidRespond = IBidRespond().apply { result = false; maxPrice = adBean.adPrice }
            )
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        // Loss notice with example numbers: eCPM 500 reports winPrice 530, and with no ad object
        // it reports 30.
        if (adBean.isBid) {
            val firstBidMap = HashMap<String, Any>()
            firstBidMap["winPrice"] = (mAdData?.ecpm ?: 0) + 30
            firstBidMap["lossReason"] = -1
            firstBidMap["adnId"] = "WinAdnID"
            mAdData?.sendLossNotification(firstBidMap)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Plays only if the SDK still reports the loaded ad as valid; otherwise AD_INVALID is
        // reported instead of showing.
        if (mAdData?.isValid == true) {
            mAdData?.showAD()
        } else {
            mAdListener?.onError(AdPlatform.YLH, AdType.REWARD, mAdCodeId, AdErrorCode.AD_INVALID)
        }
    }
}
