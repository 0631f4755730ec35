/*
 * Loads and shows a splash ad through the SplashAD SDK behind the XyAdLoader contract, with
 * mAdData, mAdCodeId and isFullScreen shared across all calls. Without bidding, loadAd calls
 * loadSplash, and the SDK's onADLoaded reports onLoadSuccess. With bidding, bidAd calls loadSplash
 * and onADLoaded answers onBid with the ad's ecpm. A later loadAd then reports success for the ad
 * already fetched and sends a win notice, or bidAdFail sends a loss notice. showAd finally renders
 * the fetched ad into a container.
 */
package com.tornenia.adylh.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.tornenia.adylh.YlhAdModule
import com.tornenia.adylh.YlhAdParam
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager
import java.util.HashMap

class YlhSplashAdLoader : XyAdLoader() {

    /**
     * 开屏广告
     */
    var mAdData: SplashAD? = null

    /**
     * This is set only by loadSplash after the id check. Reading it earlier, as in loadAd's bid
     * branch without a prior fetch, throws.
     */
    lateinit var mAdCodeId: String

    /**
     * Both loadSplash and showAd read this flag, so keeping it unchanged between fetch and show
     * pairs fetchFullScreenAdOnly with showFullScreenAd and fetchAdOnly with showAd.
     */
    var isFullScreen: Boolean = true

    /**
     * Only the reference is dropped, so afterwards isAvailable returns false and showAd reports
     * AD_INVALID.
     */
    override fun destroy() {
        mAdData = null
    }

    override fun isAvailable(): Boolean {
        // A null isValid counts as unavailable.
        return mAdData != null && mAdData?.isValid ?: false
    }

