/*
 * Sets up the app process in two stages. onCreate and preInit run at every start, while the
 * heavier business setup in realInitBusiness runs once: at once if the user already agreed to the
 * first-run rules, otherwise when initBusiness is called later. Business setup starts the theme,
 * pay and push layers. The install-tracking callback then chains startup data, ad setup, the
 * launch jump and the tab list, posting LiveEventBus keys as each piece becomes ready. Two
 * activity-state observers follow foreground and background changes: one flips isBackGround, the
 * other times each stay in the background to decide whether to show a second splash ad.
 */
package com.net.common

import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.efs.sdk.base.core.util.ProcessUtil
import com.zalrotia.pay.PayManager
import com.zalrotia.xadv4.bean.AdConfig
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.net.common.bean.StartUpBean
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.addWebCommonParameter
import com.net.common.ext.getString
import com.net.common.ext.navigation
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NetServiceManager
import com.net.common.manager.PrepareLoadManager
import com.net.common.manager.PushClickListener
import com.net.common.manager.UserManager
import com.net.common.manager.WebEventManager
import com.net.common.network.HeadInterceptor
import com.net.common.network.RetryInterceptor
import com.net.common.ui.splash.SplashActivity
import com.net.common.util.ExceptionLocalReport
import com.net.common.util.GlobalAdUtils
import com.net.common.util.InsertAdShowUtils
import com.net.common.util.TimeUtil
import com.net.common.util.WechatUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.cyvozo.base.XThemeApplication
import com.net.common.view.MRefreshHeaderView
import com.cyvozo.dialog.operation.XThemeOperationBaseDialog
import com.cyvozo.ext.glidePreload
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemePreLoadManager
import com.cyvozo.manager.XThemeProxy
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.netlog.NetLogManager
import com.xy.push.PushClickActivity
import com.xy.trackInstall.ABTestManager
import com.xy.trackInstall.TrackInstallDataStoreManager
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.isNull
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import com.xy.xframework.titlebar.GlobalTitleBarProvider
import e.f.a.o
import e.o.a.m.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import java.util.ArrayList
import java.util.HashMap

class MyApplication : XThemeApplication() {
    /**
     * Keeps business setup from running twice. It is read and written under the class monitor in
     * initBusiness, and volatile so that other threads see the latest value.
     */
    @Volatile
    var initBusinessFlag = false

    /**
     * Time of the last move to the background. Starting 20 s ahead makes the measured gap negative
     * for the first 20 s after creation, so a foreground event in that window cannot pass a
     * non-negative splash threshold.
     */
    private var backGroundTime: Long = System.currentTimeMillis() + 20000


    companion object{
        /**
         * Assigned only in onCreate of the main process; reading it before that, or in another
         * process, throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication

        /**
         * The lateinit property already compiles to a getInstance() getter, so this function gets
         * another JVM name to avoid a clashing signature.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
        /**
         * Starts as true and changes only through the observer registered in onCreate.
         */
        var isBackGround = true
    }


    override fun onCreate() {
        // Other processes of the app skip all of this, including super.onCreate and the observers.
        if (ProcessUtil.getCurrentProcessName() != packageName) {
            return
        }
        // Set before super.onCreate, so code reached from there can already read instance.
        instance = this
        super.onCreate()

        Log.d("monitor","应用启动")
        // 配置智能刷新下拉头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MRefreshHeaderView(context)
        }

