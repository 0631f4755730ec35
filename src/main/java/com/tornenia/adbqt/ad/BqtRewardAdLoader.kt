package com.tornenia.adbqt.ad

import android.app.Activity
import android.widget.FrameLayout

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.RewardAdVerify
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

/**
 * Reward video loader built on the SDK's RewardVideoAd. Bid codes go bidAd, then loadAd, then
 * showAd. Other codes go loadAd, then showAd. Both load paths meet in loadRewardAd, and SDK
 * callbacks are turned into IAdListener events.
 */
class BqtRewardAdLoader : XyAdLoader() {
    /**
     * Set only in loadRewardAd after the id check, so callbacks raised before a load carry an
     * empty code id.
     */
    var mAdCodeId = ""
    /**
     * Null before the first load and again after destroy; each loadRewardAd call replaces it with
     * a new SDK object.
     */
    var mAdData: RewardVideoAd? = null

    /**
     * Needs both a created ad and the SDK's own ready flag, so it turns false after destroy clears
     * mAdData.
     */
    override fun isAvailable(): Boolean {
        return mAdData != null && mAdData!!.isReady
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // For bid codes the ad was already loaded during bidAd, so this only reports success with
        // the stored ad; ecpm is null when ecpmLevel is not numeric.
        if (adBean.isBid){
            //已经竞价好了，直接回调
            mAdListener?.onLoadSuccess(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdShowInfo().also {
                it.adPlatform = AdPlatform.BQT.NAME
                it.adCodeId = mAdCodeId
                it.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                it.adData = mAdData
            })
        }else {
            loadRewardAd(activity, adBean)
        }
    }

