/*
 * Loads a banner ad through AdStrategyManager and shows it in the given container as soon as
 * loading succeeds. loadAd reads the banner placement id from the stored ad config, builds the
 * load parameters and, on success, stores the returned AdBean and calls showAd. showAd sends a
 * filling event and passes the container to the bean's loader, which relays clicks, display errors
 * and successful shows to the listener saved by loadAd. adBean, adLoadCallback and mAdId are
 * shared across these calls, so showAd relies on loadAd having run first, and destroy clears the
 * bean and empties the container.
 */
package com.zalrotia.xadv4

import android.app.Activity
import android.widget.FrameLayout
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.iloadad.IBannerAdLoadListener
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
import com.tornenia.basead.RewardAdVerify
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.scommon.ext.debugLog

/**
 * mWithDp and mHeightDp go unchanged into the load parameters; mHeightDp is 0 unless the caller
 * passes a height.
 */
class XBanner(var activity: Activity, var mWithDp: Int ,var mHeightDp:Int = 0, var adContainer: FrameLayout){
    /**
     * Set only when loading succeeds and cleared by destroy; while it is null, showAd still sends
     * its filling event but never reaches a loader.
     */
    var adBean: AdBean? = null
    /**
     * Stored only after a placement id is found, so the early-failure path reports through the
     * parameter instead.
     */
    var adLoadCallback: IBannerAdLoadListener? = null
    var mAdId:String = ""

    fun loadAd(bannerAdLoadListener: IBannerAdLoadListener? = null, trackListener:ITrackListener? = null){
        var dataId = XAdDataStoreManager.adConfig.bannerAd
        // A null or empty id ends the call with onShow(false), without storing the callback or
        // sending any tracking event.
        if(dataId.isNullOrEmpty()){
            debugLog("XBanner 广告id is null","adLoad")
            bannerAdLoadListener?.onShow(false)
            return
        }
        mAdId = dataId!!
        adLoadCallback = bannerAdLoadListener
        debugLog("XBanner , mAdId = $mAdId","adLoad")

        val adLoadParams = AdLoadParams().apply {
            this.adId = mAdId
            // Each load call gets a freshly created order number.
            mOrderNo = XAdManager.createOrderNo()
            this.adType = AdType.BANNER
            this.useXYAd = AdLoaderManager.isUseXYAd()
            this.withDp = mWithDp
            this.heightDp = mHeightDp
            this.segmentInfo = XAdManager.getSegmentInfoStr()
        }
        AdStrategyManager.loadAd(activity, adLoadParams, object: IAdLoadListener {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                // A failed load reports onShow(false) and a request event with status "0"; a null
                // code becomes the text "null" in failCode.
                adLoadCallback?.onShow(false)

                trackListener?.trackAdRequest(AdTrackInfoBean().apply {
                    advertisingSpace = mAdId
                    advertisingName = "Banner广告"
                    adStatus = "0"
                    failCode = code.toString()
                    failReason = msg
                })
            }

            override fun onSuccess(bean: AdBean) {
                super.onSuccess(bean)
                // Stored before tracking because the request event reads the platform, type and
                // code id from this field.
                adBean = bean
                // 1广告申请
                trackListener?.trackAdRequest(AdTrackInfoBean().apply {
                    advertisingSpace = mAdId
                    advertisingName = "Banner广告"
                    adStatus = "1"
                    this.advertisingPlatformName = adBean?.adPlatform?.NAME
                    this.advertisingType = adBean?.adType?.NAME
                    this.codeBits = adBean?.adCodeId
                })

                // Passes the class's own container, so the ad is shown where the constructor
                // placed it.
                showAd(adContainer, trackListener) //加载成功直接展示
            }
        })
    }

    /**
     * Leaves adLoadCallback and mAdId in place, so callbacks from an ad that is already showing
     * can still reach the listener.
     */
    fun destroy(){
        adBean = null
        adContainer.removeAllViews()
    }

    /**
     * The adContainer parameter shadows the class field, so a caller may show the loaded ad in a
     * different container.
     */
    fun showAd(adContainer: FrameLayout, trackListener:ITrackListener?){
        // 2广告填充
        trackListener?.trackAdFilling(AdTrackInfoBean().apply {
            advertisingSpace = mAdId
            advertisingName = "Banner广告"
            adStatus = "1"
            this.advertisingPlatformName = adBean?.adPlatform?.NAME
            this.advertisingType = adBean?.adType?.NAME
            this.codeBits = adBean?.adCodeId
        })

        adBean?.adLoader?.showAd(activity, adContainer, object: IAdListener {
            // This override, onBid, onClosed, onLoadSuccess, onSkip, showAd and verifyAd only call
            // the interface defaults.
            override fun loadAd(adPlatform: AdPlatform, adType: AdType, adCodeBitId: String) {
                super.loadAd(adPlatform, adType, adCodeBitId)
            }

            override fun onBid(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                respond: IBidRespond?
            ) {
                super.onBid(adPlatform, adType, adCodeBitId, respond)
            }

            override fun onClick(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onClick(adPlatform, adType, adCodeBitId, adShowInfo)
                // The click is forwarded with the placement id and the code id of the loaded bean.
                adLoadCallback?.onAdClick(mAdId, adBean?.adCodeId, adShowInfo)
            }

            override fun onClosed(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onClosed(adPlatform, adType, adCodeBitId, adShowInfo)
            }

            override fun onError(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                adError: AdErrorCode
            ) {
                super.onError(adPlatform, adType, adCodeBitId, adError)
                // A display error counts as a failed show: the listener gets onShow(false), and a
                // show-fail event carries the error's code and message.
                adLoadCallback?.onShow(false)

                // 3广告展示失败
                trackListener?.trackAdShowFail(AdTrackInfoBean().apply {
                    this.advertisingSpace = mAdId
                    this.advertisingName = "Banner广告"
                    this.adStatus = "0" // 失败状态
                    this.failCode = adError.CODE.toString()
                    this.failReason = adError.MSG
                    this.advertisingPlatformName = adBean?.adPlatform?.NAME
                    this.advertisingType = adBean?.adType?.NAME
                    this.codeBits = adBean?.adCodeId
                })
            }

            override fun onLoadSuccess(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onLoadSuccess(adPlatform, adType, adCodeBitId, adShowInfo)

            }

            override fun onShow(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onShow(adPlatform, adType, adCodeBitId, adShowInfo)
                // Only a successful show reports true, with the display info, and then asks
                // XAdManager to request the next ad under the "bannerAd" key for this placement.
                adLoadCallback?.onShow(true, mAdId, adShowInfo)
                XAdManager.requestNextAd("bannerAd", mAdId)
            }

            override fun onSkip(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onSkip(adPlatform, adType, adCodeBitId, adShowInfo)
            }

            override fun showAd(adPlatform: AdPlatform, adType: AdType, adCodeBitId: String) {
                super.showAd(adPlatform, adType, adCodeBitId)
            }

            override fun verifyAd(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeBitId: String,
                verify: RewardAdVerify
            ) {
                super.verifyAd(adPlatform, adType, adCodeBitId, verify)
            }

        })
    }


}
