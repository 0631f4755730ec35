/*
 * Loads and shows one rewarded video ad for a host activity, and turns the ad SDK's events into
 * calls on an IRewardAdLoadListener and an optional ITrackListener. loadAd reads the ad id from
 * stored config and asks AdStrategyManager for an ad. On success it keeps the AdBean and either
 * shows it at once or, in preload mode, only signals that the ad is ready so showAd can run later.
 * showAd registers a listener whose close and reward-verify events race through delayed coroutines
 * into the synchronized verifyAd, which forwards at most one result while isVerifying stays set.
 * Along the way it may overlay configured images on the current activity, and it reports each
 * stage to XAdManager.uploadAdInfo with a different stage code.
 */
package com.zalrotia.xadv4

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.RewardAdVerifyResult
import com.zalrotia.xadv4.iloadad.IRewardAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.tornenia.adxy.bean.AdLoadParams
import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.adxy.strategy.AdStrategyManager
import com.tornenia.adxy.strategy.IAdLoadListener
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.RewardAdVerify
import com.tornenia.basead.inter.IAdListener
import com.tornenia.scommon.ext.debugLog
import com.xy.common.base.XBaseConfig
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.splitMap
import com.xy.xframework.extensions.toSplitStr
import com.xy.xframework.lifecycle.ActivityManager
import e.f.a.o
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds per-ad state across load, show and reward. loadAd writes mAdId, orderNo, serviceData and
 * adLoadCallback, and the show callbacks read them when events arrive, so loadAd must run before
 * showAd.
 */
class XRewardAd(var activity: Activity) {
    /**
     * Set by the first forwarded reward result. Nothing in this class clears it, so later results
     * from the same instance are dropped.
     */
    var isVerifying = false
    var userId: String? = null
    var orderNo: String? = null
    var adLoadCallback: IRewardAdLoadListener? = null
    /**
     * Filled from XAdDataStoreManager.adConfig.rewardVideoAd. It is used in tracking beans and
     * callbacks, and appended to each forwarded result as adPrimeId.
     */
    var mAdId: String = ""
    /**
     * Starts as the caller's customData. After a successful load it is replaced by the rewritten
     * "@"-joined string that carries xyTransId and xyBatchId, and reward and close results copy it
     * into extra.
     */
    var serviceData: String? = null
    var adBean: AdBean? = null
    /**
     * Only read in onClosed here: while it is false, the close handler waits 1500 ms before
     * forwarding, which gives a reward-verify event time to arrive.
     */
    var verifyAdResult = false
    /**
     * Holds the latest reward-verify result. onClosed forwards it in preference to building a
     * close result.
     */
    private var pendingRewardResult: RewardAdVerifyResult? = null

    // 奖励监听成功还是失败，两个回调都可能执行这段，做个判断避免重复回调
    @Synchronized
    fun verifyAd(verifyResult: RewardAdVerifyResult) {
        // Whichever of the close or reward-verify paths gets here first is forwarded, and the
        // other returns early. The extra field gets "@adPrimeId=" plus mAdId appended, so extra
        // "orderNo=A1" with mAdId "X" becomes "orderNo=A1@adPrimeId=X".
        if (isVerifying) {
            return
        }
        verifyResult.extra = "${verifyResult.extra}@adPrimeId=${mAdId}"
        isVerifying = true
        adLoadCallback?.verifyAd(verifyResult)
    }

