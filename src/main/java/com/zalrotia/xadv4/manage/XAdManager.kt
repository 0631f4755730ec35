/*
 * Sets up and drives the app's ad stack: starting the ad SDK modules, fetching ad configuration,
 * preloading ads and estimating and reporting a user's ad value. initAd builds the API service
 * once and queues init callbacks. Its first call registers module params with ModuleManager and
 * then pre-initializes and initializes them; later calls replay the stored initResult or wait for
 * it. The flow-group map in segmentInfo is shared state, merged into segment JSON and pushed to
 * the CSJ module. User-value estimation loads an ad for the configured space, and depending on
 * config flags it posts a price report or falls back to preloading ads.
 */
package com.zalrotia.xadv4.manage

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.net.common.manager.DataStoreManager
import com.zalrotia.xadv4.bean.AdConfig
import com.zalrotia.xadv4.bean.AdConfigData
import com.zalrotia.xadv4.bean.AdIdBean
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.net.AdApi
import com.zalrotia.xadv4.net.RequestAd
import com.zalrotia.xadv4.track.IAADefaultTrackListener
import com.tornenia.adbqt.BqtAdParam
import com.tornenia.adcsj.CsjAdModule
import com.tornenia.adcsj.CsjAdParam
import com.tornenia.adks.KsAdParam
import com.tornenia.adxy.XyAdParam
import com.tornenia.adxy.bean.AdLoadParams
import com.tornenia.adxy.bean.AdPlatformConfig
import com.tornenia.adxy.bean.AdPlatformInfo
import com.tornenia.adxy.net.AdHeadInterceptor
import com.tornenia.adxy.net.AdRequest
import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.adxy.strategy.AdStrategyManager
import com.tornenia.adylh.YlhAdParam
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdConfigManager
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.getAdType
import com.tornenia.scommon.CommonParam
import com.tornenia.scommon.ext.debugLog
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager
import com.tornenia.snetwork.SNetworkParam
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.toJsonString
import com.xy.network.NetworkManager
import com.xy.network.ext.request
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getMD5
import com.xy.xframework.extensions.getSimpleName
import com.xy.xframework.extensions.splitMap
import com.xy.xframework.lifecycle.ActivityManager
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import org.json.JSONObject

/**
 * Process-wide singleton, so every field below is shared by all callers and lives for the whole
 * process.
 */
object XAdManager {

    /**
     * Assigned only inside initAd; reading it before the first initAd throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdApi: AdApi
    /**
     * Stored only on the first initAd call; configs passed to later calls are ignored. The userId
     * getter and the module setup methods read it.
     */
    var adConfig: AdConfig? = null

    /**
     * Set to true before initAdModule runs, so a second initAd call made while the first init is
     * still pending does not register the modules again.
     */
    private var hasInit = false

    // -1 未回调，1 成功，0 失败
    internal var initResult = -1

    /**
     * Callbacks waiting for the init result. callBackResult clears the list after invoking it, so
     * each queued callback runs at most once.
     */
    var callbackList = mutableListOf<(result: Boolean, code: Int?, msg: String?) -> Unit>()
    /**
     * Replaced outright, not merged, by initAd and setFlowGroup; null means there are no
     * flow-group entries to add to the segment JSON.
     */
    var segmentInfo: Map<String, String>? = null

    var ad_user_predict_ecpm_aes_key: String = "<ecpm-aes-key>"

    /**
     * Id and size pair for the top-center position; both start null.
     */
    var flowPicIdByTopCenter: Int? = null
    var flowPicSizeByTopCenter: Point? = null

    var flowPicIdByLeftTop: Int? = null
    var flowPicSizeByLeftTop: Point? = null

    var flowPicIdByCenter: Int? = null
    var flowPicSizeByCenter: Point? = null
    /**
     * The center position's show time starts at 2000 rather than null.
     */
    var flowPicShowTimeByCenter: Long? = 2000

    /**
     * Resolved lazily. A cached adConfig.userId wins; otherwise userIdCallback is asked and its
     * answer is written back into adConfig, so a non-null id is fetched only once. A null answer
     * is not cached, so the callback is asked again on the next read. With no config or no id the
     * result is "0".
     */
    val userId: String
        get() {
            var userId = adConfig?.userId
            if (userId == null) {
                userId = adConfig?.userIdCallback?.invoke()
                adConfig?.userId = userId
            }
            return userId ?: "0"
        }

