/*
 * Loads one express banner ad through the CSJ SDK, keeps it in mAdData and later renders it into a
 * caller's FrameLayout, reporting each outcome to the base class's mAdListener. loadAd builds a
 * one-ad slot and stores the first returned ad. showAd checks readiness, attaches the interaction
 * and dislike callbacks, then calls render. onRenderSuccess places the ad view into the container,
 * and a dislike choice empties and hides it. A load must succeed before showAd, and destroy clears
 * mAdData so later shows fail until the next load.
 */
package com.tornenia.adcsj.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader
import com.tornenia.scommon.ext.pxToDp

class CsjBannerAdLoader : XyAdLoader() {
    /**
     * The ad kept from the latest successful load; it is null before any load and after destroy,
     * and then isAvailable returns false.
     */
    var mAdData: TTNativeExpressAd? = null
    /**
     * Set in loadAd before the id check; showAd reports an empty id before any loadAd.
     */
    lateinit var mAdCodeId: String
    /**
     * Read only when loadAd builds the slot, so a change affects later requests only: true marks
     * the request PRELOAD, false marks it LOAD.
     */
    var preLoad: Boolean = true

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        mAdCodeId = adBean.adCodeId
        // When isNullId reports true, no request is made and any ad already in mAdData is left in
        // place.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.BANNER, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        // 组装广告属性
        val adSlot = AdSlot.Builder().setCodeId(mAdCodeId) // 广告位ID
            .setAdCount(1) // 请求广告数量为1条
            .setExpressViewAcceptedSize(
                adBean.withPx.pxToDp(),
                adBean.heightPx.pxToDp()
            ) // 期望模板广告view的size，单位dp
            .setAdLoadType(if (preLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD) // 标注此次的广告请求用途为预加载（当做缓存）还是实时加载
            .build()
        // A new TTAdNative is created from the activity on each call; its callbacks arrive later,
        // after loadAd has returned.
        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                // The SDK's code and message are attached to AD_LOAD_FAIL with addError, so the
                // listener sees the platform's reason.
                mAdListener?.onError(AdPlatform.CSJ, AdType.BANNER, mAdCodeId, AdErrorCode.AD_LOAD_FAIL.addError(code, message))
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // Reads the price data of the first newly loaded ad, which may be null.
                val ecpmInfo = ads?.firstOrNull()?.mediationManager?.showEcpm
                // For a null or empty list ecpmInfo is also null, so the reported id falls back to
                // mAdCodeId.
                if (ads.isNullOrEmpty()) {
                    mAdListener?.onError(AdPlatform.CSJ, AdType.BANNER, ecpmInfo?.slotId ?: mAdCodeId, 
                        AdErrorCode.AD_DATA_EMPTY.addError(msg = "onNativeExpressAdLoad为空"))
                    return
                }
                // Only the first ad is used, matching setAdCount(1).
                mAdData = ads[0]
                // The ad is handed to the base class's setAdnLoader before success is reported.
                setAdnLoader(mAdData)
                mAdListener?.onLoadSuccess(AdPlatform.CSJ, AdType.BANNER, ecpmInfo?.slotId ?: mAdCodeId, 
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = ecpmInfo?.slotId ?: mAdCodeId
                        // The price string is parsed leniently: "12.5" gives 12.5f, and a
                        // non-numeric or missing value gives null.
                        ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        slotId = ecpmInfo?.slotId
                        abTestId = ecpmInfo?.abTestId
                        segmentId = ecpmInfo?.segmentId
                        biddingType = ecpmInfo?.reqBiddingType?.toString()
                        errorMsg = ecpmInfo?.errorMsg
                    })
            }
        })
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // No request is made here; the reply always has result false and maxPrice copied from
        // adBean.adPrice.
        mAdListener?.onBid(AdPlatform.CSJ, AdType.BANNER, adBean.adCodeId, IBidRespond().apply {
            result = false
            maxPrice = adBean.adPrice
        })
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        if (!isAvailable()) {
            // The isInitialized check avoids an UninitializedPropertyAccessException when showAd
            // runs before any loadAd.
            mAdListener?.onError(AdPlatform.CSJ, AdType.BANNER, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
            return
        }
        // Callbacks are attached before render so that the render outcome reaches them.
        setListener(activity, adContainer)
        mAdData?.render()
    }

    /**
     * A null ad or a null mediation manager makes the comparison false, so only an explicit
     * isReady of true counts as available.
     */
    override fun isAvailable(): Boolean = mAdData?.mediationManager?.isReady == true

    override fun destroy() {
        // The SDK ad is destroyed and then dropped, so showAd reports AD_INVALID until the next
        // successful load.
        mAdData?.destroy()
        mAdData = null
    }

    private fun setListener(activity: Activity?, adContainer: FrameLayout?) {
        mAdData?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                // Click, show and close each read showEcpm again when the event fires, so their
                // price data can differ from what was reported at load.
                mAdListener?.onClick(AdPlatform.CSJ, AdType.BANNER, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.CSJ.NAME
                    adCodeId = mAdCodeId
                    val ecpmInfo = mAdData?.mediationManager?.showEcpm
                    ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                    adData = mAdData
                    slotId = ecpmInfo?.slotId
                    abTestId = ecpmInfo?.abTestId
                    segmentId = ecpmInfo?.segmentId
                    biddingType = ecpmInfo?.reqBiddingType?.toString()
                    errorMsg = ecpmInfo?.errorMsg
                })
            }

            override fun onAdShow(view: View?, type: Int) {
                mAdListener?.onShow(AdPlatform.CSJ, AdType.BANNER, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.CSJ.NAME
                    adCodeId = mAdCodeId
                    val ecpmInfo = mAdData?.mediationManager?.showEcpm
                    ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                    adData = mAdData
                    slotId = ecpmInfo?.slotId
                    abTestId = ecpmInfo?.abTestId
                    segmentId = ecpmInfo?.segmentId
                    biddingType = ecpmInfo?.reqBiddingType?.toString()
                    errorMsg = ecpmInfo?.errorMsg
                })
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                mAdListener?.onError(AdPlatform.CSJ, AdType.BANNER,
                    mAdCodeId, AdErrorCode.AD_RENDER_FAIL.addError(code, message)
                )
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // The callback's view is preferred, with expressAdView as the fallback; if both
                // are null the success is turned into AD_RENDER_FAIL.
                val expr = view ?: mAdData?.expressAdView
                if (expr == null) {
                    mAdListener?.onError(AdPlatform.CSJ, AdType.BANNER, mAdCodeId, AdErrorCode.AD_RENDER_FAIL)
                    return
                }
                adContainer?.apply {
                    // The container is cleared first so that a repeated render does not stack
                    // several ad views.
                    removeAllViews()
                    visibility = View.VISIBLE
                    addView(expr)
                }
            }
        })
        // dislike设置
        mAdData?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Any dislike choice, whatever its position or value, empties and hides the
                // container, then reports the ad as closed.
                adContainer?.apply {
                    removeAllViews()
                    visibility = View.GONE
                }
                mAdListener?.onClosed(AdPlatform.CSJ, AdType.BANNER, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.CSJ.NAME
                    adCodeId = mAdCodeId
                    val ecpmInfo = mAdData?.mediationManager?.showEcpm
                    ecpm = ecpmInfo?.ecpm?.toFloatOrNull()
                    adData = mAdData
                    slotId = ecpmInfo?.slotId
                    abTestId = ecpmInfo?.abTestId
                    segmentId = ecpmInfo?.segmentId
                    biddingType = ecpmInfo?.reqBiddingType?.toString()
                    errorMsg = ecpmInfo?.errorMsg
                })
            }

            override fun onCancel() {}
        })
    }
}
