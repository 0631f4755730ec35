/*
 * Wraps the Baidu FullScreenVideoAd SDK object in the XyAdLoader contract and turns its callbacks
 * into IAdListener events tagged BQT and FULL_SCREEN_VIDEO. For bid beans, bidAd starts the load
 * and the download callback answers with onBid and the eCPM. A later loadAd then reports success
 * from the already loaded object, and showAd reports the win before showing. For non-bid beans,
 * bidAd declines at once with the configured price, and loadAd does the real load, which ends in
 * onLoadSuccess. The SDK object and the code id are shared state, set by loadFullScreenVideoAd and
 * read by every callback and by showAd.
 */
package com.tornenia.adbqt.ad

import android.app.Activity
import android.widget.FrameLayout

import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

class BqtFullScreenVideoAdLoader : XyAdLoader() {
    /**
     * Null before the first load and after destroy, so every use goes through safe calls.
     */
    var mAdData: FullScreenVideoAd? = null
    /**
     * Assigned only once the bean's id passes the isNullId check, which is why showAd checks
     * isInitialized before reading it.
     */
    lateinit var mAdCodeId: String

    override fun bidAdFail(adBean: AdBean, listener: IAdListener?) {
        super.bidAdFail(adBean, listener)

        // Only bid beans report a loss; with no SDK object yet, the safe calls below do nothing.
        if (adBean.isBid) {
            // May be null; the map then carries the string "200" as ecpm.
            val realPrice = mAdData?.getECPMLevel()
            // Report the lost bid to the SDK
            val adLossParams = linkedMapOf<String, Any>(
                "ecpm" to "${realPrice ?: "200"}",
                "adn" to 1,
                "ad_t" to 3,
                "ad_n" to "广告主名称",
                "ad_time" to System.currentTimeMillis() / 1000,
                "bid_t" to 3,
                "reason" to "203",
                "is_s" to "1",
                "is_c" to "0",
                "ad_ti" to "title"
            )
            mAdData?.biddingFail("203", adLossParams)
        }
    }

    override fun isAvailable(): Boolean {
        // Reads false both when nothing was loaded and when the SDK object exists but is not
        // ready.
        return mAdData?.isReady == true
    }

    private fun loadFullScreenVideoAd(activity: Activity, adBean: AdBean) {
        // An id-less bean fails before any SDK object is created, so mAdData keeps its previous
        // value.
        if (adBean.isNullId()) {
            mAdListener?.onError(
                AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId,
                AdErrorCode.AD_ID_NULL
            )
            return
        }
        mAdCodeId = adBean.adCodeId

        mAdData = FullScreenVideoAd(
            activity,
            mAdCodeId,
            object : FullScreenVideoAd.FullScreenVideoAdListener {

                // Readiness is signalled here, after the video is downloaded, not in the empty
                // onAdLoaded, so bid and load results wait for the cached video.
                override fun onVideoDownloadSuccess() {
                    if (adBean.isBid) {
                        mAdListener?.onBid(
                            AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO,
                            adBean.adCodeId, IBidRespond().apply {
                                result = true
                                // A missing or unparsable eCPM, such as "abc", becomes a bid price
                                // of 0f.
                                maxPrice = mAdData?.getECPMLevel()?.toFloatOrNull() ?: 0f
                            }
                        )
                    } else {
                        mAdListener?.onLoadSuccess(
                            AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                            AdShowInfo().apply {
                                adPlatform = AdPlatform.BQT.NAME
                                adCodeId = mAdCodeId
                                ecpm = mAdData?.getECPMLevel()?.toFloatOrNull()
                                adData = mAdData
                            }
                        )
                    }
                }

                override fun onVideoDownloadFailed() {
                    // A video download failure ends the load with AD_VIDEO_ERROR, separate from
                    // the general AD_LOAD_FAIL below.
                    mAdListener?.onError(
                        AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdErrorCode.AD_VIDEO_ERROR
                    )
                }

                override fun playCompletion() {
                }

                // Show, click, close and skip each build a fresh AdShowInfo, so the eCPM is read
                // again at event time; the Float arguments of close and skip are ignored.
                override fun onAdShow() {
                    mAdListener?.onShow(
                        AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.getECPMLevel()?.toFloatOrNull()
                            adData = mAdData
                        }
                    )
                }

                override fun onAdClick() {
                    mAdListener?.onClick(
                        AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.getECPMLevel()?.toFloatOrNull()
                            adData = mAdData
                        }
                    )
                }

                override fun onAdClose(p0: Float) {
                    mAdListener?.onClosed(
                        AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.getECPMLevel()?.toFloatOrNull()
                            adData = mAdData
                        }
                    )
                }

                override fun onAdSkip(p0: Float) {
                    mAdListener?.onSkip(
                        AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.BQT.NAME
                            adCodeId = mAdCodeId
                            ecpm = mAdData?.getECPMLevel()?.toFloatOrNull()
                            adData = mAdData
                        }
                    )
                }

                override fun onAdFailed(p0: String?) {
                    // The SDK's failure message p0 is dropped; only the AD_LOAD_FAIL code reaches
                    // the listener.
                    mAdListener?.onError(
                        AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                        AdErrorCode.AD_LOAD_FAIL
                    )
                }

                override fun onAdLoaded() {
                }

            }, false
        )
        // The SDK object is handed to the base class before load() starts the request.
        setAdnLoader(mAdData)
        mAdData?.load()
    }

    override fun destroy() {
        // Only drops the reference; afterwards isAvailable returns false and showAd reports
        // AD_INVALID.
        mAdData = null
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)

        if (adBean.isBid) {
            loadFullScreenVideoAd(activity, adBean)
        } else {
            // A non-bid bean makes no SDK request here; it declines the bid with its configured
            // adPrice, and the real load happens later in loadAd.
            mAdListener?.onBid(
                AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, adBean.adCodeId,
                IBidRespond().apply {
                    result = false
                    maxPrice = adBean.adPrice
                }
            )
        }
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)

        if (adBean.isBid) {
            // A bid bean was already loaded during bidAd, so success is reported from the existing
            // mAdData without loading again.
            mAdListener?.onLoadSuccess(
                AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO, mAdCodeId,
                AdShowInfo().apply {
                    adPlatform = AdPlatform.BQT.NAME
                    adCodeId = mAdCodeId
                    ecpm = mAdData?.getECPMLevel()?.toFloatOrNull()
                    adData = mAdData
                }
            )
        } else {
            loadFullScreenVideoAd(activity, adBean)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)

        // Showing needs a ready SDK object; otherwise the caller gets AD_INVALID and nothing is
        // shown.
        if (mAdData?.isReady == true) {
            // For a bid bean the win and its real eCPM are reported to the SDK before show().
            if (mAdBean?.isBid == true) {
                val realPrice = mAdData?.getECPMLevel()
                // Report the won bid to the SDK before showing
                val adWinParams = linkedMapOf<String, Any>(
                    "ecpm" to (realPrice ?: 200),
                    "adn" to 1,
                    "ad_t" to 3,
                    "ad_n" to "广告主名称",
                    "ad_time" to System.currentTimeMillis() / 1000,
                    "bid_t" to 1,
                    "ad_ti" to "title"
                )
                mAdData?.biddingSuccess(realPrice, adWinParams)
            }

            mAdData?.show()
        } else {
            mAdListener?.onError(
                AdPlatform.BQT, AdType.FULL_SCREEN_VIDEO,
                if (::mAdCodeId.isInitialized) mAdCodeId else (mAdBean?.adCodeId ?: ""),
                AdErrorCode.AD_INVALID
            )
        }
    }
}
