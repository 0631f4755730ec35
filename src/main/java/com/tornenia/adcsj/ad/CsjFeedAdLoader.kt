/*
 * Loads one native express feed ad through TTAdSdk, renders it into a caller's FrameLayout and
 * passes each SDK event on to mAdListener, tagged CSJ and FEED. loadAd builds an AdSlot, requests
 * a single ad, keeps the first result in mAdData and reports onLoadSuccess. showAd checks that the
 * ad is ready, attaches the dislike and interaction callbacks in setListener, then calls render;
 * the render success callback is what puts the view on screen. mAdData and mAdCodeId are shared
 * across these steps, so a successful loadAd must come before showAd, and destroy releases
 * mAdData. bidAd answers with result false every time.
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

class CsjFeedAdLoader : XyAdLoader() {

    /**
     * Null until onNativeExpressAdLoad delivers an ad, and null again after destroy. Every event
     * reads its mediationManager.showEcpm to fill AdShowInfo.
     */
    var mAdData: TTNativeExpressAd? = null

    /**
     * Read on each loadAd call: true requests TTAdLoadType.PRELOAD and false requests
     * TTAdLoadType.LOAD.
     */
    var preLoad: Boolean = true
    /**
     * Set only after loadAd passes the id check. Reading it earlier throws; the error path in showAd
     * checks whether it is initialized first.
     */
    lateinit var mAdCodeId: String

    /**
     * Always reports result false, with maxPrice copied from adBean.adPrice, so this loader never
     * claims the bid at any price.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        mAdListener?.onBid(AdPlatform.CSJ, AdType.FEED, adBean.adCodeId,
            IBidRespond().also {
                it.result = false
                it.maxPrice = adBean.adPrice
            })
    }

    override fun destroy() {
        // Destroys the SDK object and then drops the reference, so isAvailable and the showAd
        // guard both fail until the next load.
        mAdData?.destroy()
        mAdData = null
    }

    override fun isAvailable(): Boolean {
        // A null anywhere in the chain, including before any load, gives false rather than
        // throwing.
        return mAdData?.mediationManager?.isReady == true
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // This check runs before mAdCodeId is assigned, so the error reports adBean.adCodeId
        // directly and mAdCodeId stays unset on this path.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.FEED, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        // AdBean sizes are in pixels and go through pxToDp before reaching the slot. The ad count
        // of 1 matches taking only ads[0] on load.
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdCodeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(adBean.withPx.pxToDp(), adBean.heightPx.pxToDp())
            .setAdLoadType(if (preLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
            .build()
        // A new TTAdNative is created from the given activity on every load.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                // Wraps the SDK's numeric code and message into AD_LOAD_FAIL.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    mAdListener?.onError(
                        AdPlatform.CSJ,
                        AdType.FEED,
                        mAdCodeId,
                        AdErrorCode.AD_LOAD_FAIL.addError(errorCode, errorMsg)
                    )
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    // An empty result counts as a failure, and mAdData keeps whatever value it
                    // held before.
                    if (ads.isEmpty()) {
                        mAdListener?.onError(
                            AdPlatform.CSJ,
                            AdType.FEED,
                            mAdCodeId,
                            AdErrorCode.AD_DATA_EMPTY.addError(msg = "onNativeExpressAdLoad list为空")
                        )
                        return
                    }
                    // Only the first ad is kept, and setAdnLoader receives it before success is
                    // reported.
                    mAdData = ads[0]
                    setAdnLoader(mAdData)
                    //转发加载成功事件
                    mAdListener?.onLoadSuccess(
                        AdPlatform.CSJ, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        // The ecpm string goes through toFloatOrNull, so "12.5" becomes 12.5f,
                        // while a missing or non-numeric value becomes null instead of throwing.
                        ecpm = mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        slotId = mAdData?.mediationManager?.showEcpm?.slotId
                        abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                        segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                        biddingType = mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                        errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                    }
                    )
                }
            }
        )
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Uses the same readiness test as isAvailable. If loadAd never got past its id check,
        // mAdCodeId is uninitialized and an empty string is reported instead.
        if (mAdData?.mediationManager?.isReady != true) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.FEED, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
            return
        }
        // Callbacks are attached before render so that the render outcome reaches onRenderSuccess
        // or onRenderFail.
        setListener(activity, adContainer)
        mAdData?.render() //调用render开始渲染广告
    }

    private fun setListener(activity: Activity?, adContainer: FrameLayout?) {
        //广告关闭（不喜欢）监听
        mAdData?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            // When the user dislikes the ad, the container is cleared and hidden, and onClosed
            // carries the same AdShowInfo fields as the other events.
            override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                adContainer?.removeAllViews()
                adContainer?.visibility = View.GONE
                mAdListener?.onClosed(
                    AdPlatform.CSJ, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        slotId = mAdData?.mediationManager?.showEcpm?.slotId
                        abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                        segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                        biddingType = mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                        errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                    }
                )
            }

            override fun onCancel() {
            }

        })

        //广告交互监听
        mAdData?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            // Click events are reported with a fresh AdShowInfo snapshot built from the current
            // showEcpm.
            override fun onAdClicked(p0: View?, p1: Int) {
                mAdListener?.onClick(
                    AdPlatform.CSJ, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        slotId = mAdData?.mediationManager?.showEcpm?.slotId
                        abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                        segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                        biddingType = mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                        errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                    }
                )
            }

            // Forwards the SDK's impression callback as onShow.
            override fun onAdShow(p0: View?, p1: Int) {
                mAdListener?.onShow(
                    AdPlatform.CSJ, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        slotId = mAdData?.mediationManager?.showEcpm?.slotId
                        abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                        segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                        biddingType = mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                        errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                    }
                )
            }

            // Passes the SDK's render code and message through AD_RENDER_FAIL.
            override fun onRenderFail(p0: View?, msg: String?, code: Int) {
                mAdListener?.onError(
                    AdPlatform.CSJ,
                    AdType.FEED,
                    mAdCodeId,
                    AdErrorCode.AD_RENDER_FAIL.addError(code, msg)
                )
            }

            // Prefers the view handed in by the callback and falls back to expressAdView. If both
            // are null, AD_RENDER_FAIL is reported with no SDK detail.
            override fun onRenderSuccess(view: View?, p1: Float, p2: Float) {
                val container: View? = view ?: mAdData?.expressAdView
                if (container != null) {
                    // Clearing first leaves only this ad in the container. Setting VISIBLE undoes
                    // a GONE left by an earlier dislike.
                    adContainer?.removeAllViews()
                    adContainer?.visibility = View.VISIBLE
                    adContainer?.addView(container)
                } else {
                    mAdListener?.onError(AdPlatform.CSJ, AdType.FEED, mAdCodeId, AdErrorCode.AD_RENDER_FAIL)
                }
            }
        })
    }
}
