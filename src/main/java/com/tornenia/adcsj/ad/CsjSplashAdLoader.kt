/*
 * Loads and shows a CSJ splash ad through TTAdSdk, and reports each stage to the shared
 * IAdListener as platform CSJ, type SPLASH. loadAd builds a screen-sized AdSlot, adding a fallback
 * mediation request when the registered CsjAdModule's parameters supply one. Its callbacks record
 * the render result and store the loaded CSJSplashAd in mAdData. showAd must follow a successful
 * load: it checks readiness, may report the show itself, attaches the show, click and close
 * listener, and puts the splash view in the container. showAd and the show callback share
 * hasShowAd, so each display sends one show report; closing the ad clears the flag.
 */
package com.tornenia.adcsj.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.tornenia.adcsj.CsjAdModule
import com.tornenia.adcsj.CsjAdParam
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader
import com.tornenia.scommon.ext.debugLog
import com.tornenia.smodules.ModuleManager
import com.xy.common.device.DeviceInfo

/**
 * Holds the state of one splash ad between loadAd and showAd; mAdData holds at most one ad, and
 * each successful load replaces it.
 */
class CsjSplashAdLoader : XyAdLoader() {
    //用于控制上报的条数
    @Volatile
    private var hasShowAd: Boolean = false

    /**
     * Set to 1 by onSplashRenderSuccess and back to 0 by onSplashRenderFail; showAd reports the
     * show itself only when it is 1.
     */
    private var renderAdResult: Int = 0
    private var renderError: CSJAdError? = null

    /**
     * Set in loadAd only after the id check passes; the error path in showAd tests isInitialized
     * because showAd can run without any load.
     */
    lateinit var mAdCodeId: String
    /**
     * Non-null only after onSplashLoadSuccess; showAd, isAvailable and destroy all act on this
     * object.
     */
    var mAdData: CSJSplashAd? = null

    /**
     * 是否预加载，默认打开
     */
    var preLoad: Boolean = true