    /**
     * In bid mode nothing is fetched here; it reports the ad that bidAd already loaded and then
     * sends the win notice.
     */
    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        if (adBean.isBid) {
            mAdListener?.onLoadSuccess(
                AdPlatform.YLH, AdType.SPLASH, mAdCodeId, AdShowInfo().apply {
                    this.adPlatform = AdPlatform.YLH.NAME
                    this.adCodeId = mAdCodeId
                    this.ecpm = mAdData?.ecpm?.toFloat()
                    this.adData = mAdData
                })
            // 竞价广告 在服务端返回广告 成本价（expectCostPrice) 和竞败的最低出价（highestLossPrice）
            val expectCostPrice = mAdData?.ecpm?.toLong() ?: -1L
            val param = HashMap<String, Any>().apply {
                put("expectCostPrice", expectCostPrice)
                put("highestLossPrice", (expectCostPrice - 10).run { if (this < 0L) 0L else this })
            }
            // Skipped when no ad was fetched.
            mAdData?.sendWinNotification(param)
        } else {
            loadSplash(activity, adBean)
        }
    }

    /**
     * Bid beans fetch, and the answer comes later from onADLoaded; other beans are answered at
     * once with result false and the bean's own price.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        if (adBean.isBid) {
            loadSplash(activity, adBean)
        } else {
            mAdListener?.onBid(
                AdPlatform.YLH,
                AdType.SPLASH,
                adBean.adCodeId,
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
            // 竞价失败 通知竞败价格 胜出方出价 竞败原因  竞胜ADN ID
            val param = HashMap<String, Any>().apply {
                // With ecpm 50 the reported win price is 80; with no ecpm it is 30.
                val winPrice = (mAdData?.ecpm ?: 0) + 30
                put("winPrice", winPrice)
                put("lossReason", -1)
                put("adnId", "WinAdnID")
            }
            mAdData?.sendLossNotification(param)
        }
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Reading the lateinit mAdCodeId before loadSplash set it would throw, so an empty id is
        // sent in that case.
        if (mAdData == null || mAdData?.isValid != true) {
            mAdListener?.onError(
                AdPlatform.YLH,
                AdType.SPLASH, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID
            )
        } else {
            // The container is made visible before the SDK draws into it.
            adContainer?.visibility = View.VISIBLE
            if (isFullScreen) {
                mAdData?.showFullScreenAd(adContainer)
            } else {
                mAdData?.showAd(adContainer)
            }
        }
    }

    /**
     * Only fetches the ad and never shows it; the listener below turns SDK callbacks into
     * IAdListener events.
     */
    private fun loadSplash(activity: Activity, adBean: AdBean) {
        if (adBean.isNullId()) {
            mAdListener?.onError(
                AdPlatform.YLH,
                AdType.SPLASH, adBean.adCodeId, AdErrorCode.AD_ID_NULL
            )
            return
        }
        mAdCodeId = adBean.adCodeId
        // 在已注册的模块中查找优量汇模块
        var ylhModule: YlhAdModule? = null
        // Takes the first registered YlhAdModule; entries whose value is not an IModule throw on
        // the cast, which is printed and skipped.
        for (entry in ModuleManager.moduleMap.entries) {
            try {
                val module = entry.value as IModule<*>
                if (module is YlhAdModule) {
                    ylhModule = module
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If no module is found, param is null and the timeout passed to SplashAD falls back to
        // 3000.
        val param = ylhModule?.initParm as YlhAdParam?
        mAdData = SplashAD(activity, mAdCodeId, object : SplashADListener {
            // Holds the value from the latest onADTick, which onADDismissed reads.
            var tickTime = 0L
            override fun onADDismissed() {
                // A last tick of 2500 sends onSkip and then onClosed, while a last tick of 800
                // sends only onClosed; every close is labelled "time_out".
                if (tickTime > 1000) {
                    mAdListener?.onSkip(AdPlatform.YLH, AdType.SPLASH, mAdCodeId, AdShowInfo().apply {
                        this.adPlatform = AdPlatform.YLH.NAME
                        this.adCodeId = mAdCodeId
                        this.ecpm = mAdData?.ecpm?.toFloat()
                        this.adData = mAdData
                    })
                }
                mAdListener?.onClosed(AdPlatform.YLH, AdType.SPLASH, mAdCodeId, AdShowInfo().apply {
                    this.adPlatform = AdPlatform.YLH.NAME
                    this.adCodeId = mAdCodeId
                    this.ecpm = mAdData?.ecpm?.toFloat()
                    this.adData = mAdData
                    this.closeType = "time_out"
                })
            }

            override fun onADClicked() {
                mAdListener?.onClick(AdPlatform.YLH, AdType.SPLASH, mAdCodeId, AdShowInfo().apply {
                    this.adPlatform = AdPlatform.YLH.NAME
                    this.adCodeId = mAdCodeId
                    this.ecpm = mAdData?.ecpm?.toFloat()
                    this.adData = mAdData
                })
            }

            override fun onADExposure() {
                mAdListener?.onShow(AdPlatform.YLH, AdType.SPLASH, mAdCodeId, AdShowInfo().apply {
                    this.adPlatform = AdPlatform.YLH.NAME
                    this.adCodeId = mAdCodeId
                    this.ecpm = mAdData?.ecpm?.toFloat()
                    this.adData = mAdData
                })
            }

            override fun onADPresent() {
            }

            // The bid branch reports the ecpm as the maximum price, or 0 when there is none.
            override fun onADLoaded(expireTimestamp: Long) {
                if (adBean.isBid) {
                    mAdListener?.onBid(
                        AdPlatform.YLH,
                        AdType.SPLASH,
                        mAdCodeId,
                        IBidRespond().apply {
                            this.result = true
                            this.maxPrice = mAdData?.ecpm?.toFloat() ?: 0f
                        }
                    )
                } else {
                    mAdListener?.onLoadSuccess(
                        AdPlatform.YLH,
                        AdType.SPLASH, mAdCodeId, AdShowInfo().apply {
                            this.adPlatform = AdPlatform.YLH.NAME
                            this.adCodeId = mAdCodeId
                            this.ecpm = mAdData?.ecpm?.toFloat()
                            this.adData = mAdData
                        })
                }
            }

            override fun onADTick(time: Long) {
                tickTime = time
            }

            // The SDK's error code and message are attached to AD_DATA_EMPTY.
            override fun onNoAD(adError: AdError?) {
                mAdListener?.onError(
                    AdPlatform.YLH,
                    AdType.SPLASH,
                    mAdCodeId, AdErrorCode.AD_DATA_EMPTY.addError(adError?.errorCode, adError?.errorMsg)
                )
            }
        }, param?.timeOut ?: 3000)
        // The new SplashAD is passed to the base class before fetching.
        setAdnLoader(mAdData)
        // The fetch call chosen here has to match the show call that showAd picks from the same
        // flag.
        if (isFullScreen) {
            mAdData?.fetchFullScreenAdOnly()
        } else {
            mAdData?.fetchAdOnly()
        }
    }
}
