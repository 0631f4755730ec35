/*
 * Wraps a Baidu express interstitial ad behind the XyAdLoader contract, turning SDK callbacks into
 * IAdListener events tagged BQT and INSERT. In bid mode, bidAd starts the load and the bid answer
 * arrives from onVideoDownloadSuccess. A later loadAd then reports success from that
 * already-fetched ad, and bidAdFail sends a loss notice. In non-bid mode, bidAd answers at once
 * with a losing bid and loadAd does the real load. showAd needs the SDK ad to be ready, sends a
 * win notice in bid mode, then shows it; mAdData and mAdCodeId are the state shared by all these
 * steps.
 */
package com.tornenia.adbqt.ad

import android.app.Activity
import android.widget.FrameLayout

import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

class BqtInsertAdLoader : XyAdLoader() {

    /**
     * Holds the SDK ad from the latest loadInsertAd. It is null before any load and after destroy,
     * so every use goes through a null-safe call.
     */
    var mAdData: ExpressInterstitialAd? = null
    /**
     * Set only after the id passes the null check, so it is uninitialised if no load has run.
     */
    lateinit var mAdCodeId: String

    private fun loadInsertAd(activity: Activity, adBean: AdBean) {
        // An empty id reports AD_ID_NULL and returns before any SDK object is built, leaving
        // mAdData and mAdCodeId as they were.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.BQT, AdType.INSERT, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        mAdData = ExpressInterstitialAd(activity, mAdCodeId)
        setAdnLoader(mAdData)
        mAdData?.setLoadListener(object : ExpressInterstitialListener {
            // Nothing is reported here; readiness reaches the listener from onVideoDownloadSuccess
            // or onAdCacheSuccess instead.
            override fun onADLoaded() {
            }

            override fun onNoAd(code: Int, msg: String?) {
                mAdListener?.onError(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdErrorCode.AD_DATA_EMPTY.addError(code, msg))
            }

            override fun onADExposed() {
                mAdListener?.onShow(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.BQT.NAME
                    adCodeId = mAdCodeId
                    // ecpmLevel is a string parsed with toFloatOrNull, so "350" gives 350.0 and a
                    // missing or non-numeric level gives null.
                    ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    adData = mAdData
                })
            }

            override fun onADExposureFailed() {
                mAdListener?.onError(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdErrorCode.AD_RENDER_FAIL)
            }

            override fun onAdClick() {
                mAdListener?.onClick(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.BQT.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    adData = mAdData
                })
            }

            override fun onAdClose() {
                mAdListener?.onClosed(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.BQT.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    adData = mAdData
                })
            }