    /**
     * Each callback builds its AdShowInfo from mAdData's showEcpm at the moment of the callback,
     * so fields are null when the mediation manager or showEcpm is absent; a null ad gets no
     * listener.
     */
    private fun setListener(csjSplashAd: CSJSplashAd?) {
        debugLog("setSplashAdListener", "CsjSplashAdLoader")
        csjSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                debugLog("onSplashAdShow  hasShowAd=$hasShowAd", "CsjSplashAdLoader")
                // Skipped when showAd already sent onShow for this display, so one display yields
                // one show event.
                if (!hasShowAd) {
                    hasShowAd = true
                    mAdListener?.onShow(
                        AdPlatform.CSJ,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            // ecpm comes as a string; a non-numeric value becomes null instead of
                            // throwing.
                            ecpm =
                                mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                            adData = mAdData
                            abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                            slotId = mAdData?.mediationManager?.showEcpm?.slotId
                            segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                            biddingType = mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                            errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                        })
                }
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                debugLog("onSplashAdClick", "CsjSplashAdLoader")
                mAdListener?.onClick(AdPlatform.CSJ, AdType.SPLASH, mAdCodeId, AdShowInfo().apply {
                    adPlatform = AdPlatform.CSJ.NAME
                    this.adCodeId = mAdCodeId
                    this.ecpm = mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                    adData = mAdData
                    this.slotId = mAdData?.mediationManager?.showEcpm?.slotId
                    this.abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                    this.segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                    this.biddingType = mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                    this.errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                })
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, mCloseType: Int) {
                debugLog("onSplashAdClose closeType=$mCloseType", "CsjSplashAdLoader")
                // Clearing the flag lets the next display report its show again.
                hasShowAd = false
                // closeType 1 counts as a user skip: onSkip goes out before onClosed, and any
                // other value is reported as a close with closeType time_out.
                if (mCloseType == 1) {
                    mAdListener?.onSkip(
                        AdPlatform.CSJ,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            ecpm =
                                mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                            adData = mAdData
                            this.slotId = mAdData?.mediationManager?.showEcpm?.slotId
                            this.abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                            this.segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                            this.biddingType = mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                            this.errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                        })
                }
                mAdListener?.onClosed(
                    AdPlatform.CSJ,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = mAdCodeId
                        ecpm =
                            mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                        adData = mAdData
                        this.slotId = mAdData?.mediationManager?.showEcpm?.slotId
                        this.abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                        this.segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                        this.biddingType =
                            mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                        this.errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                        this.closeType = if (mCloseType == 1) {
                            "skip"
                        } else {
                            "time_out"
                        }
                    })
            }

        })
    }

    /**
     * Starts an asynchronous load; results come back only through the CSJSplashAdListener
     * callbacks below, which forward them to mAdListener.
     */
    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // A null id stops the load with AD_ID_NULL before mAdCodeId is set, so mAdCodeId keeps any
        // earlier value or stays uninitialized.
        if (adBean.isNullId()) {
            mAdListener?.onError(AdPlatform.CSJ, AdType.SPLASH, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        this.mAdCodeId = adBean.adCodeId
        val mediationBuilder = MediationAdSlot.Builder()

        // Takes the first registered module that is a CsjAdModule; with none, csjAdParam is null,
        // no fallback request is added and the timeout falls back to its default.
        val csjModule =
            ModuleManager.moduleMap.entries.firstOrNull { it.value is CsjAdModule }?.value as? CsjAdModule
        val csjAdParam = csjModule?.initParm as CsjAdParam?

        val splashDefaultAdId = csjAdParam?.splashDefaultAdId
        // A fallback splash request is added only when a default splash id is configured;
        // adPlatformId may still be null.
        if (splashDefaultAdId != null) {
            val adPlatformId = csjAdParam?.adPlatformId
            mediationBuilder.setMediationSplashRequestInfo(object : MediationSplashRequestInfo(
                "pangle", splashDefaultAdId, adPlatformId, ""
            ) {})
        }

        // The accepted image size is the DeviceInfo screen width and height converted to Int, and
        // preLoad chooses between PRELOAD and LOAD.
        val adSlot = AdSlot.Builder().setCodeId(mAdCodeId).setImageAcceptedSize(
            DeviceInfo.screenWidth.toInt(),
            DeviceInfo.screenHeight.toInt()
        ).setMediationAdSlot(
            mediationBuilder.build()
        ).setAdLoadType(
            if (preLoad) {
                TTAdLoadType.PRELOAD
            } else {
                TTAdLoadType.LOAD
            }
        ).build()
        // A new TTAdNative is created for each load, bound to the given activity.
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        debugLog("loadSplashAd", "CsjSplashAdLoader")
        // The last argument is the timeout: csjAdParam.timeOut, or 10 * 1000 = 10000 when no param
        // or value is set.
        ttan.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Only records that rendering succeeded; the ad object itself arrives in
            // onSplashLoadSuccess.
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                debugLog("onSplashRenderSuccess hasShowAd=$hasShowAd", "CsjSplashAdLoader")
                renderAdResult = 1
            }

            // A render failure is sent as AD_LOAD_FAIL with the SDK code and message, both null
            // when error is null.
            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, error: CSJAdError?) {
                debugLog("onSplashRenderFail", "CsjSplashAdLoader")
                renderAdResult = 0
                mAdListener?.onError(
                    AdPlatform.CSJ,
                    AdType.SPLASH, mAdCodeId, AdErrorCode.AD_LOAD_FAIL.addError(
                    error?.code,
                    error?.msg
                )
                )
            }

            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                debugLog("onSplashLoadSuccess", "CsjSplashAdLoader")
                // A null ad on success is reported as AD_DATA_EMPTY, and mAdData keeps its
                // previous value.
                if (csjSplashAd == null) {
                    mAdListener?.onError(
                        AdPlatform.CSJ,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdErrorCode.AD_DATA_EMPTY.addError(null, "onSplashLoadSuccess 为空")
                    )
                    return
                }
                mAdData = csjSplashAd
                setAdnLoader(mAdData)
                // showEcpm is read once, so every load-success field comes from the same object.
                val showEcpm = mAdData?.mediationManager?.showEcpm
                mAdListener?.onLoadSuccess(
                    AdPlatform.CSJ,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdShowInfo().apply {
                        adPlatform = AdPlatform.CSJ.NAME
                        adCodeId = this@CsjSplashAdLoader.mAdCodeId
                        ecpm = showEcpm?.ecpm?.toFloatOrNull()
                        adData = this@CsjSplashAdLoader.mAdData
                        slotId = showEcpm?.slotId
                        abTestId = showEcpm?.abTestId
                        segmentId = showEcpm?.segmentId
                        biddingType = showEcpm?.reqBiddingType?.toString()
                        errorMsg = showEcpm?.errorMsg
                    })
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                debugLog("onSplashLoadFail", "CsjSplashAdLoader")
                mAdListener?.onError(
                    AdPlatform.CSJ,
                    AdType.SPLASH,
                    mAdCodeId,
                    AdErrorCode.AD_LOAD_FAIL.addError(
                        error?.code,
                        error?.msg
                    )
                )
            }

        }, csjAdParam?.timeOut ?: 10 * 1000)
    }

    override fun showAd(
        activity: Activity?,
        adContainer: FrameLayout?,
        listener: IAdListener?
    ) {
        super.showAd(activity, adContainer, listener)
        // Shows only when an ad is loaded and its mediation manager reports ready; otherwise
        // AD_INVALID is sent, with an empty code id if loadAd never set one.
        if (mAdData != null && mAdData?.mediationManager?.isReady == true) {
            // After a successful render the show is reported here, before the view is attached;
            // onSplashAdShow then finds hasShowAd true and stays silent. Without a successful
            // render, that callback sends the report instead.
            if (renderAdResult == 1) {
                if (!hasShowAd) {
                    hasShowAd = true
                    mAdListener?.onShow(
                        AdPlatform.CSJ,
                        AdType.SPLASH,
                        mAdCodeId,
                        AdShowInfo().apply {
                            adPlatform = AdPlatform.CSJ.NAME
                            adCodeId = mAdCodeId
                            ecpm =
                                mAdData?.mediationManager?.showEcpm?.ecpm?.toFloatOrNull()
                            adData = mAdData
                            abTestId = mAdData?.mediationManager?.showEcpm?.abTestId
                            slotId = mAdData?.mediationManager?.showEcpm?.slotId
                            segmentId = mAdData?.mediationManager?.showEcpm?.segmentId
                            biddingType =
                                mAdData?.mediationManager?.showEcpm?.reqBiddingType?.toString()
                            errorMsg = mAdData?.mediationManager?.showEcpm?.errorMsg
                        })
                }
            }
            // Attached before showSplashView so callbacks raised during this display are received.
            setListener(mAdData)
            adContainer?.visibility = View.VISIBLE
            mAdData?.showSplashView(adContainer)
            debugLog("mAdData?.showSplashView", "CsjSplashAdLoader")
        } else {
            mAdListener?.onError(
                AdPlatform.CSJ,
                AdType.SPLASH,
                if (::mAdCodeId.isInitialized) mAdCodeId else "",
                AdErrorCode.AD_INVALID
            )
        }
    }

    /**
     * This loader never wins a bid: it answers at once with result false and the bean's own
     * adPrice as maxPrice, and makes no SDK call of its own.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        mAdListener?.onBid(AdPlatform.CSJ, AdType.SPLASH, adBean.adCodeId, IBidRespond().apply {
            result = false
            maxPrice = adBean.adPrice
        })
    }

    /**
     * Uses the same readiness test as showAd but ignores the render result.
     */
    override fun isAvailable(): Boolean {
        return mAdData?.mediationManager?.isReady == true
    }

    /**
     * Releases the loaded ad's mediation manager without clearing mAdData; nothing happens if no
     * ad was loaded.
     */
    override fun destroy() {
        mAdData?.mediationManager?.destroy()
    }
}
