/*
 * Loads one KsAdSDK interstitial ad, shows it, and reports the results to the IAdListener held by
 * the XyAdLoader base class. In bidding mode, bidAd makes the request and reports the ad's ecpm
 * through onBid, and a later loadAd only reports success with the cached ad. Outside bidding,
 * bidAd declines at the configured price and loadAd makes the request. Both paths store the first
 * returned ad in mAdData, which isAvailable, showAd and the interaction callbacks read and which
 * destroy clears. showAd needs an earlier successful load and reports AD_INVALID without one.
 */
package com.tornenia.adks.ad

import android.app.Activity
import android.widget.FrameLayout

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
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

class KsInsertAdLoader : XyAdLoader() {

    /**
     * Holds the most recently loaded ad. It is null before any load and after destroy, and it
     * keeps its old value when a later load fails or returns nothing.
     */
    var mAdData: KsInterstitialAd? = null
    /**
     * Set only in loadInsertAd, after the id check. loadAd in bid mode reads it without a guard,
     * so bidAd must have started a load first or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdCodeId: String

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        if (adBean.isBid) {
            // Bidding mode sends the real request now, so the bid can carry the loaded ad's ecpm.
            loadInsertAd(adBean)
        } else {
            // Outside bidding, this declines with the configured adPrice, and the request waits
            // for loadAd.
            mAdListener?.onBid(
                AdPlatform.KS,
                AdType.INSERT,
                adBean.adCodeId,
                IBidRespond().apply {
                    result = false
                    maxPrice = adBean.adPrice
                }
            )
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        val reason = AdExposureFailedReason().apply {
            // Reports a winning ecpm 30 above this ad's own. For example, ecpm 500 gives 530. With
            // no ad loaded the report below is skipped, because it is a safe call on a null
            // mAdData.
            winEcpm = (mAdData?.ecpm ?: 0) + 30
        }
        mAdData?.reportAdExposureFailed(2, reason)
    }

    override fun destroy() {
        mAdData = null
    }

    override fun isAvailable(): Boolean {
        return mAdData != null
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // The ad was already fetched during bidAd, so this only reports success. If that fetch
        // returned nothing, ecpm and adData are null here.
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(
                AdPlatform.KS, AdType.INSERT, mAdCodeId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = mAdData
                }
            )
        } else {
            loadInsertAd(adBean)
        }
    }

    private fun loadInsertAd(adBean: AdBean) {
        // A missing id fails fast, before mAdCodeId is assigned.
        if (adBean.isNullId()) {
            mAdListener?.onError(
                AdPlatform.KS, AdType.INSERT, adBean.adCodeId,
                AdErrorCode.AD_ID_NULL
            )
            return
        }
        mAdCodeId = adBean.adCodeId
        // The code id must be numeric, because toLong throws NumberFormatException otherwise and
        // nothing here catches it.
        val scene = KsScene.Builder(mAdCodeId.toLong())
            .setBackUrl(adBean.backRouterUrl)
            .screenOrientation(1)
            .build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, object : KsLoadManager.InterstitialAdListener {

            override fun onError(errorCode: Int, errorMsg: String?) {
                mAdListener?.onError(
                    AdPlatform.KS, AdType.INSERT, mAdCodeId,
                    AdErrorCode.AD_LOAD_FAIL.addError(
                        code = errorCode,
                        msg = errorMsg
                    )
                )
            }

            override fun onInterstitialAdLoad(list: MutableList<KsInterstitialAd>?) {
                // A null or empty list is reported as AD_DATA_EMPTY, and any earlier mAdData is
                // left in place.
                if (list.isNullOrEmpty()) {
                    mAdListener?.onError(
                        AdPlatform.KS, AdType.INSERT, mAdCodeId,
                        AdErrorCode.AD_DATA_EMPTY.addError(msg = "onInterstitialAdLoad list为空")
                    )
                    return
                }
                // Only the first ad is kept, and any extra ads in the list are ignored.
                mAdData = list[0]
                setAdnLoader(mAdData)
                if (adBean.isBid) {
                    mAdListener?.onBid(
                        AdPlatform.KS,
                        AdType.INSERT,
                        adBean.adCodeId,
                        IBidRespond().apply {
                            result = true
                            // The bid price is the ad's ecpm as a Float, or 0 when the ad has no
                            // ecpm.
                            maxPrice = mAdData?.ecpm?.toFloat() ?: 0F
                        }
                    )
                } else {
                    mAdListener?.onLoadSuccess(
                        AdPlatform.KS, AdType.INSERT, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.KS.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                }
            }

            override fun onRequestResult(result: Int) {
            }

        })
    }

    override fun showAd(
        activity: Activity?,
        adContainer: FrameLayout?,
        listener: IAdListener?
    ) {
        super.showAd(activity, adContainer, listener)
        if (mAdData == null) {
            mAdListener?.onError(
                AdPlatform.KS, AdType.INSERT, if (::mAdCodeId.isInitialized) mAdCodeId else "",
                AdErrorCode.AD_INVALID
            )
            return
        }
        // The interaction listener is attached before showInterstitialAd, so the show callback can
        // reach it.
        setListener(activity)
        val adBean = mAdBean
        if (adBean != null && adBean.isBid) {
            // A missing ecpm becomes -1, which passes -1 as the winning price and 0 as the
            // runner-up. An ecpm of 300 gives 300 and 290.
            val ecpm = mAdData?.ecpm?.toLong() ?: -1
            // winning price is the own ecpm, the runner-up is 10 below it and never negative
            mAdData?.setBidEcpm(ecpm, (ecpm - 10).let { if (it < 0) 0L else it })
        }
        mAdData?.showInterstitialAd(activity, KsVideoPlayConfig.Builder().build())
    }

    private fun setListener(activity: Activity?) {
        // Each callback builds a new AdShowInfo from the current mAdData and mAdCodeId, so it
        // reflects whatever ad is loaded when the callback fires.
        mAdData?.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {

            override fun onAdClicked() {
                mAdListener?.onClick(
                    AdPlatform.KS, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onAdClosed() {
                mAdListener?.onClosed(
                    AdPlatform.KS, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onAdShow() {
                mAdListener?.onShow(
                    AdPlatform.KS, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            // Page dismissal is reported as onClosed, the same as onAdClosed, so the listener sees
            // a close from either callback.
            override fun onPageDismiss() {
                mAdListener?.onClosed(
                    AdPlatform.KS, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onSkippedAd() {
                mAdListener?.onSkip(
                    AdPlatform.KS, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onVideoPlayEnd() {

            }

            // IAdListener errors carry one code and a message, so the second SDK code is passed as
            // the message string.
            override fun onVideoPlayError(code: Int, code2: Int) {
                mAdListener?.onError(
                    AdPlatform.KS, AdType.INSERT, mAdCodeId,
                    AdErrorCode.AD_VIDEO_ERROR.addError(code = code, msg = code2.toString())
                )
            }

            override fun onVideoPlayStart() {

            }

        })
    }

}