    /**
     * Checks the id, stores the code id and customData, builds the SDK ad with a listener that
     * maps its events, then sets extra info and user id before calling load.
     */
    private fun loadRewardAd(activity: Activity, adBean: AdBean) {
        // On an empty id no SDK object is built and mAdData keeps whatever it held before.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.BQT, AdType.REWARD, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        serviceData = adBean.customData
        mAdData = RewardVideoAd(activity, mAdCodeId, object : RewardVideoAd.RewardVideoAdListener{
            override fun onAdLoaded() {

            }

            override fun onAdShow() {
                mAdListener?.onShow(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdShowInfo().also {
                    it.adPlatform = AdPlatform.BQT.NAME
                    it.adCodeId = mAdCodeId
                    it.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    it.adData = mAdData
                })
            }

            override fun onAdClose(p0: Float) {
                mAdListener?.onClosed(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdShowInfo().also {
                    it.adPlatform = AdPlatform.BQT.NAME
                    it.adCodeId = mAdCodeId
                    it.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    it.adData = mAdData
                })
            }

            override fun onAdFailed(p0: String?) {
                mAdListener?.onError(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdErrorCode.AD_LOAD_FAIL)
            }

            override fun onAdClick() {
                mAdListener?.onClick(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdShowInfo().also {
                    it.adPlatform = AdPlatform.BQT.NAME
                    it.adCodeId = mAdCodeId
                    it.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    it.adData = mAdData
                })
            }

            override fun onAdSkip(p0: Float) {
                mAdListener?.onSkip(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdShowInfo().also {
                    it.adPlatform = AdPlatform.BQT.NAME
                    it.adCodeId = mAdCodeId
                    it.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    it.adData = mAdData
                })
            }

            override fun playCompletion() {

            }

            // Load results are reported here, after the video download, not in onAdLoaded. A bid
            // code gets onBid with result true and maxPrice parsed from ecpmLevel: "150" gives
            // 150.0, while null or "abc" gives 0F. Other codes get onLoadSuccess.
            override fun onVideoDownloadSuccess() {
                if (adBean.isBid){
                    //竞价直接回调
                    mAdListener?.onBid(AdPlatform.BQT, AdType.REWARD, adBean.adCodeId, IBidRespond().also {
                        it.result = true
                        it.maxPrice = mAdData?.ecpmLevel?.toFloatOrNull() ?: 0F
                    })
                }else{
                    //已经竞价好了，直接回调广告加载成功
                    mAdListener?.onLoadSuccess(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdShowInfo().also {
                        it.adPlatform = AdPlatform.BQT.NAME
                        it.adCodeId = mAdCodeId
                        it.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                        it.adData = mAdData
                    })
                }
            }

            // A failed video download is reported with its own error code, apart from AD_LOAD_FAIL
            // in onAdFailed.
            override fun onVideoDownloadFailed() {
                mAdListener?.onError(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdErrorCode.AD_VIDEO_ERROR)
            }

            // Passes the SDK's validity flag through with the serviceData captured at load time;
            // transId and errorMsg are always empty and errorCode is 0.
            override fun onRewardVerify(p0: Boolean) {
                mAdListener?.verifyAd(AdPlatform.BQT, AdType.REWARD, mAdCodeId, RewardAdVerify().also { av->
                    av.adPlatform = AdPlatform.BQT
                    av.adId  = mAdCodeId
                    av.isRewardValid = p0
                    av.extra = serviceData
                    av.eventCode = "rewardVerify"
                    av.transId = ""
                    av.errorCode = 0
                    av.errorMsg = ""
                })
            }
        })
        mAdData?.setExtraInfo(serviceData)
        mAdData?.setUserId("1")
        setAdnLoader(mAdData)
        mAdData?.load()
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // An ad that is not ready is never shown; the listener gets AD_INVALID instead, which also
        // happens after destroy.
        if (mAdData?.isReady == true){
            mAdData?.setShowDialogOnSkip(false)
            if (mAdBean?.isBid == true) {
                // For bid ads the SDK is told of the win, with the ad's own ecpm, right before
                // show. The map's ecpm falls back to the Int 200 only when ecpmLevel is null.
                mAdData?.biddingSuccess(mAdData?.ecpmLevel, linkedMapOf<String, Any>().also { m ->
                    m["ecpm"] = mAdData?.ecpmLevel ?: 200
                    m["adn"] = 1
                    m["ad_t"] = 3
                    m["ad_n"] = "广告主名称"
                    // Seconds from integer division, e.g. 12345 ms gives 12.
                    m["ad_time"] = System.currentTimeMillis() / 1000
                    m["bid_t"] = 1
                    m["ad_ti"] = "title"
                })
            }
            mAdData?.show()
        }else{
            mAdListener?.onError(AdPlatform.BQT, AdType.REWARD, mAdCodeId, AdErrorCode.AD_INVALID)
        }
    }

    /**
     * Bid codes start a real load and get their onBid later from onVideoDownloadSuccess. Other
     * codes get an immediate onBid with result false, priced from adBean.adPrice.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        if (adBean.isBid) {
            loadRewardAd(activity, adBean)
        }else{
            //不需要三方竞价，直接对外回调竞价失败
            mAdListener?.onBid(AdPlatform.BQT, AdType.REWARD, adBean.adCodeId, IBidRespond().also {
                it.result = false
                it.maxPrice = adBean.adPrice
            })
        }
    }

    /**
     * Tells the SDK the bid was lost, only for bid codes; if nothing was loaded, the safe call on
     * mAdData sends nothing.
     */
    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        //需要三方竞价，手动通知广告竞价失败
        if (adBean.isBid) {
            // Unlike showAd, the ecpm fallback here is the String "200".
            mAdData?.biddingFail("203", linkedMapOf<String, Any>().also { m ->
                m["ecpm"] = mAdData?.ecpmLevel ?: "200"
                m["adn"] = 1
                m["ad_t"] = 3
                m["ad_n"] = "广告主名称"
                m["ad_time"] = System.currentTimeMillis() / 1000
                m["bid_t"] = 3
                m["reason"] = "203"
                m["is_s"] = "1"
                m["is_c"] = "0"
                m["ad_ti"] = "title"
            })
        }
    }

    /**
     * Only drops the ad reference; the listener and code id stay set, and the ad must be loaded
     * again before it can be shown.
     */
    override fun destroy() {
        mAdData = null
    }
}
