/*
 * Adapts the SDK splash ad from the com.baidu.mobads library to the XyAdLoader contract,
 * converting each SDK callback into a call on mAdListener. Bid ads start loading in bidAd and
 * answer onBid once the material is cached. loadAd then reports success at once with that cached
 * ad. Non-bid ads answer bidAd with result false and the configured price, and load only in
 * loadAd. showAd needs a ready ad, reports a win for bid ads and then shows a card view or the
 * container. mAdData is shared by every path until destroy or a card close clears it.
 */
package com.tornenia.adbqt.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

class BqtSplashAdLoader : XyAdLoader() {
    /**
     * Assigned only in loadSplashAd after the id check passes. The callbacks and loadAd's bid
     * branch read it, so one of those paths must have started a load before they run.
     */
    lateinit var mAdCodeId: String
    /**
     * Holds the SDK ad from creation to destroy; isAvailable, showAd, bidAdFail and every callback
     * read it, and it goes back to null on destroy or card close.
     */
    var mAdData: SplashAd? = null
    /**
     * Builds the request from adBean's pixel size, creates the ad with a listener that forwards
     * SDK events to mAdListener, registers it via setAdnLoader and starts load. Results arrive
     * only through the callbacks, never as a return value.
     */
    private fun loadSplashAd(activity: Activity, adBean: AdBean) {
        // A missing id is reported as AD_ID_NULL and nothing is created, so mAdData and mAdCodeId
        // keep their earlier values.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.BQT, AdType.SPLASH, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        val requestParams = RequestParameters.Builder()
            .setHeight(adBean.heightPx)
            .setWidth(adBean.withPx)
            .addExtra("fetchAd", "true")
            .addExtra("shake_logo_size", "80")
            .build()
        // 创建开屏广告
        mAdData = SplashAd(
            activity, mAdCodeId, requestParams,
            object : SplashInteractionListener {
                override fun onAdDismissed() {
                    // Every dismissal is reported as a close with closeType time_out; skips also
                    // arrive separately through onAdSkip.
                    mAdListener?.onClosed(
                        AdPlatform.BQT,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            // ecpmLevel is a string from the SDK; a null or non-numeric level
                            // leaves ecpm null, while "35" gives 35.0f.
                            ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                            adData = mAdData
                            closeType = "time_out"
                        }
                    )
                }

                override fun onADLoaded() {

                }

                override fun onAdFailed(failMessage: String?) {
                    // The SDK message is attached to AD_LOAD_FAIL with 100 through addError.
                    mAdListener?.onError(
                        AdPlatform.BQT,
                        AdType.SPLASH,
                        adBean.adCodeId,
                        AdErrorCode.AD_LOAD_FAIL.addError(100, failMessage)
                    )
                }

                override fun onAdPresent() {
                    mAdListener?.onShow(
                        AdPlatform.BQT,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                            adData = mAdData
                        }
                    )
                }

                override fun onAdClick() {
                    mAdListener?.onClick(
                        AdPlatform.BQT,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                            adData = mAdData
                        }
                    )
                }

