/*
 * Fetches and shows a full-screen video ad from the Ks ad SDK, fitted to the XyAdLoader
 * bid-then-load-then-show flow. In bid mode bidAd fetches the ad and offers its ecpm as the bid,
 * and loadAd then only hands back the cached ad. Otherwise bidAd answers at once with a
 * non-bidding reply and loadAd does the fetch. The fetched ad lives in mAdData, which availability
 * checks, showing and loss reporting all read. mAdId is set only by a fetch that passed the id
 * check, so everything that reads it depends on that fetch having run first.
 */
package com.tornenia.adks.ad

import android.app.Activity
import android.widget.FrameLayout

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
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
import kotlin.math.max

class KsFullScreenVideoAdLoader : XyAdLoader() {

    /**
     * Reading this before a fetch has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var mAdId: String
    /**
     * Holds the first ad from the latest successful load. It is null before any load and after
     * destroy.
     */
    var mAdData: KsFullScreenVideoAd? = null

    private fun loadFullScreenVideoAd(adBean: AdBean) {
        // mAdId is not assigned yet at this point, so the error carries adBean.adCodeId directly.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.KS, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdId = adBean.adCodeId
        // The id is parsed with toLong, so an id that is not a decimal number throws here before
        // any request is sent.
        val scene: KsScene =
            KsScene.Builder(mAdId.toLong())
                .setBackUrl(adBean.backRouterUrl)
                .screenOrientation(1)
                .build()

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                mAdListener?.onError(
                    AdPlatform.KS,
                    AdType.FULL_SCREEN_VIDEO,
                    mAdId, AdErrorCode.AD_LOAD_FAIL.addError(code, msg)
                )
            }

            override fun onFullScreenVideoAdLoad(list: List<KsFullScreenVideoAd>?) {
                // A null or empty result is reported as AD_DATA_EMPTY and leaves mAdData
                // unchanged.
                if (list.isNullOrEmpty()) {
                    mAdListener?.onError(
                        AdPlatform.KS,
                        AdType.FULL_SCREEN_VIDEO,
                        mAdId, AdErrorCode.AD_DATA_EMPTY.addError(msg = "onFullScreenVideoAdLoad list为空")
                    )
                    return
                }
                // Only the first ad is kept, and any further ads in the list are dropped.
                mAdData = list[0]
                setAdnLoader(mAdData)
                // In bid mode the ad's ecpm becomes the offered price, falling back to 0 when ecpm
                // is null. Otherwise the load is reported as a success right away.
                if (adBean.isBid) {
                    mAdListener?.onBid(
                        AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                        adBean.adCodeId,
                        IBidRespond().apply {
                            result = true
                            maxPrice = mAdData?.ecpm?.toFloat() ?: 0f
                        }
                    )
                } else {
                    mAdListener?.onLoadSuccess(
                        AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                        mAdId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.KS.NAME
                            adCodeId = mAdId
                            ecpm = mAdData?.ecpm?.toFloat()
                            adData = mAdData
                        }
                    )
                }
            }

            // This callback is deliberately left empty.
            override fun onFullScreenVideoResult(results: List<KsFullScreenVideoAd>?) {
                //nothing
            }
        })
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // When the slot does not bid, no request is made. The reply is result = false with the
        // configured adPrice, and the actual fetch waits for loadAd.
        if (adBean.isBid) {
            loadFullScreenVideoAd(adBean)
        } else {
            mAdListener?.onBid(AdPlatform.KS, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId, IBidRespond().apply {
                result = false
                maxPrice = adBean.adPrice
            })
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            val reason = AdExposureFailedReason()
            // The reported winning price is this ad's ecpm plus 30, so an ecpm of 500 reports 530,
            // and a missing ecpm reports 30.
            reason.winEcpm = (mAdData?.ecpm?.toInt() ?: 0) + 30
            mAdData?.reportAdExposureFailed(2, reason)
        }
    }


    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // In bid mode the ad was already fetched during bidAd, so success is reported from the
        // cached mAdData without a new request.
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(
                AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                mAdId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdId
                    ecpm = mAdData?.ecpm?.toFloat()
                    adData = mAdData
                }
            )
        } else {
            loadFullScreenVideoAd(adBean)
        }
    }

    private fun setListener(activity: Activity?) {
        // Forwards click, dismiss, skip and play-error events to mAdListener, with each AdShowInfo
        // built from the current mAdData. It is attached in showAd just before playback.
        mAdData?.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClicked() {
                mAdListener?.onClick(
                    AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                    mAdId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onPageDismiss() {
                mAdListener?.onClosed(
                    AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                    mAdId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            override fun onSkippedVideo() {
                mAdListener?.onSkip(
                    AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                    mAdId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdId
                        ecpm = mAdData?.ecpm?.toFloat()
                        adData = mAdData
                    }
                )
            }

            // Play end and play start are not forwarded.
            override fun onVideoPlayEnd() {

            }

            // The SDK's first code becomes the error code, and the extra code is passed as the
            // message text.
            override fun onVideoPlayError(def: Int, ext: Int) {
                mAdListener?.onError(
                    AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                    mAdId, AdErrorCode.AD_VIDEO_ERROR.addError(def, ext.toString())
                )
            }

            override fun onVideoPlayStart() {
            }
        })
    }

    override fun isAvailable(): Boolean {
        // An ad counts as available only once loaded and while the SDK still reports it as
        // enabled.
        return mAdData != null && mAdData!!.isAdEnable
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        if (mAdData?.isAdEnable == true) {
            setListener(activity)
            val videoPlayConfig = KsVideoPlayConfig.Builder()
                .showLandscape(false) //false :竖屏 true :横屏
                .build()
            if (mAdBean?.isBid == true) {
                // The bid price passed on is the ecpm, and the second price is ecpm minus 10,
                // floored at 0. For example, 500 gives 490, 5 gives 0, and a missing ecpm gives -1
                // and 0.
                val ecpm = mAdData?.ecpm?.toLong() ?: -1L
                mAdData?.setBidEcpm(ecpm, max(0L, ecpm - 10))
            }
            mAdData?.showFullScreenVideoAd(activity, videoPlayConfig)
        } else {
            // A missing or no longer enabled ad is reported as AD_INVALID instead of being shown.
            mAdListener?.onError(
                AdPlatform.KS, AdType.FULL_SCREEN_VIDEO,
                mAdId, AdErrorCode.AD_INVALID
            )
        }
    }

    override fun destroy() {
        // Only the local reference is dropped, so isAvailable returns false and showAd reports
        // AD_INVALID afterwards.
        mAdData = null
    }

}
