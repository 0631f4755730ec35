/*
 * Wraps the platform's unified interstitial ad, loaded as a full-screen video, and turns its
 * callbacks into load, bid, show, click, skip, close and error events on mAdListener. In bid mode,
 * bidAd starts the request and a render success reports the ecpm as a bid. The caller then settles
 * the bid with loadAd, which reports success from the loaded ad and sends a win notice, or with
 * bidAdFail, which sends a loss notice. Outside bid mode, bidAd answers with the configured price
 * and loadAd starts the request. mAdData and mAdCodeId carry state between these calls until
 * destroy clears the ad.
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

class YlhFullScreenVideoAdLoader : XyAdLoader() {


    /**
     * Set by each load and read by every callback, showAd, isAvailable and both bid notifications;
     * it is null before the first load and after destroy.
     */
    var mAdData: UnifiedInterstitialAD? = null
    /**
     * Stays uninitialized if no load ran or the ad id was null, which is why showAd checks
     * isInitialized before reading it.
     */
    lateinit var mAdCodeId: String

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        if (adBean.isBid) {
            loadFullScreenVideo(activity, adBean)
        } else {
            // Outside bid mode no request is made here; the bid is answered at once with result
            // false and the configured adPrice.
            mAdListener?.onBid(
                AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId,
                IBidRespond().apply {
                    result = false
                    maxPrice = adBean.adPrice
                }
            )
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            //bid失败通知
            val bidFailInfo = HashMap<String, Any>()
            // Falls back to 0 when there is no ad or no ecpm, so winPrice is then 30; with an ecpm
            // of 500 it is 530.
            val adEcpm = (mAdData?.ecpm ?: 0) + 30
            bidFailInfo["winPrice"] = adEcpm
            bidFailInfo["lossReason"] = -1
            bidFailInfo["adnId"] = "WinAdnID"
            // Nothing is sent if no ad object was ever created.
            mAdData?.sendLossNotification(bidFailInfo)
        }
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        if (adBean.isBid) {
            // In bid mode the ad was already loaded during bidAd, so success is reported from the
            // existing mAdData without a new request.
            mAdListener?.onLoadSuccess(
                AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.YLH.NAME
                    adCodeId = adBean.adCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = mAdData
                }
            )
            //竞价成功，向优量汇发起竞胜通知
            val price: Long = (mAdData?.ecpm ?: -1).toLong()
            val winNotificationInfo: MutableMap<String, Any> = java.util.HashMap()
            winNotificationInfo["expectCostPrice"] = price
            // The expected price minus 10, clamped at 0: an ecpm of 100 gives 90, 5 gives 0, and
            // the -1 fallback for a missing ecpm gives 0 while expectCostPrice stays -1.
            winNotificationInfo["highestLossPrice"] = if (price - 10 < 0) 0L else price - 10
            mAdData?.sendWinNotification(winNotificationInfo)
        } else {
            loadFullScreenVideo(activity, adBean)
        }
    }

    private fun loadFullScreenVideo(activity: Activity, adBean: AdBean) {
        // A missing id stops here with AD_ID_NULL before any ad object is built, so mAdData keeps
        // whatever it held before.
        if (adBean.isNullId()) {
            mAdListener?.onError(
                AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId, AdErrorCode.AD_ID_NULL
            )
            return
        }
        // Assigned before the ad is built because every callback below reports this id.
        mAdCodeId = adBean.adCodeId
        // Local to this load and captured by both listeners, so each new request starts as not
        // completed until onVideoComplete sets it.
        var hasComplete = false
        mAdData = UnifiedInterstitialAD(activity, mAdCodeId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
            }

            override fun onVideoCached() {
            }

            // The platform's error code and message are appended to AD_DATA_EMPTY so the caller
            // sees both.
            override fun onNoAD(adRerror: AdError?) {
                mAdListener?.onError(AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                    AdErrorCode.AD_DATA_EMPTY.addError(adRerror?.errorCode, adRerror?.errorMsg)
                )
            }

            override fun onADOpened() {
            }

            override fun onADExposure() {
                mAdListener?.onShow(
                    AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADClicked() {
                mAdListener?.onClick(
                    AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADLeftApplication() {
            }

            override fun onADClosed() {
                // closed before the video finished counts as a skip
                if (!hasComplete)
                    mAdListener?.onSkip(
                        AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.YLH.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                mAdListener?.onClosed(
                    AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId 
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )

            }

            override fun onRenderSuccess() {
                // Branches on the adBean captured at load time: bid requests report a winning bid
                // with the ecpm (0 if absent), and other requests report load success.
                if (adBean.isBid) {
                    mAdListener?.onBid(
                        AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        IBidRespond().apply {
                            result = true
                            maxPrice = mAdData?.ecpm?.toFloat() ?: 0.0f
                        }
                    )
                } else {
                    mAdListener?.onLoadSuccess(
                        AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.YLH.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                }
            }

            override fun onRenderFail() {
                mAdListener?.onError(
                    AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId, AdErrorCode.AD_RENDER_FAIL
                )
            }
        })
                .apply {

                    // The media listener contributes only video errors and the completion flag
                    // that onADClosed uses to tell a skip from a full view.
                    setMediaListener(object: UnifiedInterstitialMediaListener{
                        override fun onVideoPageOpen() {
                        }

                        override fun onVideoError(error: AdError?) {
                            mAdListener?.onError(
                                AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                                AdErrorCode.AD_VIDEO_ERROR.addError(error?.errorCode, error?.errorMsg)
                            )
                        }

                        override fun onVideoLoading() {
                        }

                        override fun onVideoInit() {
                        }

                        override fun onVideoPause() {
                        }

                        override fun onVideoStart() {
                        }

                        override fun onVideoReady(duration: Long) {
                        }

                        override fun onVideoComplete() {
                            hasComplete = true
                        }

                        override fun onVideoPageClose() {
                        }

                    })
                }
        // The new ad is handed to setAdnLoader before loadFullScreenAD starts the request, and
        // results then arrive through the listeners above.
        setAdnLoader(mAdData)
        mAdData?.loadFullScreenAD()
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        if (mAdData?.isValid == true) {
            mAdData?.showFullScreenAD(activity)
        } else {
            // An empty id is reported when no load ever set mAdCodeId, which avoids reading the
            // lateinit property uninitialized.
            mAdListener?.onError(AdPlatform.YLH, AdType.FULL_SCREEN_VIDEO, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
        }
    }


    /**
     * Uses the same check as showAd, so an ad reported as available is one that showAd will try to
     * display.
     */
    override fun isAvailable(): Boolean = mAdData?.isValid == true

    override fun destroy() {
        mAdData?.destroy()
        // Cleared so that isAvailable returns false and showAd reports AD_INVALID until the next
        // load creates a new ad.
        mAdData = null
    }
}