                override fun onAdSkip() {
                    mAdListener?.onSkip(
                        AdPlatform.BQT,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                            adData = mAdData
                        }
                    )
                }

                override fun onLpClosed() {
                }

                override fun onAdExposed() {
                }

                // Load success is signalled here, once the material is cached, not in onADLoaded.
                // isBid decides whether this answers the bidding phase or the plain load.
                override fun onAdCacheSuccess() {
                    if (adBean.isBid) {
                        //缓存成功，竞价
                        mAdListener?.onBid(
                            AdPlatform.BQT, AdType.SPLASH, adBean.adCodeId,
                            IBidRespond().apply {
                                result = true
                                // A missing or non-numeric ecpm still answers result true, but at
                                // 0f, the lowest possible price.
                                maxPrice = mAdData?.ecpmLevel?.toFloatOrNull() ?: 0f
                            }
                        )

                    } else {
                        //缓存成功，回调成功
                        mAdListener?.onLoadSuccess(
                            AdPlatform.BQT,
                            AdType.SPLASH,
                            mAdCodeId,
                            AdShowInfo().apply {
                                adPlatform = AdPlatform.BQT.NAME
                                adCodeId = mAdCodeId
                                ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                                adData = mAdData
                            }
                        )
                    }
                }

                override fun onAdCacheFailed() {
                    // 开屏广告成品物料加载失败
                    mAdListener?.onError(AdPlatform.BQT, AdType.SPLASH, adBean.adCodeId, AdErrorCode.AD_LOAD_FAIL)

                }
            })
        setAdnLoader(mAdData)
        mAdData?.load()
    }

    /**
     * For bid ads this only starts the load, and the onBid answer comes later from
     * onAdCacheSuccess. Otherwise it answers at once with result false and adBean.adPrice, and
     * loads nothing.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        // Runs before anything reads mAdListener, which this method uses instead of the listener
        // argument.
        super.bidAd(activity, adBean, listener)
        if (adBean.isBid) {
            loadSplashAd(activity, adBean)
        } else {
            mAdListener?.onBid(
                AdPlatform.BQT,
                AdType.SPLASH,
                adBean.adCodeId,
                IBidRespond().apply {
                    result = false
                    maxPrice = adBean.adPrice
                }
            )
        }
    }

    /**
     * For bid ads the load already happened in bidAd, so success is reported straight away.
     * Reaching this branch before any load has run reads the lateinit mAdCodeId while it is unset,
     * which throws UninitializedPropertyAccessException.
     */
    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(
                AdPlatform.BQT,
                AdType.SPLASH,
                mAdCodeId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.BQT.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    adData = mAdData
                }
            )
        } else {
            // A non-bid ad loads now and reports onLoadSuccess from onAdCacheSuccess.
            loadSplashAd(activity, adBean)
        }
    }

    override fun showAd(
        activity: Activity?,
        adContainer: FrameLayout?,
        listener: IAdListener?
    ) {
        super.showAd(activity, adContainer, listener)
        // Stops before the win is reported or anything is made visible when no ad is ready.
        // Before a load has started, the error carries an empty id.
        if (mAdData?.isReady != true) {
            mAdListener?.onError(AdPlatform.BQT, AdType.SPLASH, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
            return
        }
        setListener(activity, mAdListener)

        mAdBean?.apply {
            // Only bid ads report a win to the SDK, passing the SDK's own ecpm level. When that
            // level is null, the map carries 200 instead.
            if (isBid) {
                val eCPMLevel: String? = mAdData?.ecpmLevel
                val params = linkedMapOf<String, Any>(
                        "ecpm" to (eCPMLevel ?: 200),
                        "adn" to 1,
                        "ad_t" to 3,
                        "ad_n" to "广告主名称",
                        "ad_time" to System.currentTimeMillis() / 1000,
                        "bid_t" to 1,
                        "ad_ti" to "title"
                )
                mAdData?.biddingSuccess(eCPMLevel, params)
            }
        }
        // The container becomes visible in both branches, even when the card view is shown instead
        // of the container.
        adContainer?.visibility = View.VISIBLE
        // If the SDK offers a card view, it is shown on the activity in place of
        // show(adContainer). Closing the card destroys and drops the ad, so isAvailable returns
        // false afterwards.
        if (mAdData?.hasSplashCardView() == true) {
            mAdData?.showSplashCardView(activity, object : SplashAd.SplashCardAdListener {
                override fun onCardShow() {
                }

                override fun onCardClose() {
                    //广告卡片关闭
                    mAdData?.destroy()
                    mAdData = null

                }

                override fun onCardClick() {
                }
            })
        } else {
            mAdData?.show(adContainer)
        }
    }

    /**
     * Only bid ads report a loss to the SDK. Non-bid ads load nothing during bidding, so nothing
     * is sent for them.
     */
    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            val eCPMLevel: String? = mAdData?.ecpmLevel
            val params = linkedMapOf<String, Any>(
                    "ecpm" to (eCPMLevel ?: "200"),//实际比价
                    "adn" to 1,  //渠道id
                    "ad_t" to 3,  //道具id
                    "ad_n" to "广告主名称",  //广告主名称
                    //曝光时间
                    "ad_time" to System.currentTimeMillis() / 1000,
                    "bid_t" to 3,  //竞价类型， 3
                    "reason" to "203",  //竞败原因
                    "is_s" to "1", // 0-请求到广告 ； 1-胜出广告  （只接受"0" or "1"）
                    "is_c" to "0", //0为预加载未触发展示，1为触发展示
                    "ad_ti" to "title"
            )
            // The reason argument matches the "reason" entry in params.
            mAdData?.biddingFail("203", params)
        }
    }

    override fun isAvailable(): Boolean {
        // True only while an ad exists and the SDK reports it ready; false after destroy, after a
        // card close, or before any load.
        return mAdData?.isReady ?: false
    }

    override fun destroy() {
        // A second call does nothing once mAdData is null.
        mAdData?.destroy()
        mAdData = null
    }

    private fun setListener(activity: Activity?, adListener: IAdListener?) {
    }
}