        ActivityManager.observeForever { type ->
            when (type) {
                ActivityStateType.FOREGROUND -> {
                    isBackGround = false
                }

                ActivityStateType.BACKGROUND -> {
                    isBackGround = true
                }
                else -> {}
            }
        }
    }

    @Synchronized
    fun initBusiness() {
        Log.d("monitor","initBusinessFlag = $initBusinessFlag")
        // A second call, even from another thread, returns here: the method is synchronized and
        // the flag is set before the real work starts.
        if (initBusinessFlag) {
            return
        }
        initBusinessFlag = true
        realInitBusiness()
    }

    @Synchronized
    fun realInitBusiness() {
        super.init()
        initTheme()


        initLocalNetLog()
        ExceptionLocalReport.init()

        // The callback opens the feedback URL from the agreement settings when one is configured
        // and does nothing when it is missing.
        PayManager.initPay(NetServiceManager.getDomain(), HeadInterceptor()) {
            val opinionFeedbackUrl = XThemeAgreementManager.getAgreement("opinionFeedbackUrl")
            if (opinionFeedbackUrl != null) {
                opinionFeedbackUrl.navigation()
            }
        }

        // The callback gets the install flag string and starts both the startup request chain in
        // requestAbTestData and a risk request.
        initTrackInstall { install ->
            requestAbTestData(install)
            XThemePreLoadManager.requestRisk(this)
        }

        WechatUtil.init()
        PushClickActivity.afterClickUrlListener = PushClickListener()

        // Registered last. From then on every return to the foreground checks whether the second
        // splash ad is due.
        registerSecondSplash()
    }

    override fun preInit() {
        super.preInit()
        GlobalTitleBarProvider.titleBarBuilder
            .setStatusBarColor(com.zalrotia.xadv4.R.color.white)
            .setBackIcon(com.zalrotia.lovevoice.R.drawable.ic_back_black)
            .setTitleTextColor(com.zalrotia.pay.R.color.color_333333)
            .setBackgroundColor(com.zalrotia.xadv4.R.color.white)
            .setTitleGravity(1)
            .setTitleTextBold(true)

        // Reset before the check so that this start decides afresh; initBusiness then runs
        // realInitBusiness at once if the rules were already accepted.
        initBusinessFlag = false

        // 已经同意过，就可以直接初始化业务
        if (DataStoreManager.isAgreeFirstRule) {
            SplashActivity.hasInitBusiness = true
            initBusiness()
        }

        o.c(this, null, m_2())
        // 初始化日志插件
        NetLogManager.preInit(this,2)
    }


    override fun initBaseConfig(config: XBaseConfig) {
        config.isDev = false
        config.isWatchMonitor = false
        config.isWatchLog = false
        // The proxy is on only when NetServiceManager reports a release-debug build.
        config.enableProxy = NetServiceManager.isReleaseDebug
        config.isWatchRequestLog = false
        config.isWatchAnalysisLog = false
        config.isAutoTrackCrashEvent = false

        // 基础配置
        config.appChannel = AppManager.getChannel()
        config.trackChannel = TrackInstallDataStoreManager.trackChannel
        config.trackUploadAddress = AppManager.getTrackUploadAddress()
        config.appKey = AppManager.getAppKey()
        config.appSecret = AppManager.getAppSecret()

        config.abExp = ABTestManager.expId
        config.abIsol = ABTestManager.isolId

        config.errorHandle = ErrorHandle()
        config.extendDataHandle = ExtendDataHandle()
    }


    /**
     * Web events are answered by WebEventManager, and its string goes back to the caller
     * unchanged.
     */
    override fun webEvent(webEvent: WebEvent): String? {
        return WebEventManager.receiveWebData(webEvent)
    }

    private fun initLocalNetLog(){
        if (XBaseConfig.isDev){
            // Runs on an IO coroutine with errors caught, then switches to the main thread,
            // because startNetLog calls LiveData.observeForever, which must run on the main
            // thread.
            GlobalScope.launchIOCatch {
                withContext(Dispatchers.Main) {
                    startNetLog()
                }
            }
        }
    }

    /**
     * 初始化主题
     */
    private fun initTheme() {
        // The header interceptor is added before the retry interceptor; OkHttp runs application
        // interceptors in list order.
        val interceptors: MutableList<Interceptor> = ArrayList()
        interceptors.add(HeadInterceptor())
        interceptors.add(RetryInterceptor())

        XThemeManger.initTheme(
            NetServiceManager.getDomain(),
            "lovevoice",
            interceptors,
            object : XThemeProxy {
                override fun getUserId(): String? {
                    return UserManager.userID
                }

                override fun navigationRouter(routerPath: String?, callback: ((Boolean, Any?) -> Unit)?) {
                    routerPath?.let {
                        it.navigation(callback)
                    }
                }

                override fun getRouterOperationDialog(routerPath: String?): XThemeOperationBaseDialog<*>? {
                    val param = Uri.parse(routerPath)
                    val targetPath = "/" + param.host + param.path
                    // 通过 ARouter 获取运营活动目标页面
                    val route = ARouter.getInstance().build(targetPath).navigation(ActivityManager.getCurrentActivity())
                    // Only a dialog instance is returned; any other navigation result, null
                    // included, gives null.
                    return if(route is XThemeOperationBaseDialog<*>){ //是否为弹框
                        route
                    }else{
                        null
                    }
                }


                override fun jumpRouterLogin(callback: ((Boolean, Any?) -> Unit)?) {
                    "/app/LoginActivity".navigation(callback)
                }

                override fun addWebBusinessParams(url: String?): String? {
                    // A null url stays null.
                    return url?.addWebCommonParameter()
                }
            })
    }


    /**
     * 初始化广告
     */
    private fun initAd() {
        val adConfig = AdConfig()
        adConfig.csjAdId = "YOUR_CSJ_APP_ID"
        adConfig.timeOut = 3000

        XAdManager.initAd(
            this,
            NetServiceManager.getDomain(),
            HeadInterceptor(),
            adConfig,
            AppManager.getFlowGroup()
        ) { boolean: Boolean, integer: Int?, s: String? ->
            Log.e("initAd", "result=$boolean ,code = $integer, msg = $s")
            // INIT_AD is posted whether initialization succeeded or failed; the result is only
            // logged.
            getString(LiveEventBusKey.INIT_AD).post("initAd")
        }
    }

    /**
     * 请求 AbTest 数据
     */
    private fun requestAbTestData(isFirst: String) {
        XThemePreLoadManager.currentTime = 0
        val params: MutableMap<String, String> = HashMap()
        // firstFlag carries the install flag from initTrackInstall unchanged.
        params["firstFlag"] = isFirst
        XThemePreLoadManager.requestStartUp(params) { result: Boolean, dataJson: String? ->
            if (result && dataJson != null) {
                try {
                    // A parse error or any later exception is printed and skips every remaining
                    // step in this block.
                    val upBean: StartUpBean = JSON.parseObject(dataJson, StartUpBean::class.java)
                    // 注册时间作为首次使用时间上报
                    if (upBean.registerTime != 0L) {
                        val registerTime = TimeUtil.getDefault(upBean.registerTime)
                        AnalysisManager.getInstance()
                            .updateParamForAnalytics("\$first_time_app", registerTime)
                    }

                    // 刷新广告配置
                    if (upBean.adConfigData != null) {
                        // Stored only when the server sent it, and before initAd is called below;
                        // otherwise the previous value stays.
                        XAdDataStoreManager.adConfigData = upBean.adConfigData!!
                    }

                    // 广告初始化
                    initAd()

                    // 刷新用户信息
                    UserManager.updateUserInfo(upBean.user)

                    // 启动跳转
                    startJump(isFirst)

                    // Tab list and prepare run in sequence. INIT_BUSINESS is posted when the tab
                    // request answers, whatever its success. INIT_CONFIG is posted only after
                    // PrepareLoadManager finishes and the cached system config has been cleared.
                    XThemePreLoadManager.requestTabList { success, tabBeans ->
                        // 发布数据
                        getString(LiveEventBusKey.INIT_BUSINESS).post("business")
                        PrepareLoadManager.prepare{success, data ->
                            // 清空系统配置并通知刷新
                            DataStoreManager.mSysConfigBean = null
                            getString(LiveEventBusKey.INIT_CONFIG).post("GlobalConfig")
                        }
                    }

                    // 更新埋点用户 id
                    AnalysisManager.getInstance().updateUserId(UserManager.userID)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 启动跳转
     */
    private fun startJump(isFirst: String) {
        val result = TrackInstallDataStoreManager.trackInstallResult
        // Only a successful, non-null jump result preloads its images and posts INIT_TRACK as
        // "trackInstall@" plus the link; a null link gives "trackInstall@null".
        XThemePreLoadManager.startJump(isFirst, result) { success, startJump ->
            if (success && startJump != null) {

                // 预加载图片
                startJump.preloadImgUrl?.forEach {
                    it.glidePreload()
                }

                // 发布数据
                getString(LiveEventBusKey.INIT_TRACK).post("trackInstall@${startJump.linkUrl}")
            }
        }
    }

    /**
     * 注册开屏广告
     */
    private fun registerSecondSplash() {
        // 二次弹开屏广告
        ActivityManager.observeForever {
            when (it) {
                ActivityStateType.FOREGROUND -> {
                    val splashAdConfig = DataStoreManager.globalConfig.getSplashAdConfig()
                    debugLog("ActivityStateType.FOREGROUND $splashAdConfig", "@AD")
                    // splashAgainTime is in seconds. When the config or this value is null nothing
                    // below runs, though the insert-ad state has already been reset.
                    val splashAgainTime = splashAdConfig?.splashAgainTime
                    InsertAdShowUtils.reset()
                    splashAgainTime?.let {
                        val examineInsertAdSwitch = DataStoreManager.functionSwitchBean.examine_insert_ad_switch
                        // A switch value of 0 turns the second splash off; the return leaves the
                        // observer lambda without touching backGroundTime.
                        if(examineInsertAdSwitch == 0)return@observeForever
                        val currentTimeMillis = System.currentTimeMillis()
                        debugLog("BACKGROUND time ${currentTimeMillis-backGroundTime}ms ${splashAgainTime}s", "@AD")
                        val intervalTime = currentTimeMillis - backGroundTime
                        // Example: splashAgainTime 30 gives a 30000 ms threshold; coming back
                        // after 45 s shows the splash, coming back after 10 s does not.
                        if (intervalTime > splashAgainTime * 1000) {
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(100)
                                var act = ActivityManager.getCurrentActivity()
                                // Checks the activity that was current at launch every 100 ms
                                // until it is RESUMED or DESTROYED. A null activity, or one that
                                // is not a FragmentActivity, skips the loop, and no splash is
                                // opened.
                                while (act != null && act is FragmentActivity){
                                    val state = act.lifecycle.currentState
                                    if(state == Lifecycle.State.RESUMED || state == Lifecycle.State.DESTROYED){
                                        val splashAdId = XAdDataStoreManager.adConfig.splashAd
                                        debugLog("act = $act, splashAdId=$splashAdId", "@AD")
                                        // The splash route opens only when a splash ad id is
                                        // configured.
                                        if(!splashAdId.isNull()){
                                            "/app/SecondSplashAdActivity".navigation()
                                        }
                                        break
                                    }else{
                                        delay(100)
                                    }
                                }
                             }
                        } else {
                            // When no splash is due, the reference time restarts from this return
                            // to the foreground.
                            backGroundTime = System.currentTimeMillis()
                        }
                    }

                }
                ActivityStateType.BACKGROUND -> {
                    debugLog("ActivityStateType.BACKGROUND", "@AD")
                    // The gap up to the next FOREGROUND event is measured from here.
                    backGroundTime = System.currentTimeMillis()
                    InsertAdShowUtils.reset()

                    GlobalAdUtils.backgroundFlag=true
                }
                else -> {}
            }
        }
    }
}
