/*
 * Wraps an ad platform's callbacks so each load, bid, show, click, close and reward event is
 * timed, written into the AdBean's tracking map and reported to AdConfigManager.iaaTrackListener,
 * then passed on to the outer and trace listeners. Subclasses call super in bidAd, loadAd and
 * showAd, which record start times, store the outer listener and the current AdBean. Platform
 * events then go through mAdListener, which measures elapsed time from startTime, startLoadTime or
 * startShowTime and reports only when the bean has useXYAd set. showAd also starts a 10 s watchdog
 * coroutine in showAdJob that most callbacks cancel.
 */
package com.tornenia.basead.inter

import android.app.Activity
import android.widget.FrameLayout

import androidx.annotation.CallSuper

import com.tornenia.basead.AdBean
import com.tornenia.basead.AdConfigManager
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdSTEP
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.RewardAdVerify
import com.tornenia.scommon.ext.debugLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class XyAdLoader : IAdLoader {

    /**
     * Show-timeout watchdog started by showAd; kept so a later showAd or any result callback can
     * cancel it.
     */
    private var showAdJob: Job? = null
    var outAdListener: IAdListener? = null  //外部传递进来的监听接口
    var traceAdListener: IXyTraceAdListener? = null  //一站式广告事件监听接口
    var mAdBean: AdBean? = null  //一站式广告配置策略
    /**
     * Not assigned anywhere in this class, so it must be set from outside before loading for the
     * strategy-wide elapsed times in onLoadSuccess and onBid to be meaningful.
     */
    var startTime = 0L  //广告策略开始调用时间
    /**
     * Written by both bidAd and loadAd, so a loadAd after a bid restarts this clock.
     */
    var startLoadTime = 0L  //广告策略开始加载时间
    var startShowTime = 0L  //广告策略开始展示时间


    /**
     * Stored untyped; subclasses keep their platform loader here through getAdnLoader and
     * setAdnLoader.
     */
    private var adnLoader: Any? = null  //广告平台加载器对象
    var serviceData: String? = null  //服务器下发的数据字段，展示广告成功时随上报回传
    /**
     * Only a positive value enables the over-limit report in onLoadSuccess; 0 or below always
     * takes the normal success branch.
     */
    var limitTotalTime: Long = 0  //广告加载限制超时时长
    /**
     * Same rule for bids: a positive limit that is exceeded turns a successful bid into a timeout
     * report.
     */
    var limitBidTime: Long = 0  // 广告竞价限制超时时长

    /**
     * 广告内部监听接口
     */
    var mAdListener: IAdListener = object : IAdListener {
        // Forwards only; no tracking and no watchdog cancel on load start.
        override fun loadAd(adPlatform: AdPlatform, adType: AdType, adCodeId: String) {
            outAdListener?.loadAd(adPlatform, adType, adCodeId)
        }

        override fun showAd(adPlatform: AdPlatform, adType: AdType, adCodeId: String) {
            outAdListener?.showAd(adPlatform, adType, adCodeId)
        }

        override fun onError(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adError: AdErrorCode) {
            showAdJob?.cancel()
            // A failure counts as a show error when its step is AD_SHOW, or when the bean already
            // loaded successfully, even if the step is AD_LOAD. Only otherwise is an AD_LOAD error
            // reported as a load error.
            if (mAdBean != null && mAdBean?.useXYAd == true && (adError.STEP == AdSTEP.AD_SHOW || mAdBean?.loadSuccess == true)) {
                //展示异常回调
                val hasShowTime = System.currentTimeMillis() - startShowTime
                mAdBean?.toTrackMap()?.apply {
                    this["iaa_status"] = 0
                    this["iaa_error_code"] = adError.CODE
                    this["iaa_error_msg"] = adError.MSG
                    this["iaa_time_consuming"] = hasShowTime
                    AdConfigManager.iaaTrackListener?.adShow(this)
                }
            } else if (mAdBean != null && mAdBean?.useXYAd == true && adError.STEP == AdSTEP.AD_LOAD) {
                val useAdLoadTime = System.currentTimeMillis() - startLoadTime
                //加载异常回调
                mAdBean?.toTrackMap()?.apply {
                    // Empty data or a load timeout gives status 1; any other error code gives 2.
                    this["iaa_req_status"] =
                        if (adError.CODE != AdErrorCode.AD_DATA_EMPTY.CODE && adError.CODE != AdErrorCode.AD_LOAD_TIMEOUT.CODE) 2 else 1
                    this["iaa_error_code"] = adError.CODE
                    this["iaa_error_msg"] = adError.MSG
                    this["iaa_time_consuming"] = useAdLoadTime
                    // The same map goes to both reqAd and loadAd, so the request and load reports
                    // carry identical fields.
                    AdConfigManager.iaaTrackListener?.reqAd(this)
                    AdConfigManager.iaaTrackListener?.loadAd(this)
                }
            }
            // The outer listener is told of every error, whether or not anything was tracked.
            outAdListener?.onError(adPlatform, adType, adCodeId, adError)
        }

        // Fallback close reason for onClosed: onShow resets it to "click", and onSkip switches it
        // to "skip".
        var closeType = "click"

        override fun onLoadSuccess(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo) {
            showAdJob?.cancel()
            // 回写价格  没有价格则为0
            val ecpm = adShowInfo.ecpm ?: 0f
            if (ecpm > 0f) {
                mAdBean?.adPrice = ecpm
            }
            mAdBean?.estimatePrice = adShowInfo.estimatePrice
            if (mAdBean?.useXYAd == true) {
                val useAdLoadTime = System.currentTimeMillis() - startLoadTime
                val hasLoadTime = System.currentTimeMillis() - startTime
                //加载广告成功,核价上报
                debugLog("广告加载成功 ecpm = $ecpm , mAdBean = ${mAdBean?.toString()}，耗时：${useAdLoadTime},策略耗时：$hasLoadTime,策略限制耗时：$limitTotalTime", "adLoad")
                // Reads as 0 < limitTotalTime < hasLoadTime. With a limit of 3000 and 3500 ms
                // elapsed, a loaded ad is reported as status 1 with AD_LOAD_TIMEOUT. At exactly
                // 3000 ms it counts as a normal success.
                if (limitTotalTime in 1..<hasLoadTime) {
                    mAdBean?.toTrackMap()?.apply {
                        this["iaa_req_status"] = 1
                        // Uses adPrice after the write-back above, so when ecpm was 0 this is the
                        // bean's previous price.
                        this["iaa_ecpm"] = mAdBean?.adPrice
                        this["iaa_error_code"] = AdErrorCode.AD_LOAD_TIMEOUT.CODE
                        this["iaa_error_msg"] = AdErrorCode.AD_LOAD_TIMEOUT.MSG
                        this["iaa_time_consuming"] = useAdLoadTime
                        AdConfigManager.iaaTrackListener?.reqAd(this)
                        AdConfigManager.iaaTrackListener?.loadAd(this)
                    }
                } else {
                    mAdBean?.toTrackMap()?.apply {
                        this["iaa_ecpm"] = mAdBean?.adPrice
                        this["iaa_req_status"] = 0
                        this["iaa_time_consuming"] = useAdLoadTime
                        AdConfigManager.iaaTrackListener?.reqAd(this)
                        AdConfigManager.iaaTrackListener?.loadAd(this)
                    }
                }
                mAdBean?.apply {
                    // Keeps the load duration on the bean itself for whoever reads it after the
                    // callback.
                    loadAdConsumeTime = useAdLoadTime
                }
            }
            // Attaches the bean so outer listeners can read its price and timings from adShowInfo.
            adShowInfo.adBean = mAdBean
            traceAdListener?.onTraceLoadSuccess(mAdBean)
            outAdListener?.onLoadSuccess(adPlatform, adType, adCodeId, adShowInfo)
        }

        override fun onShow(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo) {
            showAdJob?.cancel()
            val ecpm = adShowInfo.ecpm ?: 0f
            if (ecpm > 0f) {
                mAdBean?.adPrice = ecpm
            }
            // Each new show starts with "click" as the assumed close reason, clearing a skip left
            // over from an earlier show.
            closeType = "click"
            if (mAdBean?.useXYAd == true) {
                val hasShowTime = System.currentTimeMillis() - startShowTime
                //展示广告成功，回调展示成功
                mAdBean?.toTrackMap()?.apply {
                    this["iaa_status"] = 1
                    this["iaa_time_consuming"] = hasShowTime
                    // serviceData is sent only with a successful show report.
                    this["iaa_extra"] = serviceData
                    AdConfigManager.iaaTrackListener?.adShow(this)
                }
                mAdBean?.apply {
                    showAdConsumeTime = hasShowTime
                }
            }
            debugLog("广告展示成功 ecpm = $ecpm , adPrice = ${mAdBean?.adPrice}", "adLoad")
            adShowInfo.adBean = mAdBean
            traceAdListener?.onTraceShowSuccess(mAdBean)
            outAdListener?.onShow(adPlatform, adType, adCodeId, adShowInfo)
        }

        override fun onClick(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo) {
            showAdJob?.cancel()
            // 回调广告点击事件
            if (mAdBean?.useXYAd == true) {
                //点击广告，回调广告点击事件
                mAdBean?.toTrackMap()?.apply {
                    AdConfigManager.iaaTrackListener?.adClick(this)
                }
            }
            adShowInfo.adBean = mAdBean
            outAdListener?.onClick(adPlatform, adType, adCodeId, adShowInfo)
        }

        override fun onClosed(adPlatform: AdPlatform, adType: AdType, adCodeBitId: String, adShowInfo: AdShowInfo) {
            showAdJob?.cancel()
            // 回调广告关闭事件
            if (mAdBean?.useXYAd == true) {
                // 跳过也属于一种关闭
                // 主动点击关闭，也属于关闭
                //广告关闭上报
                mAdBean?.toTrackMap()?.apply {
                    // A close type supplied by the platform in adShowInfo wins over the locally
                    // tracked click or skip.
                    val type = adShowInfo.closeType ?: closeType
                    this["iaa_close_type"] = type
                    AdConfigManager.iaaTrackListener?.adClose(this)
                }
            }
            adShowInfo.adBean = mAdBean
            traceAdListener?.onTraceClose(mAdBean)
            outAdListener?.onClosed(adPlatform, adType, adCodeBitId, adShowInfo)
        }

        override fun onSkip(adPlatform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo) {
            showAdJob?.cancel()
            // Recorded so the following onClosed reports the close as a skip unless the platform
            // says otherwise.
            closeType = "skip"
            adShowInfo.adBean = mAdBean
            outAdListener?.onSkip(adPlatform, adType, adCodeId, adShowInfo)
        }

        override fun verifyAd(
            adPlatform: AdPlatform,
            adType: AdType,
            adCodeId: String,
            rewardAdVerify: RewardAdVerify
        ) {
            showAdJob?.cancel()
            // Without a trace listener the reward is forwarded at once. Otherwise forwarding
            // happens only if and when onTraceVerify runs the given lambda.
            if (traceAdListener == null) {
                outAdListener?.verifyAd(adPlatform, adType, adCodeId, rewardAdVerify)
            } else {
                traceAdListener?.onTraceVerify(mAdBean) {
                    outAdListener?.verifyAd(adPlatform, adType, adCodeId, rewardAdVerify)
                }
            }


        }

        override fun onBid(
            adPlatform: AdPlatform, adType: AdType, adCodeId: String, bidRespond: IBidRespond?
        ) {
            //竞价回调，核价上报
            if (mAdBean?.useXYAd == true) {
                // Measured from startLoadTime, which bidAd sets when the bid starts.
                val useBidTime = System.currentTimeMillis() - startLoadTime
                val hasLoadTime = System.currentTimeMillis() - startTime
                // A null respond or a false result falls to the status 2 AD_BID_NO_SUPPORT report.
                if (bidRespond?.result == true) {
                    debugLog(
                        "广告竞价成功: Price=${bidRespond.maxPrice},mAdBean = ${mAdBean?.toString()}，耗时：${useBidTime},策略竞价耗时：$hasLoadTime,竞价限制耗时：$limitBidTime",
                        "adLoad"
                    )
                    // Reads as 0 < limitBidTime < hasLoadTime. With a limit of 500 and 800 ms
                    // elapsed, a won bid is reported as status 1 with AD_BID_TIMEOUT.
                    if (limitBidTime in 1..<hasLoadTime) {
                        mAdBean?.toTrackMap()?.apply {
                            this["iaa_req_status"] = 1
                            this["iaa_ecpm"] = bidRespond.maxPrice
                            this["iaa_error_code"] = AdErrorCode.AD_BID_TIMEOUT.CODE
                            this["iaa_error_msg"] = AdErrorCode.AD_BID_TIMEOUT.MSG
                            this["iaa_time_consuming"] = useBidTime
                            AdConfigManager.iaaTrackListener?.reqAd(this)
                            AdConfigManager.iaaTrackListener?.loadAd(this)
                        }
                    } else {
                        mAdBean?.toTrackMap()?.apply {
                            this["iaa_ecpm"] = bidRespond.maxPrice
                            this["iaa_req_status"] = 0
                            this["iaa_time_consuming"] = useBidTime
                            AdConfigManager.iaaTrackListener?.reqAd(this)
                            AdConfigManager.iaaTrackListener?.loadAd(this)
                        }
                    }
                } else {
                    mAdBean?.toTrackMap()?.apply {
                        this["iaa_req_status"] = 2
                        this["iaa_error_code"] = AdErrorCode.AD_BID_NO_SUPPORT.CODE
                        this["iaa_error_msg"] = AdErrorCode.AD_BID_NO_SUPPORT.MSG
                        this["iaa_time_consuming"] = useBidTime
                        AdConfigManager.iaaTrackListener?.reqAd(this)
                        AdConfigManager.iaaTrackListener?.loadAd(this)
                    }
                }
            }
            // The only cancel in onBid. It runs after reporting and whether or not useXYAd is set.
            showAdJob?.cancel()
            outAdListener?.onBid(adPlatform, adType, adCodeId, bidRespond)
        }
    }

    /**
     * 开始广告竞价
     */
    @CallSuper
    override fun bidAd(
        activity: Activity, adBean: AdBean, listener: IAdListener?
    ) {
        debugLog("${adBean.adType?.NAME} 广告开始查价 : 平台 = ${adBean.adPlatform?.NAME}, 代码位ID = ${adBean.adCodeId}", "adLoad")
        startLoadTime = System.currentTimeMillis()
        outAdListener = listener
        // A bean for which isNullId() is true does not replace mAdBean, so the previous bean stays
        // current.
        if (!adBean.isNullId()) {
            mAdBean = adBean
        }
    }

    /**
     * Has an empty body, so an override that calls super gains nothing from it.
     */
    @CallSuper
    override fun bidAdFail(
        adBean: AdBean, listener: IAdListener?
    ) {

    }

    /**
     * 开始加载广告
     */
    @CallSuper
    override fun loadAd(
        activity: Activity, adBean: AdBean, listener: IAdListener?
    ) {
        debugLog("${adBean.adType?.NAME} 广告开始加载 : 平台 = ${adBean.adPlatform?.NAME}, 代码位ID = ${adBean.adCodeId}", "adLoad")
        startLoadTime = System.currentTimeMillis()
        outAdListener = listener
        // Same rule as bidAd: a bean with a null id leaves the earlier mAdBean in place.
        if (!adBean.isNullId()) {
            mAdBean = adBean
        }
        // If mAdBean is null, the first check is true, so the !! is never reached. If the kept
        // bean is an older one, its platform and id are what get announced below.
        if (mAdBean?.adPlatform == null || mAdBean?.adType == null || mAdBean!!.isNullId()) {
            return
        }
        // Goes through mAdListener so the outer listener receives the load start.
        mAdListener.loadAd(
            mAdBean?.adPlatform!!,
            mAdBean?.adType!!,
            mAdBean?.adCodeId!!
        )
    }

    @CallSuper
    override fun showAd(
        activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?
    ) {
        // Start point for the show durations reported by onShow and onError.
        startShowTime = System.currentTimeMillis()
        // Called before the guard below, so the trace listener sees a show start even when showAd
        // returns early.
        traceAdListener?.onTraceShowStart(mAdBean)
        outAdListener = listener
        showAdJob?.cancel()
        // For useXYAd beans, reports a show failure with AD_SHOW_TIMEOUT if no callback arrives within 10 s. Every
        // callback except loadAd and showAd cancels it. It starts before the null check below, so
        // it still fires when showAd returns early, and a repeated showAd replaces the pending
        // one.
        showAdJob = CoroutineScope(Dispatchers.Default).launch {
            delay(10000) // 10秒
            // Checked when the delay ends, not when showAd is called, so it uses whatever bean is
            // current 10 s later.
            if (mAdBean?.useXYAd == true) mAdBean?.toTrackMap()?.apply {
                this["iaa_status"] = 0
                this["iaa_error_code"] = AdErrorCode.AD_SHOW_TIMEOUT.CODE
                this["iaa_error_msg"] = AdErrorCode.AD_SHOW_TIMEOUT.MSG
                // A fixed 10000 is reported rather than a measured time, matching the delay above.
                this["iaa_time_consuming"] = 10000
                AdConfigManager.iaaTrackListener?.adShow(this)
            }
        }
        // Same guard as in loadAd. On early return, no showAd event reaches the outer listener,
        // but the watchdog stays armed.
        if (mAdBean?.adPlatform == null || mAdBean?.adType == null || mAdBean!!.isNullId()) {
            return
        }
        mAdListener.showAd(
            mAdBean?.adPlatform!!, mAdBean?.adType!!, mAdBean?.adCodeId!!
        )
    }

    fun getAdnLoader(): Any? {
        return adnLoader
    }

    fun setAdnLoader(adnLoader: Any?) {
        this.adnLoader = adnLoader
    }

}