    /**
     * Each call replaces the listener, mAdId and serviceData. orderNo changes only when customData
     * carries an orderNo segment, so a value from an earlier load on the same instance can carry
     * over.
     */
    fun loadAd(
        customData: String? = null,
        rewardAdLoadListener: IRewardAdLoadListener? = null,
        trackListener: ITrackListener? = null
    ) {
        // With no configured id, the listener hears onShow(false) and nothing is requested or
        // reported.
        val adId = XAdDataStoreManager.adConfig.rewardVideoAd
        if (adId.isNullOrEmpty()) {
            "XRewardAd 广告id is null".debugLog("adLoad")
            rewardAdLoadListener?.onShow(false)
            return
        }
        // customData is split on "@". For a segment like "orderNo=A123", substring(8) drops the
        // eight characters of "orderNo=" and leaves "A123". If several segments match, the last
        // one wins.
        if (!customData.isNullOrEmpty() && customData.contains("orderNo=")) {
            customData.split("@").forEach {
                if (it.contains("orderNo=")) {
                    orderNo = it.substring(8)
                    "orderNo = $orderNo , customData = $customData".debugLog("adLoad")
                }
            }
        }
        mAdId = adId
        adLoadCallback = rewardAdLoadListener
        serviceData = customData
        "XRewardAd , mAdId = $mAdId".debugLog("adLoad")

        // The request carries mAdId, orderNo, the reward ad type, serviceData and the segment
        // string from XAdManager. Results come back through the anonymous IAdLoadListener.
        AdStrategyManager.loadAd(activity, AdLoadParams().apply {
            this.adId = mAdId
            this.mOrderNo = orderNo
            this.adType = AdType.REWARD
            this.useXYAd = AdLoaderManager.isUseXYAd()
            this.businessData = serviceData
            segmentInfo = XAdManager.getSegmentInfoStr(customData)
        }, object : IAdLoadListener {
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
                // A load failure reaches the caller as onShow(false), the same signal used for a
                // missing ad id or a failed show. Tracking gets adStatus "0" with the code and
                // message.
                adLoadCallback?.onShow(false)
                if (XBaseConfig.isDev) {
                    o.i("请休息一下再试～ : code = $code ，message = $message")
                } else {
                    o.i("请休息一下再试～")
                }
                trackListener?.apply {
                    trackAdRequest(AdTrackInfoBean().apply {
                        advertisingSpace = mAdId
                        advertisingName = "激励视频广告"
                        adStatus = "0"
                        failCode = code.toString()
                        failReason = message
                    })
                }
            }

            override fun onSuccess(adBean: AdBean) {
                super.onSuccess(adBean)
                this@XRewardAd.adBean = adBean
                "XRewardAd onSuccess adBean = ${this@XRewardAd.adBean}".debugLog("RewardAd")
                // Rebuilds serviceData from customData: the listed keys are removed, xyTransId and
                // xyBatchId are put back from the loaded AdBean, and the map is joined again with
                // "@".
                customData.splitMap("@").toMutableMap<String, Any?>().apply {
                    remove("xyTransId")
                    remove("xyBatchId")
                    remove("bizSceneCode")
                    remove("adName")
                    remove("propType")
                    put("xyTransId", adBean.xyTransId)
                    put("xyBatchId", adBean.xyBatchId)
                    serviceData = toSplitStr("@")
                }

                // The preloaded ad, if there is one, receives the same rewritten string as its
                // extra.
                PreloadAdManager.preLoadRewardAd?.extra = serviceData
                // In preload mode the loaded ad is only held and the ready callback fires, so the
                // caller must call showAd later. Otherwise the ad is shown at once with the same
                // trackListener.
                if (perloadMode) {
                    perloadReadyCallback?.invoke()
                } else {
                    showAd(trackListener)
                }
                // Stage code "20" is sent after the show has started or readiness has been
                // signalled.
                XAdManager.uploadAdInfo(orderNo, "20", userId)

                trackListener?.apply {
                    trackAdRequest(AdTrackInfoBean().apply {
                        advertisingSpace = mAdId
                        advertisingName = "激励视频广告"
                        adStatus = "1"
                        this.advertisingPlatformName = this@XRewardAd.adBean?.adPlatform?.NAME
                        advertisingType = this@XRewardAd.adBean?.adType?.NAME
                        codeBits = this@XRewardAd.adBean?.adCodeId
                    })
                }
            }

        })
        // Stage code "10" is sent as soon as AdStrategyManager.loadAd returns, whatever the
        // outcome of the request.
        XAdManager.uploadAdInfo(orderNo, "10", userId)
    }

    /**
     * Does nothing if no ad was loaded or destroy cleared adBean, because the call goes through
     * safe calls. The handlers read mAdId, orderNo, serviceData and adLoadCallback when each event
     * arrives, not when showAd is called.
     */
    fun showAd(trackListener: ITrackListener? = null) {
        "XRewardAd onShow adBean = $adBean".debugLog("RewardAd")
        adBean?.adLoader?.showAd(activity, null, object : IAdListener {
            override fun onError(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeId: String,
                adError: AdErrorCode
            ) {
                super.onError(adPlatform, adType, adCodeId, adError)
                // A failed show also reaches the caller as onShow(false), and failure tracking
                // goes through trackAdShowFail.
                adLoadCallback?.onShow(false)
                trackListener?.apply {
                    trackAdShowFail(AdTrackInfoBean().apply {
                        advertisingSpace = mAdId
                        advertisingName = "激励视频广告"
                        adStatus = "0"
                        failCode = adError.CODE.toString()
                        failReason = adError.MSG
                        this.advertisingPlatformName = this@XRewardAd.adBean?.adPlatform?.NAME
                        advertisingType = this@XRewardAd.adBean?.adType?.NAME
                        codeBits = this@XRewardAd.adBean?.adCodeId
                    })
                }
            }

            override fun onShow(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onShow(adPlatform, adType, adCodeId, adShowInfo)
                "XRewardAd onShow 代码位ID = $adCodeId, adShowInfo = $adShowInfo".debugLog("RewardAd")

                trackListener?.apply {
                    trackAdFilling(AdTrackInfoBean().apply {
                        advertisingSpace = mAdId
                        advertisingName = "激励视频广告"
                        adStatus = "1"
                        this.advertisingPlatformName = this@XRewardAd.adBean?.adPlatform?.NAME
                        advertisingType = this@XRewardAd.adBean?.adType?.NAME
                        codeBits = this@XRewardAd.adBean?.adCodeId
                    })
                }
                // On success the caller receives mAdId, the show info, the code id and the
                // platform's simple name.
                adLoadCallback?.onShow(
                    true, mAdId, adShowInfo, adCodeId,
                    adBean?.adPlatform?.simpleName
                )
                // After the caller's onShow come the overlay images and stage code "30", and then
                // XAdManager.requestNextAd is asked for the next ad.
                showCustomImage()
                XAdManager.uploadAdInfo(orderNo, "30", userId)

                XAdManager.requestNextAd("rewardVideoAd", mAdId) {
                    "XRewardAd 广告展示成功 广告ID　= $mAdId requestNextAd rewardVideoAd, perloadMode=$perloadMode".debugLog(
                        "adLoad"
                    )
                    // Only in preload mode does the next-ad callback start a new preload through
                    // PreloadAdManager, using this instance's activity and userId.
                    if (perloadMode) {
                        PreloadAdManager.preLoadRewardAd(
                            activity, userId.toString(), trackListener
                        )
                    }
                }
            }

            override fun onClick(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onClick(adPlatform, adType, adCodeId, adShowInfo)
                adLoadCallback?.onAdClick(mAdId, adBean?.adCodeId, adShowInfo)
            }

            override fun onClosed(
                platform: AdPlatform,
                adType: AdType,
                adId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onClosed(platform, adType, adId, adShowInfo)
                "XRewardAd : 关闭广告 广告ID = $adId, verifyAdResult = $verifyAdResult".debugLog("adLoad")

                // The wait suspends on the main dispatcher instead of blocking. Example: a
                // reward-verify that arrives 800 ms after close has already set
                // pendingRewardResult when the 1500 ms wait ends, so the reward result is
                // forwarded. One that arrives after 1500 ms finds the close result already
                // forwarded and is dropped by verifyAd.
                CoroutineScope(Dispatchers.Main).launch {
                    if (!verifyAdResult) {
                        // 给一点时间监听是否有奖励，等监听结果
                        delay(1500)
                    }
                    // A rewardVerify result that has already arrived is forwarded here; otherwise
                    // the close result is.
                    verifyAd(pendingRewardResult ?: RewardAdVerifyResult().apply {
                        extra = serviceData
                        this.adId = mAdId
                        this.eventCode = "rewardedAdClosed"
                    })
                    // onAdClosed and stage code "40" come after the forwarded result, so the
                    // caller learns the reward or close outcome before the close itself.
                    adLoadCallback?.onAdClosed()
                    XAdManager.uploadAdInfo(orderNo, "40", userId)
                }
            }

            override fun verifyAd(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeId: String,
                rewardAdVerify: RewardAdVerify
            ) {
                CoroutineScope(Dispatchers.Main).launch {
                    // The result is recorded before this delay so that a close arriving meanwhile
                    // forwards it, as set out in onClosed.
                    val rewardResult = RewardAdVerifyResult().apply {
                        extra = serviceData
                        transId = rewardAdVerify.transId
                        this.adId = mAdId
                        this.adPlatform = rewardAdVerify.adPlatform?.mark
                        errorCode = rewardAdVerify.errorCode
                        errorMsg = rewardAdVerify.errorMsg
                        this.eventCode = "rewardVerify"
                    }
                    pendingRewardResult = rewardResult
                    // This 3000 ms wait is longer than the close handler's 1500 ms. With reward at
                    // 0 ms and close at 1000 ms, the close path forwards this result at 2500 ms
                    // and the call here at 3000 ms is ignored. With no close, this call forwards
                    // the result after 3 s.
                    delay(3_000)
                    verifyAd(rewardResult)
                    // This branch only chooses the log line. The result is forwarded whether or
                    // not isRewardValid is true, and errorCode and errorMsg travel inside it.
                    if (rewardAdVerify.isRewardValid) {
                        "XRewardAd : 发送奖励成功 广告ID = $mAdId ,adPlatform=${rewardAdVerify.adPlatform?.NAME}, transId = ${rewardAdVerify.transId}".debugLog(
                            "adLoad"
                        )
                    } else {
                        "XRewardAd 发送奖励失败 : 广告ID = $mAdId ,adPlatform=${rewardAdVerify.adPlatform?.NAME}, code = ${rewardAdVerify.errorCode} ，message = ${rewardAdVerify.errorMsg} ".debugLog(
                            "adLoad"
                        )
                    }
                }
            }

        })
    }

    /**
     * After this, pending coroutines still reach verifyAd and onClosed, but with adLoadCallback
     * null their calls to the caller are skipped, and showAd finds no adBean.
     */
    fun destroy() {
        adBean = null
        perloadReadyCallback = null
        adLoadCallback = null
    }

    /**
     * Returns at once when none of the three image ids is configured in XAdManager.
     */
    fun showCustomImage() {
        if (XAdManager.flowPicIdByCenter == null
            && XAdManager.flowPicIdByLeftTop == null
            && XAdManager.flowPicIdByTopCenter == null
        ) {
            return
        }
        // Uses ActivityManager.currentActivity, which need not be the activity given to this
        // class, and runs the view work on that activity's UI thread.
        ActivityManager.currentActivity?.let {
            it.runOnUiThread {
                var flowViewByLeftTop =
                    it.findViewById<View?>(R.id.reward_flow_pic_left_top)
                var flowViewByCenter =
                    it.findViewById<View?>(R.id.reward_flow_pic_center)
                var flowViewByTopCenter =
                    it.findViewById<View?>(R.id.reward_flow_pic_top_center)
                // Views are added only when none of the three ids exists in the activity yet. A
                // repeated onShow while the overlays are present adds nothing, and while any one
                // of them remains, none are added again.
                if (flowViewByLeftTop == null
                    && flowViewByCenter == null
                    && flowViewByTopCenter == null
                ) {
                    (it.window.decorView as? ViewGroup)?.let { content ->
                        if (XAdManager.flowPicIdByTopCenter != null) {
                            flowViewByTopCenter = View(it).apply {
                                id = R.id.reward_flow_pic_top_center
                                setBackgroundResource(XAdManager.flowPicIdByTopCenter!!)
                            }
                            // The default is 335×84 dp, 136 dp from the top, centred horizontally.
                            // A configured flowPicSizeByTopCenter replaces the size, and the
                            // margin is set again because the new LayoutParams starts without it.
                            var layoutParams3 = FrameLayout.LayoutParams(
                                335.dpToPx(),
                                84.dpToPx()
                            )
                            layoutParams3.topMargin = 136.dpToPx()
                            XAdManager.flowPicSizeByTopCenter?.also { size ->
                                layoutParams3 = FrameLayout.LayoutParams(
                                    size.x.dpToPx(),
                                    size.y.dpToPx()
                                )
                                layoutParams3.topMargin = 136.dpToPx()
                            }
                            layoutParams3.gravity = Gravity.CENTER_HORIZONTAL
                            // 插入到指定位置
                            content.addView(
                                flowViewByTopCenter, content.childCount, layoutParams3
                            )
                        }
                        // The default is 210×34 dp, 69 dp from the top, with the margin set again
                        // after a size override. No gravity is set, so FrameLayout places it at
                        // the top-start corner.
                        if (XAdManager.flowPicIdByLeftTop != null) {
                            flowViewByLeftTop = View(it).apply {
                                id = R.id.reward_flow_pic_left_top
                                setBackgroundResource(XAdManager.flowPicIdByLeftTop!!)
                            }
                            var layoutParams1 =
                                FrameLayout.LayoutParams(210.dpToPx(), 34.dpToPx())
                            layoutParams1.topMargin = 69.dpToPx()
                            XAdManager.flowPicSizeByLeftTop?.also { size ->
                                layoutParams1 = FrameLayout.LayoutParams(
                                    size.x.dpToPx(),
                                    size.y.dpToPx()
                                )
                                layoutParams1.topMargin = 69.dpToPx()
                            }
                            // 插入到指定位置
                            content.addView(
                                flowViewByLeftTop, content.childCount, layoutParams1
                            )
                        }
                        // The default is 162×94 dp, centred; a configured flowPicSizeByCenter
                        // replaces the size. Adding at childCount puts each image above the
                        // existing children.
                        if (XAdManager.flowPicIdByCenter != null) {
                            flowViewByCenter = View(it).apply {
                                id = R.id.reward_flow_pic_center
                                setBackgroundResource(XAdManager.flowPicIdByCenter!!)
                            }
                            var layoutParams2 =
                                FrameLayout.LayoutParams(162.dpToPx(), 94.dpToPx())
                            XAdManager.flowPicSizeByCenter?.also { size ->
                                layoutParams2 = FrameLayout.LayoutParams(
                                    size.x.dpToPx(),
                                    size.y.dpToPx()
                                )
                            }
                            layoutParams2.gravity = Gravity.CENTER
                            // 插入到指定位置
                            content.addView(
                                flowViewByCenter, content.childCount, layoutParams2
                            )
                            // 中间的图片展示一段时间后移除
                            CoroutineScope(Dispatchers.Main).launch {
                                // Only this centre image is removed, after flowPicShowTimeByCenter
                                // or 2000 ms by default. The two top images stay on the decor
                                // view.
                                delay(XAdManager.flowPicShowTimeByCenter ?: 2000L)
                                // Once the activity is destroyed, the removal is skipped.
                                if (!it.isDestroyed) {
                                    content.removeView(flowViewByCenter)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When true, a successful load fires perloadReadyCallback instead of showing, and each
     * successful show starts a new preload.
     */
    var perloadMode = false
    /**
     * Invoked on the load-success path in preload mode; destroy clears it.
     */
    var perloadReadyCallback: (() -> Unit)? = null
}