    /**
     * Runs on first access of the object, so the default IAA track listener is in place before
     * initAd or any load call.
     */
    init {
        AdConfigManager.iaaTrackListener = IAADefaultTrackListener()
    }

    /**
     * @param domain 域名
     * @param headInterceptor 请求头拦截器
     * @param flowGroup 流量分组 CSJ需要
     * @param callback 初始化回调 成功只会回调一次
     */
    @Synchronized
    fun initAd(
        context: Context,
        domain: String, headInterceptor: Interceptor? = null,
        config: AdConfig, flowGroup: Map<String, String>? = null,
        callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)? = null
    ) {
        // Overwritten on every call, even after init, so getSegmentInfoStr uses the latest map.
        // The CSJ module only receives the first call's flowGroup through initAdModule;
        // setFlowGroup is the way to update it later.
        segmentInfo = flowGroup
        // The service is built once, so a domain or headInterceptor passed to a later call has no
        // effect.
        if (!::mAdApi.isInitialized) {
            val client = NetworkManager.buildWithBaseUrl(domain, "XAd")
            if (headInterceptor != null) {
                client.addInterceptor(headInterceptor)
            }
            mAdApi = client.createService(AdApi::class.java)
        }
        // Queued before the result check, so the replay below reaches this callback together with
        // any still waiting.
        callback?.let {
            callbackList.add(it)
        }
        // First call: store the config and start the modules. The result arrives later through the
        // XY init callback.
        if (!hasInit) {
            hasInit = true
            adConfig = config
            initAdModule(context, flowGroup)
        } else {
            // 1 replays success and 0 replays failure to everything queued. Any other value (still
            // -1) leaves the callback queued until callBackResult runs.
            when (initResult) {
                1 -> {
                    callBackResult(true)
                }
                0 -> {
                    callBackResult(false)
                }
                else -> {//还未回调，等待
                }
            }
        }
    }

    /**
     * Delivers one result to every waiting callback in insertion order and then empties the list.
     */
    internal fun callBackResult(result: Boolean, code: Int? = null, msg: String? = null) {
        callbackList.forEach {
            it.invoke(result, code, msg)
        }
        callbackList.clear()
    }

    /**
     * 设置流量分组 CSJ调用
     */
    fun setFlowGroup(flowGroup: Map<String, String>? = null) {
        // The map is stored first, so getSegmentInfoStr reflects it even when no CSJ module is
        // registered.
        segmentInfo = flowGroup
        var csjAdModule: CsjAdModule? = null
        for (mutableEntry in ModuleManager.moduleMap) {
            try {
                // A non-IModule entry makes the cast throw; it is printed and the loop moves on.
                // Only the first CsjAdModule found receives the map.
                val module = mutableEntry.value as IModule<*>
                if (module is CsjAdModule) {
                    csjAdModule = module
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        csjAdModule?.setFlowGroup(flowGroup)
    }

    /**
     * businessData is split with splitMap on "@", then segmentInfo entries are written over it, so
     * on a duplicate key the flow-group value wins. With neither present the result is the JSON of
     * an empty map.
     */
    fun getSegmentInfoStr(businessData: String? = null): String? {
        var map: MutableMap<String, Any> = LinkedHashMap()
        if (!businessData.isNullOrEmpty()) {
            map = businessData.splitMap("@").toMutableMap()
        }
        if (segmentInfo != null) {
            map.putAll(segmentInfo!!)
        }
        return map.toJsonString()
    }

    /**
     * Joins key=value pairs with "@". For example, bizParams "a=1" and orderNo "X" give
     * "a=1@orderNo=X@appKey=" followed by the app key; with no bizParams the string starts at
     * orderNo.
     */
    fun getServiceData(bizParams: String? = null, orderNo: String): String {
        return if (bizParams.isNullOrEmpty()) {
            "orderNo=$orderNo@appKey=${XBaseConfig.appKey}"
        } else {
            "$bizParams@orderNo=$orderNo@appKey=${XBaseConfig.appKey}"
        }
    }

    fun uploadAdInfo(
        tId: String?, tNode: String?, tBuid: String?
    ) {
        val config = XBaseConfig
        // The host is chosen by environment in this order: dev, then test, then production.
        var url = if (config.isDev) {
            "http://localdev.ads.example/apiclient/addt/zcoll"
        } else if (config.isTest) {
            "http://ads.example/apiclient/addt/zcoll"
        } else {
            "https://ads.example/apiclient/addt/zcoll"
        }
        if (config.isTest) {
            url = url.replace("https:", "http:")
        }
        // A custom domain overrides every environment host. customDomain trims trailing slashes,
        // so the join has exactly one slash.
        customDomain()?.let { url = "$it/apiclient/addt/zcoll" }
        // Fire and forget: the response block is empty.
        RequestAd.getZColl(url, tId, tNode, tBuid).request { }
    }

    /**
     * The price map is always built from adBean (null fields stay null), but it is posted only
     * when the user-eCPM flag is "1" and the configured space code equals adId.
     */
    fun checkPostUserPrice(
        activity: Activity,
        userId: String, adId: String?,
        adBean: AdBean? = null,
        callback: ((bean: AdTrackInfoBean?) -> Unit)? = null
    ) {
        val priceMap = hashMapOf<String, String?>()

        priceMap["xyBatchId"] = adBean?.xyBatchId
        priceMap["xyTransId"] = adBean?.xyTransId
        priceMap["adSpaceCode"] = adBean?.adId
        priceMap["adNetworkCode"] = adBean?.adType?.NAME
        priceMap["adBitsSubsetId"] = adBean?.adBitsSubsetId
        priceMap["adBitsCode"] = adBean?.adCodeId
        priceMap["adBitsName"] = adBean?.adCodeName

        // The value is Base64 of "price@currentMillis". With adBean null the text is "null@…",
        // since Kotlin templates print null that way. Base64.DEFAULT ends the encoded text with a
        // line break.
        priceMap["adBitsPDrc"] =
            Base64.encodeToString("${adBean?.adPrice}@${System.currentTimeMillis()}".toByteArray(), Base64.DEFAULT)

        debugLog("上报价值 adPrice = ${adBean?.adPrice} , 加密后 = ${priceMap["adBitsPDrc"]}", "adLoad")

        val adConfigData = XAdDataStoreManager.adConfigData
        val adSpaceCode = adConfigData.userEcpmAdData?.adSpaceCode ?: ""

        // A missing space code becomes "". A null adId therefore never matches, but an empty adId
        // matches when no userEcpmAdData is configured.
        if (adConfigData.userEcpmTagLoadFlag == "1" && adSpaceCode == adId) {
            postUserPrice(priceMap, callback = checkPostUserPriceResult(activity, userId, callback))
        }
    }

    /**
     * Builds one "advertising_apply" track event from the bean. A null bean still posts, with
     * every item attribute null.
     */
    fun adRequestEvent(adTrackInfoBean: AdTrackInfoBean? = null) {
        val map = LinkedHashMap<String, Any?>()
        map["advertising_space"] = adTrackInfoBean?.advertisingSpace
        map["advertising_name"] = adTrackInfoBean?.advertisingName
        map["advertising_type"] = adTrackInfoBean?.advertisingType
        map["advertising_platform_name"] = adTrackInfoBean?.advertisingPlatformName
        map["code_bits"] = adTrackInfoBean?.codeBits
        map["ad_status"] = adTrackInfoBean?.adStatus
        map["fail_code"] = adTrackInfoBean?.failCode
        map["fail_reason"] = adTrackInfoBean?.failReason
        map["ecpm"] = adTrackInfoBean?.adEcpmInfo

        val currentActivity = ActivityManager.currentActivity
        val trackActivityMap = LinkedHashMap<String, Any?>()
        // Page name and code are added only when the current activity implements IActivityPoint;
        // otherwise the event carries just item_code and item_attr.
        if (currentActivity is IActivityPoint) {
            trackActivityMap["page"] = currentActivity.getPageName()
            trackActivityMap["page_code"] = currentActivity.getPageCode()
        }
        trackActivityMap["item_code"] = "advertising_apply"

        trackActivityMap["item_attr"] = map

        // The map goes through fastjson text to an org.json object. By default fastjson leaves out
        // null values, so absent bean fields do not appear as keys.
        TrackManager.post("advertising_apply", JSONObject(JSON.toJSONString(trackActivityMap)))
    }

    /**
     * The result is the hour stamp yyyyMMddHH, then "d" in dev or "p" otherwise, then the first 15
     * characters of the MD5 of (dashless UUID + user id + 8 random digits). That is 26 characters
     * in all, e.g. ten digits, "p", then 15 digest characters.
     */
    fun createOrderNo(userId: String? = null): String {
        val builder = StringBuilder()
        builder.append(UUID.randomUUID().toString().replace("-", ""))
        // An explicit userId argument takes precedence over the manager's userId getter.
        builder.append(userId ?: this.userId)
        with(SecureRandom()) {
            repeat(8) {
                builder.append(nextInt(10))
            }
        }
        val adOrderNo = builder.toString().getMD5(false).substring(
            0, 15
        )
        // The builder is reused for the final string, so it must be cleared after the digest input
        // has been read.
        builder.clear()
        // SimpleDateFormat uses the device's default time zone and locale.
        val current = SimpleDateFormat("yyyyMMddHH").format(
            System.currentTimeMillis()
        )
        return builder.append(current).append(if (XBaseConfig.isDev) "d" else "p")
            .append(adOrderNo).toString()
    }

    fun requestNextAd(
        bizAdType: String,
        adPrimeId: String,
        callBack: (() -> Unit)? = null
    ) {
        // For reward video, the risk check is started on an IO coroutine and is not awaited before
        // the next-ad request goes out.
        if (bizAdType == "rewardVideoAd") {
            requestRisk(XBaseApplication.application)
        }
        RequestAd.getNextAd(
            bizAdType, adPrimeId
        ).request {
            // The response map goes to NextAdUpdater together with the ad type and the caller's
            // callback.
            requestNextAdBlock(bizAdType, it, callBack)
        }
    }

    internal fun requestAdList(callBack: ((bean: AdIdBean?) -> Unit)? = null) {
        // "1" is sent only while the stored first flag is set. It is cleared before the request
        // completes, so a failed first request still sends "0" next time.
        val firstFlag = if (XAdDataStoreManager.firstFlag) "1" else "0"
        XAdDataStoreManager.firstFlag = false
        val start = System.currentTimeMillis()
        // On failure the callback gets null. On success the raw data and the start time go to
        // AdListResponseHandler.
        RequestAd.getAdConfig(firstFlag).request(false, null, {
            callBack?.invoke(null)
        }) {
            requestAdListResult(start, it, callBack)
        }
    }

    private fun requestRisk(context: Context, callback: (() -> Unit)? = null) {
        // Each call creates a new IO scope that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            requestRiskResult(context, callback)
        }
    }

    /**
     * 1、判断是否可以预估价值，可以预估执行（可以上报用户价值）2、不能预估执行预加载
     */
    fun requestUserPrice(
        activity: Activity, userId: String,
        callback: ((bean: AdTrackInfoBean?) -> Unit)? = null
    ) {
        // The checks run in order: flag not "1" preloads; space code equal to the splash ad
        // returns without invoking the callback; SplashActivity with CSJ fusion preloads; anything
        // else estimates the user value.
        val adConfigData = XAdDataStoreManager.adConfigData

        if (adConfigData.userEcpmTagLoadFlag != "1") {
            preLoadAd(activity, userId, callback)
            return
        }

        val splashAd = XAdDataStoreManager.adConfig.splashAd
        val adSpaceCode = adConfigData.userEcpmAdData?.adSpaceCode ?: ""
        // With no userEcpmAdData this compares "" with splashAd, so an empty splash code also ends
        // here silently.
        if (adSpaceCode == splashAd) {
            return
        }
        // Compared by simple class name, so any activity class named SplashActivity matches.
        if (activity.getSimpleName() == "SplashActivity" && adConfigData.adFusionType == "CSJ") {
            preLoadAd(activity, userId, callback)
            return
        }
        estimateUserPrice(activity, adConfigData, callback = requestUserPriceResult(activity, userId, callback))
    }

    fun requestUserPriceV2(
        activity: Activity,
        callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)? = null
    ) {
        // Unlike requestUserPrice there is no preload fallback. Both rejections report code 100,
        // told apart only by the message.
        val adConfigData = XAdDataStoreManager.adConfigData
        if (adConfigData.userEcpmTagLoadFlag != "1") {
            callback?.invoke(false, 100, "userEcpmTagLoadFlag != 1")
            return
        }
        val adSpaceCode = adConfigData.userEcpmAdData?.adSpaceCode
        if (adSpaceCode.isNullOrEmpty()) {
            callback?.invoke(false, 100, "adSpaceCode is null")
            return
        }
        estimateUserPriceV2(activity, adConfigData, callback)
    }

    private fun estimateUserPrice(
        activity: Activity, adConfigData: AdConfigData,
        callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)? = null
    ) {
        // The flag and non-empty space checks are repeated here; failing them reports code 100
        // instead of loading.
        val adSpaceCode = adConfigData.userEcpmAdData?.adSpaceCode ?: ""
        if (adConfigData.userEcpmTagLoadFlag == "1" && adSpaceCode.isNotEmpty() && adConfigData.userEcpmAdData != null) {
            val start = System.currentTimeMillis()
            debugLog(
                "开始预估用户价值 adSpaceCode =" + adSpaceCode + " , adType = " + adConfigData.userEcpmAdData!!.adType,
                "adLoad"
            )
            AdStrategyManager.loadAd(activity, AdLoadParams().apply {
                this.adId = adSpaceCode
                val adType = adConfigData.userEcpmAdData!!.adType
                if (!adType.isNullOrEmpty()) {
                    // "insertFullScreenAd" is loaded as "fullScreenVideoAd". A null or empty type
                    // leaves AdLoadParams' default ad type.
                    this.adType = getAdType(if (adType == "insertFullScreenAd") "fullScreenVideoAd" else adType)
                }
                this.useXYAd = AdLoaderManager.isUseXYAd()
            }, estimateUserPriceResult(callback, adConfigData, activity, start))
        } else {
            debugLog("不进行预估用户价值", "adLoad")
            callback?.invoke(false, 100, "不进行预估用户价值")
        }
    }

    /**
     * Performs no checks of its own: requestUserPriceV2 has already confirmed a non-empty space
     * code, which implies userEcpmAdData is non-null and makes the !! below hold.
     */
    private fun estimateUserPriceV2(activity: Activity, adConfigData: AdConfigData, callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)? = null) {
        val adSpaceCode = adConfigData.userEcpmAdData?.adSpaceCode ?: ""
        debugLog(
            "开始预估用户价值 adSpaceCode =" + adSpaceCode + " , adType = " + adConfigData.userEcpmAdData!!.adType, "adLoad"
        )
        // The result callback is built as an argument after the params block, so the recorded
        // start time falls just before loadAd.
        AdStrategyManager.loadAd(activity, AdLoadParams().apply {
            this.adId = adSpaceCode
            val adType = adConfigData.userEcpmAdData!!.adType
            if (!adType.isNullOrEmpty()) {
                this.adType = getAdType(if (adType == "insertFullScreenAd") "fullScreenVideoAd" else adType)
            }
            this.useXYAd = AdLoaderManager.isUseXYAd()
        }, estimateUserPriceV2Result(callback, System.currentTimeMillis()))
    }

    /**
     * 自行预加载广告（appAdCacheFlag 为 2 时）
     */
    fun preloadAdBySelf(
        loadSplashAd: Boolean = true,
        loadInsertAd: Boolean = true,
        loadFullScreenAd: Boolean = true,
        loadRewardAd: Boolean = true
    ) {
        // Runs only when the working config's appAdCacheFlag is exactly 2, and only while there is
        // a current activity.
        if (XAdDataStoreManager.workAdConfig.appAdCacheFlag != 2) {
            return
        }
        val currentActivity = ActivityManager.currentActivity ?: return
        if (loadSplashAd) {
            PreloadAdManager.preLoadSplashAd(currentActivity, preloadAdBySelfSplash())
        }
        if (loadInsertAd) {
            PreloadAdManager.preLoadInsertAd(currentActivity, preloadAdBySelfInsert())
        }
        if (loadFullScreenAd) {
            PreloadAdManager.preLoadFullScreenAd(currentActivity, preloadAdBySelfFullScreen())
        }
        if (loadRewardAd) {
            debugLog("广告开始预加载激励视频 userid = $userId", "adLoad")
            // The reward preload uses the manager's userId getter, which may invoke
            // userIdCallback.
            PreloadAdManager.preLoadRewardAd(currentActivity, userId, preloadAdBySelfReward())
        }
    }

    /**
     * 预加载各类型的广告
     * @param activity 上下文
     * @param userId 用户id
     * @param callback 预加载结果回调
     */
    fun preLoadAd(activity: Activity, userId: String, callback: ((bean: AdTrackInfoBean?) -> Unit)? = null) {
        // Insert, full-screen and reward ads are preloaded, each through its own listener wrapping
        // the same callback. Splash is not preloaded here.
        PreloadAdManager.preLoadInsertAd(activity, preLoadInsertAdResult(callback))
        PreloadAdManager.preLoadFullScreenAd(activity, preLoadFullScreenAdResult(callback))
        PreloadAdManager.preLoadRewardAd(activity, userId, preLoadRewardAdResult(callback))
    }

    private fun initAdModule(context: Context, flowGroup: Map<String, String>? = null) {

        // Passed to the XY init callback, which measures init duration from this point.
        val startTime = System.currentTimeMillis()

        // Every module param is registered before preInitModule and initModule run. The XY param
        // goes last and carries the callback that reports the init result.
        setCommonModule()
        setNetworkModule()

        setCsjAdModule(flowGroup)
        setKsAdModule()
        setYlhAdModule()
        setBqtAdModule()

        setXYAdModule(initXYAdCallback(startTime))

        ModuleManager.preInitModule(context)

        ModuleManager.initModule(context)
    }

    private fun setCommonModule() {
        ModuleManager.addModuleParam(CommonParam().apply {
            this.showLog = XBaseConfig.isDev
            this.isDebug = XBaseConfig.isDev
        })
    }

    /**
     * With a proxy enabled the default domain is forced to plain http. A custom domain then
     * replaces it either way. networkLogHandler is declared further down, but this runs only from
     * initAd, after the object has finished initializing.
     */
    private fun setNetworkModule() {
        ModuleManager.addModuleParam(SNetworkParam().apply {
            this.showLog = XBaseConfig.isDev
            this.isDebug = XBaseConfig.isDev
            if (XBaseConfig.enableProxy) {
                this.domain = AdRequest.getDomain(XBaseConfig.isDev).replace("https:", "http:")
            } else {
                this.domain = AdRequest.getDomain(XBaseConfig.isDev)
            }
            customDomain()?.let { this.domain = it }
            this.enableProxy = XBaseConfig.enableProxy
            this.interceptorList.add(AdHeadInterceptor())
            this.logHandler = networkLogHandler
        })
    }

    /**
     * The server set at DataStoreManager.customDomain (the developer's setting that the app's own
     * requests follow), which the ad side's fixed hosts then give way to; null while none is set.
     */
    private fun customDomain(): String? = DataStoreManager.customDomain.trimEnd('/').ifBlank { null }

    /**
     * adPermission defaults to true when adConfig or its flag is null. The KS and YLH params below
     * follow the same rule.
     */
    private fun setBqtAdModule() {
        ModuleManager.addModuleParam(BqtAdParam().apply {
            this.showLog = XBaseConfig.isDev
            this.isDebug = XBaseConfig.isDev
            this.adPermission = adConfig?.adPermission ?: true
        })
    }

    /**
     * Mediation is always on, and the flowGroup is the one from the first initAd call.
     */
    private fun setCsjAdModule(flowGroup: Map<String, String>? = null) {
        ModuleManager.addModuleParam(CsjAdParam().apply {
            this.showLog = XBaseConfig.isDev
            this.isDebug = XBaseConfig.isDev
            this.useMediation = true//设置是否使用聚合
            this.flowGroup = flowGroup
            this.adPermission = adConfig?.adPermission ?: true
        })
    }

    /**
     * Builds the XY param: app info for the ad side, the init callback, and the list of ad network
     * apps.
     */
    private fun setXYAdModule(callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)? = null) {
        ModuleManager.addModuleParam(XyAdParam().apply {
            this.showLog = XBaseConfig.isDev
            this.isDebug = XBaseConfig.isDev
            this.appKey = XBaseConfig.appKey
            this.appSecret = XBaseConfig.appSecret
            this.initCallback = callback
            // Qualified so the manager's userId getter is used rather than any member of the param
            // receiver; reading it may invoke userIdCallback.
            appInfo["user_id"] = this@XAdManager.userId
            appInfo["ab_exp"] = XBaseConfig.abExp
            appInfo["ab_isol"] = XBaseConfig.abIsol
            appInfo["app_key"] = XBaseConfig.appKey
            appInfo["app_channel"] = XBaseConfig.appChannel
            appInfo["track_channel"] = XBaseConfig.trackChannel
            // channel takes trackChannel when it is non-empty, otherwise appChannel.
            if (XBaseConfig.trackChannel.isNullOrEmpty()) {
                appInfo["channel"] = XBaseConfig.appChannel
            } else {
                appInfo["channel"] = XBaseConfig.trackChannel
            }
            appInfo["start_source"] = "user_id"
            appInfo["app_version"] = DeviceInfo.appVersion
            appInfo["network_type"] = "network_type"

            val config1 = XAdDataStoreManager.adConfigData
            // An empty or missing server list falls back to a single CSJ entry built from
            // adConfig.csjAdId, with platform type "CSJ" regardless of adFusionType.
            if (config1.xyAdNetworkAppList.isNullOrEmpty()) {
                adPlatformConfig = AdPlatformConfig().apply {
                    debugLog("adPlatformConfig = ${config1.adFusionType}", "adLoad")
                    adPlatformType = "CSJ"
                    adNetworkAppList = arrayListOf(AdPlatformInfo().apply {
                        adNetworkCode = "CSJ"
                        adNetworkAppId = adConfig?.csjAdId
                    })
                }
            } else {
                adPlatformConfig = AdPlatformConfig().apply {
                    debugLog("adPlatformConfig = ${config1.adFusionType}", "adLoad")
                    adPlatformType = config1.adFusionType
                    adNetworkAppList = arrayListOf()
                    // Only codes CSJ, KS, YLH and BQT are copied, in server order. Other codes are
                    // dropped, and duplicate codes are kept.
                    config1.xyAdNetworkAppList?.forEach { info ->
                        when (info.adNetworkCode) {
                            "CSJ" -> {
                                adNetworkAppList?.add(AdPlatformInfo().apply {
                                    adNetworkCode = "CSJ"
                                    adNetworkAppId = info.adNetworkAppId
                                })
                            }
                            "KS" -> {
                                adNetworkAppList?.add(AdPlatformInfo().apply {
                                    adNetworkCode = "KS"
                                    adNetworkAppId = info.adNetworkAppId
                                })
                            }
                            "YLH" -> {
                                adNetworkAppList?.add(AdPlatformInfo().apply {
                                    adNetworkCode = "YLH"
                                    adNetworkAppId = info.adNetworkAppId
                                })
                            }
                            "BQT" -> {
                                adNetworkAppList?.add(AdPlatformInfo().apply {
                                    adNetworkCode = "BQT"
                                    adNetworkAppId = info.adNetworkAppId
                                })
                            }
                            else -> {}
                        }
                    }
                }
            }

        })
    }

    private fun setKsAdModule() {
        ModuleManager.addModuleParam(KsAdParam().apply {
            this.showLog = XBaseConfig.isDev
            this.isDebug = XBaseConfig.isDev
            this.adPermission = adConfig?.adPermission ?: true
        })
    }

    private fun setYlhAdModule() {
        ModuleManager.addModuleParam(YlhAdParam().apply {
            this.showLog = XBaseConfig.isDev
            this.isDebug = XBaseConfig.isDev
            this.adPermission = adConfig?.adPermission ?: true
        })
    }

    /**
     * Reports only success or failure; the response body is ignored.
     */
    internal fun postUserPrice(
        map: HashMap<String, String?>,
        callback: ((result: Boolean) -> Unit)? = null
    ) {
        RequestAd.userPrice(
            map
        ).request(false, null, {
            callback?.invoke(false)
        }) {
            callback?.invoke(true)
        }
    }

    internal fun xYAdModuleCallback(
        consumeTime: Long, result: Boolean, code: Int?, msg: String?
    ) {
        // The init event is tracked only for XY ads, and only when an analysis module is set. It
        // reads initResult, so that field should already hold the outcome when this is called.
        if (AdLoaderManager.isUseXYAd()) {
            XBaseConfig.anAnalysisModule?.let { module ->
                with(JSONObject()) {
                    put("iaa_status", initResult)
                    put("iaa_error_code", code)
                    put("iaa_error_msg", msg)
                    put("iaa_time_consuming", consumeTime)
                    put("iaa_ad_sdk_version", AdLoaderManager.version(AdPlatform.XY))
                    module.track("iaa_ad_init", this)
                }
            }
            debugLog("初始化轩辕广告：result = $result , code = $code, msg = $msg, consumeTime = $consumeTime", "adLoad")
        } else {
            debugLog("初始化融合广告：result = $result , code = $code, msg = $msg, consumeTime = $consumeTime", "adLoad")
        }
    }

    /** The ad network module's log lines go to the debug log. */
    private val networkLogHandler: (String?, String?) -> Unit = { tag, msg -> NetworkLogger(tag ?: "SNetwork", msg ?: "") }

    /**
     * A null callback is replaced with a no-op, so CheckPostUserPriceCallback always gets a
     * function.
     */
    private fun checkPostUserPriceResult(
        activity: Activity, userId: String, callback: ((bean: AdTrackInfoBean?) -> Unit)?
    ): (Boolean) -> Unit = CheckPostUserPriceCallback(activity, userId, callback ?: {})

    private fun requestUserPriceResult(
        activity: Activity, userId: String, callback: ((bean: AdTrackInfoBean?) -> Unit)?
    ): (Boolean, Int?, String?) -> Unit = UserPriceResultCallback(activity, userId, callback)

    /**
     * Carries the config, activity and start time so the result step can measure the load and
     * decide what follows.
     */
    private fun estimateUserPriceResult(
        callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)?,
        adConfigData: AdConfigData, activity: Activity, start: Long
    ) = EstimateUserPriceCallback(callback, adConfigData, activity, start)

    private fun estimateUserPriceV2Result(
        callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)?, start: Long
    ) = EstimateUserPriceV2Callback(callback, start)

    /**
     * The start time comes from initAdModule, so the callback can compute how long init took.
     */
    private fun initXYAdCallback(start: Long): (Boolean, Int?, String?) -> Unit = InitAdModuleCallback(start)

    private fun requestAdListResult(start: Long, data: String?, callBack: ((bean: AdIdBean?) -> Unit)?) {
        // Parsing and storing of the ad list happen in AdListResponseHandler.
        AdListResponseHandler(start, callBack).handle(data)
    }

    private fun requestNextAdBlock(bizAdType: String, data: Map<String, String>?, callBack: (() -> Unit)?) {
        // Applies the next-ad response for this ad type and then runs callBack.
        NextAdUpdater(bizAdType, callBack).update(data)
    }

    /** Sends the risk check for this user and device; [callback] runs when it has answered or failed. */
    private fun requestRiskResult(context: Context, callback: (() -> Unit)?) {
        // Fully qualified fastjson JSONObject, because the org.json JSONObject is already imported
        // under that name.
        val body = com.alibaba.fastjson.JSONObject().apply {
            put("userId", userId)
            put("appKey", XBaseConfig.appKey)
            put("packageName", context.packageName)
        }
        request(RequestAd.requestRisk(body), callback = { callback?.invoke() })
    }

    /**
     * The insert, full-screen and reward preload listeners each wrap the caller's callback as
     * given.
     */
    private fun preLoadInsertAdResult(callback: ((bean: AdTrackInfoBean?) -> Unit)?) = PreLoadInsertTrackListener(callback)

    private fun preLoadFullScreenAdResult(callback: ((bean: AdTrackInfoBean?) -> Unit)?) =
        PreLoadFullScreenTrackListener(callback)

    private fun preLoadRewardAdResult(callback: ((bean: AdTrackInfoBean?) -> Unit)?) =
        PreLoadRewardVideoTrackListener(callback)

    /** The preloads this manager starts itself report their requests through [adRequestEvent]. */
    private fun preloadAdBySelfSplash(): ITrackListener = object : ITrackListener {
        // The name is relabeled only when a bean is given; a null bean is still reported, with
        // empty attributes.
        override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
            adTrackInfoBean?.advertisingName = "预加载 -- 开屏广告"
            adRequestEvent(adTrackInfoBean)
        }
    }

    /**
     * The function reference matches the listener's (AdTrackInfoBean?) -> Unit callback, so each
     * request event is posted unchanged.
     */
    private fun preloadAdBySelfInsert() = PreLoadInsertTrackListener(::adRequestEvent)

    private fun preloadAdBySelfFullScreen() = PreLoadFullScreenTrackListener(::adRequestEvent)

    private fun preloadAdBySelfReward() = PreLoadRewardVideoTrackListener(::adRequestEvent)
}
