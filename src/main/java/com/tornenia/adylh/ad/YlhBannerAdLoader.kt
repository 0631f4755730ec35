/*
 * Wraps the ad SDK's banner view behind XyAdLoader in two modes, chosen by adBean.isBid. In
 * bidding, bidAd starts the load and the receive callback reports the eCPM as a bid. A win is then
 * followed by loadAd, which reports success from the loaded view and sends a win notice. A loss is
 * followed by bidAdFail, which sends a loss notice. Outside bidding, bidAd answers at once with a
 * lost bid and loadAd does the real load. Every path shares mAdData, and showAd attaches it to a
 * container.
 */
package com.tornenia.adylh.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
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

class YlhBannerAdLoader: XyAdLoader() {

    lateinit var mAdCodeId: String
    /**
     * Replaced on each loadBanner and cleared by destroy. Notifications and reports read it
     * through safe calls, so they send nothing or report a null eCPM once it is null.
     */
    var mAdData: UnifiedBannerView? = null
    var layoutParams: FrameLayout.LayoutParams? = null

    override fun isAvailable(): Boolean {
        return mAdData != null && mAdData?.isValid == true
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        if (adBean.isBid) {
            loadBanner(activity, adBean)
        } else {
            // In non-bidding mode no request is made here. The reply is a lost bid priced at the
            // configured adBean.adPrice, and the load waits for loadAd.
            mAdListener?.onBid(AdPlatform.YLH, AdType.BANNER, adBean.adCodeId,
                IBidRespond().apply {
                    this.result = false
                    this.maxPrice = adBean.adPrice
                }
            )
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            val map = HashMap<String, Any>()
            // Example: an eCPM of 200 gives a winPrice of 230. With no banner this would be 30,
            // but the safe call below then sends nothing.
            val win = if (mAdData != null) mAdData!!.ecpm else 0
            // Reported winning price is our own eCPM plus a fixed margin
            map["winPrice"] = win + 30
            map["lossReason"] = -1
            map["adnId"] = "WinAdnID"
            mAdData?.sendLossNotification(map)
        }
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        if (adBean.isBid) {
            // In bidding mode bidAd has already loaded the banner, so success is reported straight
            // from mAdData without a new request.
            mAdListener?.onLoadSuccess(AdPlatform.YLH, AdType.BANNER, adBean.adCodeId,
                AdShowInfo().apply {
                    this.adPlatform = AdPlatform.YLH.NAME
                    this.adCodeId = adBean.adCodeId
                    this.ecpm = mAdData?.ecpm?.toFloat()
                    this.adData = mAdData
                }
            )
            // Example: an eCPM of 200 gives 200 here and a highestLossPrice of 190, while an eCPM
            // of 5 gives 0. A missing banner gives -1 and 0, though nothing is sent.
            val expectCostPrice = if (mAdData != null) mAdData!!.ecpm.toLong() else -1L
            val map = HashMap<String, Any>()
            map["expectCostPrice"] = expectCostPrice
            // Highest losing price is the winning price minus 10, never below zero
            val hp = expectCostPrice - 10
            map["highestLossPrice"] = if (hp < 0) 0L else hp
            mAdData?.sendWinNotification(map)
        } else {
            loadBanner(activity, adBean)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Failure is reported as AD_INVALID. It uses the code id only if a load ever got far
        // enough to store it.
        if (isAvailable()) {
            adContainer?.removeAllViews()
            adContainer?.visibility = View.VISIBLE
            adContainer?.addView(mAdData, layoutParams)
        } else {
            mAdListener?.onError(AdPlatform.YLH, AdType.BANNER,
                if (::mAdCodeId.isInitialized) mAdCodeId else "",
                AdErrorCode.AD_INVALID)
        }
    }

    private fun loadBanner(activity: Activity, adBean: AdBean) {
        // The early return leaves mAdData and mAdCodeId from any earlier load in place.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.YLH, AdType.BANNER, adBean.adCodeId,
                AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        mAdData = UnifiedBannerView(activity, mAdCodeId, object: UnifiedBannerADListener {
            override fun onADReceive() {
                // In bidding mode this answers bidAd with a winning bid at the banner's eCPM, or 0
                // if that is unavailable. Otherwise it completes loadAd.
                if (adBean.isBid) {
                    mAdListener?.onBid(AdPlatform.YLH, AdType.BANNER, mAdCodeId,
                        IBidRespond().apply {
                            this.result = true
                            this.maxPrice = mAdData?.ecpm?.toFloat()?: 0f
                        }
                    )
                } else {
                    mAdListener?.onLoadSuccess(AdPlatform.YLH, AdType.BANNER, mAdCodeId,
                        AdShowInfo().apply {
                            this.adPlatform = AdPlatform.YLH.NAME
                            this.adCodeId = mAdCodeId
                            this.ecpm = mAdData?.ecpm?.toFloat()
                            this.adData = mAdData
                        }
                    )
                }
            }

            // The SDK error code and message, either of which may be null, are attached to
            // AD_DATA_EMPTY.
            override fun onNoAD(error: AdError?) {
                mAdListener?.onError(AdPlatform.YLH, AdType.BANNER, mAdCodeId,
                    AdErrorCode.AD_DATA_EMPTY.addError(error?.errorCode, error?.errorMsg)
                )
            }

            override fun onADExposure() {
                mAdListener?.onShow(AdPlatform.YLH, AdType.BANNER, mAdCodeId,
                    AdShowInfo().apply {
                        this.adPlatform = AdPlatform.YLH.NAME
                        this.adCodeId = mAdCodeId
                        this.ecpm = mAdData?.ecpm?.toFloat()
                        this.adData = mAdData
                    }
                )
            }

            override fun onADClosed() {
                mAdListener?.onClosed(AdPlatform.YLH, AdType.BANNER, mAdCodeId,
                    AdShowInfo().apply {
                        this.adPlatform = AdPlatform.YLH.NAME
                        this.adCodeId = mAdCodeId
                        this.ecpm = mAdData?.ecpm?.toFloat()
                        this.adData = mAdData
                    }
                )
            }

            override fun onADClicked() {
                mAdListener?.onClick(AdPlatform.YLH, AdType.BANNER, mAdCodeId,
                    AdShowInfo().apply {
                        this.adPlatform = AdPlatform.YLH.NAME
                        this.adCodeId = mAdCodeId
                        this.ecpm = mAdData?.ecpm?.toFloat()
                        this.adData = mAdData
                    }
                )
            }

            override fun onADLeftApplication() {
            }

        })
        // A width of 0 creates no new size, so any layoutParams from an earlier load stay in use.
        if (adBean.withPx != 0) {
            layoutParams = FrameLayout.LayoutParams(adBean.withPx, adBean.heightPx)
        }
        // The view is assigned to mAdData before loadAD runs, so callbacks that read mAdData find
        // it set.
        setAdnLoader(mAdData!!)
        mAdData?.loadAD()
    }

    override fun destroy() {
        // Afterwards isAvailable returns false, and showAd reports AD_INVALID until a new load.
        mAdData?.destroy()
        mAdData = null
    }
}
