/*
 * Loads a KS splash ad and shows it for the XyAdLoader contract, forwarding SDK results to
 * mAdListener. For bidding beans, bidAd loads the ad and reports its eCPM through onBid, and a
 * later loadAd only reports success from the cached mAdData. For non-bidding beans, bidAd declines
 * the bid and loadAd does the real load. showAd then needs an enabled mAdData, sets the bid
 * prices, and puts the SDK view into the container. Both mAdCodeId and mAdData are filled by
 * loadSplashAd, so showing or reporting expects a load to have finished first.
 */
package com.tornenia.adks.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

class KsSplashAdLoader : XyAdLoader() {

    /**
     * Assigned only after loadSplashAd passes the id check, so reading it earlier throws; showAd
     * guards with isInitialized for that reason.
     */
    lateinit var mAdCodeId: String
    /**
     * Null until a load succeeds and again after destroy; isAvailable and showAd both gate on it.
     */
    var mAdData: KsSplashScreenAd? = null

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // A bidding bean loads now so a real eCPM can be bid. Otherwise onBid answers result false
        // at the bean's configured price, and the load waits for loadAd.
        if (adBean.isBid) {
            loadSplashAd(adBean)
        } else {
            mAdListener?.onBid(AdPlatform.KS, AdType.SPLASH, adBean.adCodeId, IBidRespond().apply {
                result = false
                maxPrice = adBean.adPrice
            })
        }
    }

    private fun loadSplashAd(bean: AdBean) {
        // An empty id reports AD_ID_NULL and returns before mAdCodeId is assigned, leaving it
        // uninitialized.
        if (bean.isNullId()) {
            mAdListener?.onError(AdPlatform.KS, AdType.SPLASH, bean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = bean.adCodeId
        // The code id must parse as a Long; a non-numeric id makes toLong throw
        // NumberFormatException before any SDK call.
        val scene = KsScene.Builder(mAdCodeId.toLong())
            .setBackUrl(bean.backRouterUrl)
            .screenOrientation(1)
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene.build(), object : KsLoadManager.SplashScreenAdListener {
            override fun onError(errorCode: Int, errorMsg: String?) {
                mAdListener?.onError(
                    AdPlatform.KS,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdErrorCode.AD_LOAD_FAIL.addError(errorCode, errorMsg)
                )
            }

            override fun onRequestResult(resultCode: Int) {

            }

            // The SDK may pass null here; it is stored as is, so a bid then reports maxPrice 0f
            // through the elvis fallback.
            override fun onSplashScreenAdLoad(splashAd: KsSplashScreenAd?) {
                mAdData = splashAd
                setAdnLoader(mAdData)
                // bean is the one captured when the load started, so the same load answers either
                // onBid or onLoadSuccess, never both.
                if (bean.isBid) {
                    mAdListener?.onBid(
                        AdPlatform.KS,
                        AdType.SPLASH,
                        bean.adCodeId,
                        IBidRespond().apply {
                            result = true
                            maxPrice = mAdData?.getECPM()?.toFloat() ?: 0f
                        }
                    )
                } else {
                    mAdListener?.onLoadSuccess(
                        AdPlatform.KS,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.KS.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.getECPM()?.toFloat()
                            adData = mAdData
                        }
                    )
                }
            }
        })
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            // The reported winning price is this ad's eCPM plus 30, for example 500 becomes 530.
            // With no ad loaded it is 30, and the report call is skipped by the safe call.
            val winEcpm = (mAdData?.getECPM() ?: 0) + 30
            mAdData?.reportAdExposureFailed(2, AdExposureFailedReason().apply { this.winEcpm = winEcpm })
        }
    }

    override fun destroy() {
        mAdData = null
    }

    override fun isAvailable(): Boolean {
        // False when nothing is loaded or when the SDK marks the ad disabled.
        return mAdData?.isAdEnable ?: false
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // For a bid bean the ad was already fetched in bidAd, so this only republishes the cached
        // result; it relies on that earlier load having set mAdCodeId.
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(
                AdPlatform.KS,
                AdType.SPLASH,
                mAdCodeId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.getECPM()?.toFloat()
                    adData = mAdData
                }
            )
        } else {
            loadSplashAd(adBean)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        if (null == mAdData || (!mAdData!!.isAdEnable)) {
            // Falls back to the bean's id, or an empty string, when no load ever set mAdCodeId, so
            // the error report cannot throw.
            val codeId = if (::mAdCodeId.isInitialized) mAdCodeId else (mAdBean?.adCodeId ?: "")
            mAdListener?.onError(AdPlatform.KS, AdType.SPLASH, codeId, AdErrorCode.AD_INVALID)
            return
        }

        if (null != mAdBean && mAdBean!!.isBid) {
            val ksEcpm = mAdData?.getECPM()?.toLong() ?: -1L
            // Passes the eCPM and that value minus 10, floored at 0. For example, 500 gives (500,
            // 490) and 5 gives (5, 0).
            mAdData?.setBidEcpm(ksEcpm, (ksEcpm - 10).run { if (this < 0) 0L else this })
        }

        val splashView: View? = mAdData?.getView(activity, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdClicked() {
                mAdListener?.onClick(
                    AdPlatform.KS,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.getECPM()?.toFloat()
                        adData = mAdData
                    }
                )
            }

            // The SDK's natural end of display is reported as a close with closeType "time_out"; a
            // user skip goes to onSkip instead.
            override fun onAdShowEnd() {
                mAdListener?.onClosed(
                    AdPlatform.KS,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.getECPM()?.toFloat()
                        adData = mAdData
                        closeType = "time_out"
                    }
                )
            }

            override fun onAdShowError(code: Int, extra: String?) {
                mAdListener?.onError(AdPlatform.KS, AdType.SPLASH, mAdCodeId, AdErrorCode.AD_SHOW_FAIL.addError(code, extra))
            }

            override fun onAdShowStart() {
                mAdListener?.onShow(
                    AdPlatform.KS,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.getECPM()?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onDownloadTipsDialogCancel() {

            }

            override fun onDownloadTipsDialogDismiss() {

            }

            override fun onDownloadTipsDialogShow() {

            }

            override fun onSkippedAd() {
                mAdListener?.onSkip(
                    AdPlatform.KS,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.getECPM()?.toFloat()
                        adData = mAdData
                    }
                )
            }
        })
        // The view is stretched to fill the container, which is made visible before the view is
        // added.
        splashView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adContainer?.visibility = View.VISIBLE
        adContainer?.addView(splashView)
    }
}
