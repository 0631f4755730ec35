/*
 * Wraps the SDK's unified interstitial ad for the YLH platform behind the XyAdLoader contract and
 * passes its load, render, exposure, click, close and error callbacks on to mAdListener. Bidding
 * takes two steps. First, bidAd with a bid bean builds and loads the ad, and onRenderSuccess
 * answers onBid with the ad's ecpm. Then loadAd with the same bean reports the loaded mAdData and
 * sends a win notice, or bidAdFail sends a loss notice instead. Non-bid beans get a negative bid
 * reply and load directly through loadAd, and both paths share mAdData and mAdCodeId, which
 * loadInsert sets.
 */
package com.tornenia.adylh.ad

import android.app.Activity
import android.widget.FrameLayout

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

import java.util.HashMap

class YlhInsertAdLoader: XyAdLoader() {

    /**
     * Holds the ad built by the latest loadInsert; it is null before any load and after destroy.
     */
    var mAdData: UnifiedInterstitialAD? = null
    /**
     * Assigned in loadInsert only after the id check, so the SDK callbacks below read it instead
     * of the bean.
     */
    lateinit var mAdCodeId: String

    /**
     * Needs both a live ad object and the SDK's own validity flag to be true.
     */
    override fun isAvailable(): Boolean = mAdData != null && mAdData!!.isValid

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // For a bid bean the ad was already built and loaded during bidAd, so this branch only
        // reports the existing mAdData as loaded and does not start a new request.
        if (adBean.isBid) { // 竞价成功回调
            mAdListener?.onLoadSuccess(
                adPlatform = AdPlatform.YLH,
                adType = AdType.INSERT,
                adCodeId = adBean.adCodeId,
                adShowInfo = AdShowInfo().apply {
                    adPlatform = AdPlatform.YLH.NAME
                    adCodeId = adBean.adCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = mAdData
                })

            // For example, ecpm 500 sends expectCostPrice 500 and highestLossPrice 490, and ecpm 5
            // sends a loss price clamped to 0. A missing ecpm sends -1 and 0.
            val winPrice = mAdData?.ecpm?.toLong() ?: -1L // 没有ecpm时使用默认值 -1
            val adConsumed = HashMap<String, Any>()
            adConsumed["expectCostPrice"] = winPrice
            adConsumed["highestLossPrice"] =
                if (winPrice - 10 < 0L) 0L else (winPrice - 10)
            mAdData?.sendWinNotification(adConsumed)
        } else {
            loadInsert(activity, adBean)
        }
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // A non-bid bean gets an immediate negative reply carrying its configured price, and
        // nothing is loaded.
        if (!adBean.isBid) { // 不是竞价请求
            mAdListener?.onBid(AdPlatform.YLH, AdType.INSERT, adBean.adCodeId,
                IBidRespond().apply {
                    result = false
                    maxPrice = adBean.adPrice
                })
        } else {
            // A bid bean is loaded here, and its bid reply comes later from onRenderSuccess.
            loadInsert(activity, adBean)
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            val hashMap = HashMap<String, Any>()
            // The reported winning price is this ad's ecpm plus 30, so 500 becomes 530; with no ad
            // or no ecpm it is 30.
            val winPrice = (mAdData?.ecpm ?: 0) + 30
            hashMap["winPrice"] = winPrice
            hashMap["lossReason"] = -1
            hashMap["adnId"] = "WinAdnID"
            mAdData?.sendLossNotification(hashMap)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Same test as isAvailable; when it fails, an error is reported and show is never called.
        if (mAdData == null || !mAdData!!.isValid) {
            // mAdCodeId is set only in loadInsert; before it, the error carries an empty id.
            mAdListener?.onError(AdPlatform.YLH, AdType.INSERT, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
            return
        }
        mAdData?.show()
    }

    override fun destroy() {
        mAdData?.destroy()
        // Clearing the reference makes isAvailable return false until the next load.
        mAdData = null
    }

    /**
     * Builds a new ad object on each call and replaces mAdData, with results arriving through the
     * two listeners below.
     */
    private fun loadInsert(activity: Activity, adBean: AdBean) {
        // A null id stops the load before mAdCodeId is assigned.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.YLH, AdType.INSERT, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        mAdData = UnifiedInterstitialAD(activity, mAdCodeId, object: UnifiedInterstitialADListener {
            // Nothing is reported on receive; success waits until rendering finishes.
            override fun onADReceive() {
            }

            override fun onNoAD(adRerror: AdError?) {
                mAdListener?.onError(AdPlatform.YLH, AdType.INSERT, mAdCodeId,
                    AdErrorCode.AD_DATA_EMPTY.addError(adRerror?.errorCode, adRerror?.errorMsg)
                )
            }

            override fun onRenderSuccess() {
                // The bean captured from this load picks the outcome: bid loads answer onBid with
                // the ecpm (0 when absent), others report onLoadSuccess.
                if (adBean.isBid) {
                    mAdListener?.onBid(AdPlatform.YLH, AdType.INSERT, mAdCodeId,
                        IBidRespond().apply {
                            result = true
                            maxPrice = mAdData?.ecpm?.toFloat() ?: 0f
                        })
                } else {
                    mAdListener?.onLoadSuccess(
                        adPlatform = AdPlatform.YLH,
                        adType = AdType.INSERT,
                        adCodeId = mAdCodeId,
                        adShowInfo = AdShowInfo().apply {
                            adPlatform = AdPlatform.YLH.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                }
            }

            override fun onADExposure() {
                // Each of exposure, click and close builds fresh show info from the current
                // mAdData, so the ecpm reflects the ad at callback time.
                mAdListener?.onShow(
                    adPlatform = AdPlatform.YLH,
                    adType = AdType.INSERT,
                    adCodeId = mAdCodeId,
                    adShowInfo = AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADClicked() {
                mAdListener?.onClick(
                    adPlatform = AdPlatform.YLH,
                    adType = AdType.INSERT,
                    adCodeId = mAdCodeId,
                    adShowInfo = AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm =  mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADLeftApplication() {
            }

            override fun onADClosed() {
                mAdListener?.onClosed(
                    adPlatform = AdPlatform.YLH,
                    adType = AdType.INSERT,
                    adCodeBitId = mAdCodeId,
                    adShowInfo = AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm =  mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADOpened() {
            }

            override fun onVideoCached() {
            }

            override fun onRenderFail() {
                mAdListener?.onError(AdPlatform.YLH, AdType.INSERT, mAdCodeId, AdErrorCode.AD_RENDER_FAIL)
            }

        })

        // The !! relies on mAdData having just been assigned above.
        mAdData!!.setMediaListener(object : UnifiedInterstitialMediaListener {
            override fun onVideoInit() {
            }

            override fun onVideoLoading() {
            }

            override fun onVideoReady(p0: Long) {
            }

            override fun onVideoStart() {
            }

            override fun onVideoPause() {
            }

            override fun onVideoComplete() {
            }

            // Video errors are reported like load errors, with the SDK code and message added; the
            // other video events are ignored.
            override fun onVideoError(error: AdError?) {
                mAdListener?.onError(AdPlatform.YLH, AdType.INSERT, mAdCodeId,
                    AdErrorCode.AD_VIDEO_ERROR.addError(error?.errorCode, error?.errorMsg)
                )
            }

            override fun onVideoPageOpen() {
            }

            override fun onVideoPageClose() {
            }

        })

        // The ad object is handed to the base class before loadAD starts the request.
        setAdnLoader(mAdData)
        mAdData?.loadAD()
    }
}