            override fun onVideoDownloadSuccess() {
                // In bid mode a finished download answers the bid with result true and the parsed
                // ecpm as maxPrice. An unparsable level such as "abc" falls back to 0f. Outside
                // bid mode it reports load success instead.
                if (adBean.isBid) {
                    mAdListener?.onBid(AdPlatform.BQT, AdType.INSERT, adBean.adCodeId, IBidRespond().apply {
                        result = true
                        maxPrice = mAdData?.ecpmLevel?.toFloatOrNull() ?: 0f
                    })
                } else {
                    mAdListener?.onLoadSuccess(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                        adPlatform = AdPlatform.BQT.NAME
                        adCodeId = mAdCodeId
                        ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                        adData = mAdData
                    })
                }
            }

            override fun onVideoDownloadFailed() {
                mAdListener?.onError(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdErrorCode.AD_VIDEO_ERROR)
            }

            override fun onLpClosed() {
            }

            // This reports load success whatever the bid mode, so a bid load can yield both onBid
            // and onLoadSuccess if the SDK fires both callbacks.
            override fun onAdCacheSuccess() {
                mAdListener?.onLoadSuccess(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.BQT.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    adData = mAdData
                })
            }

            override fun onAdCacheFailed() {
                mAdListener?.onError(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdErrorCode.AD_LOAD_FAIL)
            }

            override fun onAdFailed(errCode: Int, msg: String?) {
                mAdListener?.onError(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdErrorCode.AD_LOAD_FAIL.addError(errCode, msg))
            }
        })
        // The load starts only after the listener is attached, so every SDK callback from this
        // request reaches it.
        mAdData?.load()
    }

    private fun setListener(activity: Activity?, adContainer: FrameLayout?, adListener: IAdListener?) {
        mAdData?.setDownloadListener(object : ExpressInterstitialAd.InterAdDownloadWindowListener{
            override fun onADPermissionClose() {
            }
            override fun onADPermissionShow() {
            }
            override fun onADPrivacyClick() {
            }
            override fun onADPrivacyClose() {
            }

            override fun adDownloadWindowClose() {
            }

            override fun adDownloadWindowShow() {
            }

        })
    }

    /**
     * For bid slots the real load runs now, and onBid comes later from the load callbacks. Non-bid
     * slots reply at once with result false and the configured adPrice.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        if (adBean.isBid) {
            loadInsertAd(activity, adBean)
        } else {
            mAdListener?.onBid(AdPlatform.BQT, AdType.INSERT, adBean.adCodeId, IBidRespond().apply {
                result = false
                maxPrice = adBean.adPrice
            })
        }
    }

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)
        if (adBean.isBid) {
            // The loss notice carries the loaded ecpm level, or the string "200" when the ad gave
            // none.
            val price = mAdData?.ecpmLevel
            val extParam = linkedMapOf<String, Any>(
                "ecpm" to (price ?: "200"),
                "adn" to 1,
                "ad_t" to 3,                 // 广告类型
                "ad_n" to "广告主名称",        // 广告主名称
                "ad_time" to System.currentTimeMillis() / 1000, // 广告创建时间戳
                "bid_t" to 3,                // 竞胜方式
                "reason" to "203",
                "is_s" to "1",
                "is_c" to "0",
                "ad_ti" to "title"           // 标题
            )
            // Nothing is sent when no ad object exists, for example after destroy.
            mAdData?.biddingFail("203", extParam)
        }
    }

    /**
     * In bid mode no new request is made: success is reported from the ad fetched during bidAd, so
     * bidAd must have set mAdCodeId first. Non-bid mode loads here.
     */
    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(AdPlatform.BQT, AdType.INSERT, mAdCodeId, AdShowInfo().apply {
                adPlatform = AdPlatform.BQT.NAME
                adCodeId = mAdCodeId
                ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                adData = mAdData
            })
        } else {
            loadInsertAd(activity, adBean)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Showing is gated on the SDK's own readiness flag; an ad that is not ready, or is null,
        // gives AD_INVALID instead.
        if (mAdData?.isReady == true) {
            setListener(activity, adContainer, mAdListener)

            // 调用竞胜通知展示
            mAdBean?.let { adBean ->
                if (adBean.isBid) {
                    // The win notice is sent before show(), using the ecpm level, or the number
                    // 200 when none is set.
                    val ecpm = mAdData?.ecpmLevel
                    val extParam = linkedMapOf<String, Any>(
                        "ecpm" to (ecpm ?: 200),
                        "adn" to 1,
                        "ad_t" to 3,                 // 广告类型
                        "ad_n" to "广告主名称",        // 广告主名称
                        "ad_time" to System.currentTimeMillis() / 1000, // 广告创建时间戳
                        "bid_t" to 1,                // 竞胜方式
                        "ad_ti" to "title"           // 标题
                    )
                    mAdData?.biddingSuccess(ecpm, extParam)
                }
            }
            mAdData?.show()
        } else {
            // When no load ever set the id, an empty string is reported, which avoids reading the
            // uninitialised lateinit property.
            mAdListener?.onError(AdPlatform.BQT, AdType.INSERT, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
        }
    }

    /**
     * Matches the readiness check in showAd, so true here means a showAd call would display the
     * ad.
     */
    override fun isAvailable(): Boolean {
        return mAdData?.isReady == true
    }

    /**
     * Only the reference is dropped. Afterwards isAvailable returns false and showAd reports
     * AD_INVALID until a new load runs.
     */
    override fun destroy() {
        // 释放广告资源
        mAdData = null
    }
}
