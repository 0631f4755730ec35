/*
 * Loads a full-width, auto-height native express feed ad, either directly or as a bidder, and
 * forwards its events to the shared IAdListener. When bidding, bidAd calls loadFeed, whose
 * onADLoaded stores the ad in mAdData and answers onBid with its ecpm. The caller then calls
 * either loadAd, which reports the stored ad as loaded and sends a win notice, or bidAdFail, which
 * sends a loss notice. Without bidding, loadAd calls loadFeed directly and onADLoaded reports
 * onLoadSuccess. showAd puts the stored view into a container and renders it, and destroy releases
 * it.
 */
package com.tornenia.adylh.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.constants.AdPatternType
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

class YlhFeedAdLoader : XyAdLoader() {

    /**
     * Holds the first ad from the last successful load. It is set only in onADLoaded and cleared
     * by destroy, and every AdShowInfo and every win or loss notice reads its ecpm.
     */
    var mAdData: NativeExpressADView? = null
    /**
     * Assigned only in loadFeed, after the id check, so it stays uninitialized until a load has
     * started; showAd guards it with isInitialized.
     */
    lateinit var mAdCodeId: String

    override fun isAvailable(): Boolean {
        return mAdData != null && mAdData!!.isValid
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // In bid mode the ad was already fetched through bidAd, so this reports the stored mAdData
        // as loaded instead of loading it again.
        if (adBean.isBid) {//竞价
            mAdListener?.onLoadSuccess(
                AdPlatform.YLH, AdType.FEED, adBean.adCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.YLH.NAME
                    adCodeId = adBean.adCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = mAdData
                }
            )

            // 竞价胜出时通知优量汇，最高竞败价不低于 0
            val expectCostPrice: Long = mAdData?.ecpm?.toLong() ?: -1L
            // The loss floor is 10 below the own price and is clamped at zero. An ecpm of 500
            // gives 500 and 490, and an ecpm of 5 gives 5 and 0. With no ad the price falls back
            // to -1 and the floor to 0.
            val highestLossPrice: Long = expectCostPrice - 10
            mAdData?.sendWinNotification(
                mutableMapOf<String, Any>().apply {
                    put("expectCostPrice", expectCostPrice)
                    put("highestLossPrice", if (highestLossPrice < 0L) 0L else highestLossPrice)
                }
            )
        } else {
            loadFeed(activity, adBean)
        }
    }


    private fun loadFeed(activity: Activity, adBean: AdBean) {
        // An empty id is reported as AD_ID_NULL and no request is made, which leaves mAdCodeId
        // unset.
        if (adBean.isNullId()) {
            mAdListener?.onError(
                AdPlatform.YLH,
                AdType.FEED,
                adBean.adCodeId,
                AdErrorCode.AD_ID_NULL
            )
            return
        }
        mAdCodeId = adBean.adCodeId

        val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        // Each call builds a new NativeExpressAD whose listener closes over adBean, so the isBid
        // value at load time decides whether onADLoaded answers with onBid or with onLoadSuccess.
        NativeExpressAD(activity, adSize, mAdCodeId, object : NativeExpressAD.NativeExpressADListener {

            override fun onNoAD(p0: AdError?) {
                mAdListener?.onError(
                    AdPlatform.YLH,
                    AdType.FEED,
                    mAdCodeId,
                    AdErrorCode.AD_DATA_EMPTY.addError(p0?.errorCode, p0?.errorMsg),
                )
            }

            override fun onADLoaded(p0: MutableList<NativeExpressADView>?) {

                // A null or empty list is reported as AD_DATA_EMPTY with no ad stored.
                if (p0 == null || p0.isEmpty()) {
                    mAdListener?.onError(
                        AdPlatform.YLH, AdType.FEED, mAdCodeId, AdErrorCode.AD_DATA_EMPTY.addError(
                            msg = "onADLoaded list为空"
                        )
                    )
                    return
                }
                // Only the first view is kept, matching the count of 1 passed to loadAD.
                mAdData = p0[0]
                setAdnLoader(
                    mAdData
                )
                if (adBean.isBid) {
                    mAdListener?.onBid(
                        AdPlatform.YLH,
                        AdType.FEED,
                        mAdCodeId,
                        IBidRespond().apply {
                            result = true
                            // A missing ecpm is bid as 0.
                            maxPrice = mAdData?.ecpm?.toFloat() ?: 0F
                        }
                    )
                } else {
                    mAdListener?.onLoadSuccess(
                        AdPlatform.YLH, AdType.FEED, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.YLH.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                }
            }

            // Render results arrive only after showAd has called render().
            override fun onRenderFail(p0: NativeExpressADView?) {
                mAdListener?.onError(
                    AdPlatform.YLH, AdType.FEED, mAdCodeId, AdErrorCode.AD_RENDER_FAIL
                )
            }

            override fun onRenderSuccess(p0: NativeExpressADView?) {
            }

            // Exposure, click and close each report the current mAdData, not the view passed to
            // the callback.
            override fun onADExposure(p0: NativeExpressADView?) {
                mAdListener?.onShow(
                    AdPlatform.YLH, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADClicked(p0: NativeExpressADView?) {
                mAdListener?.onClick(
                    AdPlatform.YLH, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onADLeftApplication(p0: NativeExpressADView?) {
            }

            override fun onADClosed(p0: NativeExpressADView?) {
                mAdListener?.onClosed(
                    AdPlatform.YLH, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.YLH.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

        }).loadAD(1)
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Covers ads that were never loaded, were destroyed or have expired. The id falls back to
        // an empty one because mAdCodeId may never have been assigned.
        if (mAdData == null || !mAdData!!.isValid) {
            mAdListener?.onError(
                AdPlatform.YLH, AdType.FEED, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID
            )
            return
        }
        // The media listener is attached only to video-pattern ads, and before render(), so that
        // video errors reach mAdListener.
        if (mAdData?.boundData != null && mAdData?.boundData?.adPatternType == AdPatternType.NATIVE_VIDEO) {
            setListener(activity, adContainer, mAdListener)
        }
        // Clearing the container first leaves exactly this ad view in it, and the view is rendered
        // only after it has been added.
        adContainer?.removeAllViews()
        adContainer?.visibility = View.VISIBLE
        adContainer?.addView(mAdData)
        mAdData?.render()
    }

    private fun setListener(
        activity: Activity?, adContainer: FrameLayout?, adListener: IAdListener?
    ) {
        mAdData?.setMediaListener(object : NativeExpressMediaListener {
            override fun onVideoInit(p0: NativeExpressADView?) {
            }

            override fun onVideoLoading(p0: NativeExpressADView?) {
            }

            override fun onVideoCached(p0: NativeExpressADView?) {
            }

            override fun onVideoReady(p0: NativeExpressADView?, p1: Long) {
            }

            override fun onVideoStart(p0: NativeExpressADView?) {
            }

            override fun onVideoPause(p0: NativeExpressADView?) {
            }

            override fun onVideoComplete(p0: NativeExpressADView?) {
            }

            // Only video errors are forwarded. mAdCodeId is assigned by this point, because
            // mAdData only exists after loadFeed has set the id.
            override fun onVideoError(p0: NativeExpressADView?, p1: AdError?) {
                adListener?.onError(
                    AdPlatform.YLH, AdType.FEED, mAdCodeId, AdErrorCode.AD_VIDEO_ERROR.addError(
                        p1?.errorCode, p1?.errorMsg
                    )
                )
            }

            override fun onVideoPageOpen(p0: NativeExpressADView?) {
            }

            override fun onVideoPageClose(p0: NativeExpressADView?) {
            }
        })
    }

    override fun destroy() {
        // After this, isAvailable returns false and showAd reports AD_INVALID until a new load
        // succeeds.
        mAdData?.destroy()
        mAdData = null
    }

    /**
     * 参与bid竞价，此时不能有广告展示
     * @param adBean adBean
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // Only bid-flagged beans load an ad here. Others answer at once with result false and
        // their configured adPrice, without requesting anything.
        if (adBean.isBid) {
            loadFeed(activity, adBean)
        } else {
            mAdListener?.onBid(
                AdPlatform.YLH,
                AdType.FEED,
                adBean.adCodeId,
                IBidRespond().apply {
                    result = false
                    maxPrice = adBean.adPrice
                }
            )
        }
    }

    /**
     * 通知此平台，他没竞价上，加价，丢弃
     * @param adBean AdBean
     */
    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            val winPrice: Map<String, Any> = mutableMapOf<String, Any>().apply {
                // The reported winning price is the own ecpm plus 30, so an ecpm of 500 sends 530.
                // With no ad the map holds 30, but the notice is skipped because mAdData is null.
                put("winPrice", (mAdData?.ecpm ?: 0) + 30)
                put("lossReason", -1)
                put("adnId", "WinAdnID")
            }
            mAdData?.sendLossNotification(winPrice);
        }
    }
}
