/*
 * Loads a single KS feed ad through KsAdSDK, either as a bid or as a plain load, and renders it
 * into a container. In bid mode, bidAd does the load and reports the ad's ECPM through onBid; a
 * later loadAd only reports onLoadSuccess for the ad already held. Outside bid mode, bidAd
 * declines and loadAd does the load. mAdData holds the loaded ad and is shared by showAd,
 * bidAdFail and isAvailable; destroy clears it. showAd attaches the interaction listener and bid
 * prices before rendering, then places the rendered view in the container.
 */
package com.tornenia.adks.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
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

class KsFeedAdLoader : XyAdLoader() {

    /**
     * Set only once the id check in loadFeedAd passes.
     */
    lateinit var mAdCodeId: String
    /**
     * Null until a load returns a non-empty list, and null again after destroy.
     */
    var mAdData: KsFeedAd?= null

    private fun loadFeedAd(adBean: AdBean){
        if(adBean.isNullId()){
            mAdListener?.onError(AdPlatform.KS, AdType.FEED,adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        // The id must parse as a Long, or toLong throws NumberFormatException. adNum(1) requests
        // one ad, and only the first list element is kept.
        val scene = KsScene.Builder(mAdCodeId.toLong())
                .setBackUrl(adBean.backRouterUrl)
                .width(adBean.withPx)
                .height(adBean.heightPx)
                .adNum(1)
                .build();
        val loadManager = KsAdSDK.getLoadManager()
        loadManager.loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            override fun onFeedAdLoad(feedAdList: MutableList<KsFeedAd>?) {
                // A null or empty list is reported as AD_DATA_EMPTY and leaves mAdData as it was.
                if(feedAdList.isNullOrEmpty()){
                    mAdListener?.onError(AdPlatform.KS, AdType.FEED,mAdCodeId, AdErrorCode.AD_DATA_EMPTY.addError(
                        msg = "onFeedAdLoad list为空"))
                    return
                }
                mAdData = feedAdList.get(0)
                setAdnLoader(mAdData)
                // Both modes share this load path: a bid reports the price and waits for loadAd,
                // while a plain load reports success at once.
                if (adBean.isBid) {
                    mAdListener?.onBid(AdPlatform.KS, AdType.FEED,adBean.adCodeId, IBidRespond().apply {
                        result = true
                        maxPrice = if (mAdData != null) mAdData!!.getECPM().toFloat() else 0f
                    })
                } else {
                    mAdListener?.onLoadSuccess(AdPlatform.KS, AdType.FEED, mAdCodeId ,AdShowInfo().apply {
                        adPlatform = AdPlatform.KS.NAME
                        adCodeId = mAdCodeId
                        ecpm = if (mAdData != null) mAdData!!.getECPM().toFloat() else null
                        this.adData = mAdData
                    })
                }
            }

            override fun onError(code: Int, msg: String?) {
                mAdListener?.onError(AdPlatform.KS, AdType.FEED,adBean.adCodeId, AdErrorCode.AD_LOAD_FAIL.addError(code, msg))
            }
        })
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // Only a bidding slot loads here; otherwise a declined bid is reported at the configured
        // price, and loading waits for loadAd.
        if(adBean.isBid){
            loadFeedAd(adBean)
        }else{
            mAdListener?.onBid(AdPlatform.KS,AdType.FEED,adBean.adCodeId,IBidRespond().apply {
                this.result = false
                maxPrice = adBean.adPrice
            })
        }

    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if(adBean.isBid){
            // Report the lost bid with a winning price slightly above our own ecpm
            val expect = AdExposureFailedReason()
            // With an ECPM of 200 the reported win price is 230; with no ad it is 30, but the
            // report call is then skipped.
            expect.winEcpm = (mAdData?.getECPM() ?: 0) + 30
            mAdData?.reportAdExposureFailed(2, expect)
        }

    }

    override fun destroy() {
        mAdData = null
    }

    override fun isAvailable(): Boolean {
        // True once a load has delivered an ad and until destroy clears it.
        return mAdData != null
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // In bid mode the ad was already fetched by bidAd, so this only hands out mAdData, which
        // is still null if that load failed.
        if(adBean.isBid){
            mAdListener?.onLoadSuccess(AdPlatform.KS, AdType.FEED, mAdCodeId ,AdShowInfo().apply {
                adPlatform = AdPlatform.KS.NAME
                adCodeId = mAdCodeId
                ecpm = if (mAdData != null) mAdData!!.getECPM().toFloat() else null
                this.adData = mAdData
            })
        }else{
            loadFeedAd(adBean)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // With no loaded ad, showAd reports AD_INVALID, using an empty id if no valid id was ever
        // stored.
        if (mAdData == null) {
            mAdListener?.onError(AdPlatform.KS, AdType.FEED, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
            return
        }
        // Interaction callbacks are attached before rendering starts.
        setListener(activity, adContainer)
        if (mAdBean?.isBid == true) {
            // Winning price is our ecpm; the runner-up price is set 10 below it, not under zero
            val ecpm = mAdData?.getECPM()?.toLong() ?: -1L
            // For example, an ECPM of 5 gives (5, 0) and an ECPM of 100 gives (100, 90).
            mAdData?.setBidEcpm(ecpm, if ((ecpm - 10) < 0) 0 else ecpm - 10)
        }
        mAdData?.render(object : KsFeedAd.AdRenderListener {
            override fun onAdRenderSuccess(view: View?) {
                // Old views are cleared and the container is made visible before the new feed view
                // is added; a null view is reported as a render failure instead.
                adContainer?.removeAllViews()
                adContainer?.visibility = View.VISIBLE
                var adView = mAdData?.getFeedView(activity)
                if (adView != null) {
                    adContainer?.addView(adView)
                } else {
                    mAdListener?.onError(AdPlatform.KS, AdType.FEED, mAdCodeId, AdErrorCode.AD_RENDER_FAIL)
                }
            }

            override fun onAdRenderFailed(code: Int, msg: String?) {
                mAdListener?.onError(AdPlatform.KS, AdType.FEED, mAdCodeId, AdErrorCode.AD_RENDER_FAIL.addError(code, msg))
            }
        })
    }

    private fun setListener(activity: Activity?, adContainer: FrameLayout?) {
        // Click and show events are forwarded with a fresh AdShowInfo built from the current
        // mAdData; dislike and download-dialog events are ignored.
        mAdData?.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
            override fun onAdClicked() {
                mAdListener?.onClick(AdPlatform.KS, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdCodeId
                    ecpm = if (mAdData != null) mAdData!!.getECPM().toFloat() else null
                    adData = mAdData
                })
            }

            override fun onAdShow() {
                mAdListener?.onShow(AdPlatform.KS, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.KS.NAME
                    adCodeId = mAdCodeId
                    ecpm = if (mAdData != null) mAdData!!.getECPM().toFloat() else null
                    adData = mAdData
                })
            }

            override fun onDislikeClicked() {}
            override fun onDownloadTipsDialogShow() {}
            override fun onDownloadTipsDialogDismiss() {}
        })
    }
}
