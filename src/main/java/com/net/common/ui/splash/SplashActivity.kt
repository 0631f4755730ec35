/*
 * Splash screen that stands between launch and the first real page. If the privacy rules were
 * already accepted it starts business setup at once; otherwise it shows the policy dialog first.
 * Setup runs through sticky bus events: the ad-init event may show a splash ad, and the
 * business-init event marks setup done. Each of these events calls goMain, which navigates only
 * once both readiness flags are true, and an atomic flag makes that navigation happen at most
 * once. finish is deferred by half a second.
 */
package com.net.common.ui.splash

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.zalrotia.xadv4.SplashAd
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.iloadad.IAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.net.common.MyApplication
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivitySplashBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.getString
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.dialog.PrivacyPolicyDialog
import com.net.common.ui.home.HomeViewModel
import com.net.common.ui.main.MainActivity
import com.net.common.util.AppTrafficStatsUtils
import com.net.common.util.TrackUtil
import com.tornenia.basead.AdShowInfo
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.launchMainCatch
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/app/SplashActivity")
class SplashActivity : MBBaseActivity<ActivitySplashBinding, SplashViewModel>() {
    companion object {
        /**
         * Shared across instances. When true, initBusiness calls the application's initBusiness
         * instead of realInitBusiness; onDestroy resets it to false.
         */
        var hasInitBusiness = false
    }

    /**
     * Set once the splash ad step has ended, whether the ad was skipped, closed or failed to show;
     * goMain requires it.
     */
    var adReady = false
    /**
     * While true, goMain never navigates, even when both readiness flags are set.
     */
    var blackMan = false
    var businessReady = false
    /**
     * Checked first in goMain, so while true no other flag matters.
     */
    var goToDevTool = false//为true时不进入下一页
    //跳转URL 不为空，则跳转URL
    var routerUrl: String? = null
    /**
     * Ad name put on every splash-ad tracking event. It distinguishes a first cold start (set
     * after the policy is accepted) from a later one (set in initView).
     */
    private var trackAdName: String? = null

    /**
     * Guards goNextActivity so that repeated goMain calls, including sticky replays, navigate only
     * once.
     */
    private val goAtomic = AtomicBoolean(false)

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getPageName(): String {
        return "开屏页"
    }

    override fun interceptFinish(): Boolean = false

    /**
     * Postpones the real finish by 500 ms inside lifecycleScope. Every finish call in this class,
     * including refusing the policy, goes through this delay.
     */
    override fun finish() {
        lifecycleScope.launchCatch {
            delay(500)
            super.finish()
        }
    }

    override fun initView() {
        Log.d("monitor", "开屏页启动")
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        binding.enterView.setOnClickListener {

        }
        // Deep link passed in by the caller. INIT_TRACK may replace it, and goNextActivity uses it
        // as the final destination.
        routerUrl = intent.getStringExtra("url")
        Log.d("monitor", "开屏页初始化完成, routerUrl = $routerUrl")
        // Only the first launch, before the rules are accepted, sees the dialog; its confirm path
        // calls initBusiness(true) instead.
        if (DataStoreManager.isAgreeFirstRule) {
            trackAdName = "冷启动非首次开屏"
            initBusiness(false)
        } else {
            showPrivacyPolicyDialog()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // The observer is sticky, so a deletion flag posted before this page existed is still
        // delivered here.
        getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).observeSticky(this) { needLogout ->
            GlobalScope.launchMainCatch {
                delay(500)
                binding.splashContainer.visibility = View.GONE
                //显示设备已注销弹窗
                if (needLogout) {
                    // DeleteConfirmDialog.showed is a shared flag, so the dialog appears at most
                    // once even if the event is delivered again.
                    if (!DeleteConfirmDialog.showed) {
                        DeleteConfirmDialog.showed = true
                        val description = ""
                        val protocolText = ""
                        val buttonText = "退出APP"
                        val mode = "2"
                        DeleteConfirmDialog.newInstance("设备已注销", description, protocolText, buttonText)
                            .putString("mode", mode)
                            .setBtnCallBack {
                                this@SplashActivity.finish()
                            }
                            .show(this@SplashActivity)
                    }
                }
            }
        }
    }

    /**
     * firstInit is true only on the path where the privacy dialog was just accepted. It only
     * affects whether a splash ad may show on this launch.
     */
    private fun initBusiness(firstInit: Boolean) {
        showBuildTime()
        Log.d("monitor", "initBusiness")
        // The user-info request is skipped when skinLoaderFlag is set; its callback is empty, so
        // nothing here waits for it.
        if (!DataStoreManager.skinLoaderFlag) {
            UserManager.requestUserInfo {

            }
        }
        if (hasInitBusiness) {
            MyApplication.getInstance().initBusiness()
        } else {
            MyApplication.getInstance().realInitBusiness()
        }

        //业务和广告同时初始化完毕后，进入下一页
        getString(LiveEventBusKey.INIT_AD).observeSticky(this) {
            // Fired when ad setup finishes. Every branch below ends by setting adReady and calling
            // goMain, either at once or after the ad ends.
            Log.d("monitor", "initAd")
            //未配置开屏广告时直接进入下一页
            val splashAd = XAdDataStoreManager.adConfig.splashAd
            Log.d("monitor", "adInit finish")
            // A null or empty splashAd config means no splash ad is set up, so the ad step counts
            // as done immediately.
            if (splashAd.isNullOrEmpty()) {
                adReady = true
                goMain()
            } else {
                val splashAdConfig = DataStoreManager.globalConfig.getSplashAdConfig()
                //首次进入且配置中newUserFirstAdShow为0时，不展示开屏广告，直接进入下一页
                val newUserFirstAdShow = splashAdConfig?.newUserFirstAdShow ?: 0
                // On later launches firstInit is false, so the ad shows regardless of
                // newUserFirstAdShow.
                if (firstInit && newUserFirstAdShow == 0) {
                    adReady = true
                    goMain()
                } else {
                    //展示开屏广告，广告关闭、或者展示失败，则进入下一页
                    showScreenAd {
                        adReady = true
                        goMain()
                    }
                }
            }

            //请求用户出价参数
            XAdManager.requestUserPrice(this@SplashActivity, UserManager.userID) { bean ->
                TrackUtil.adRequestEvent(bean)
            }
        }
        // Second readiness gate; navigation waits for both this and the ad step, in whichever
        // order they arrive.
        getString(LiveEventBusKey.INIT_BUSINESS).observeSticky(this) {
            businessReady = true
            Log.d("monitor", "business finish")
            goMain()
        }
        // A value of the form "x@y" splits into exactly two parts, and the second becomes
        // routerUrl. "a@b" gives "b"; "a@b@c" gives three parts and is ignored.
        getString(LiveEventBusKey.INIT_TRACK).observeSticky(this) { str ->
            try {
                if (str.contains("@")) {
                    val list = str.split("@")
                    if (list.size == 2) {
                        routerUrl = list[1]
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Warms three ad types (interstitial, full-screen, rewarded), tagging each request event with
     * its own name before reporting it.
     */
    private fun preLoadAd() {
        PreloadAdManager.preLoadInsertAd(this, object : ITrackListener {
            override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
                super.trackAdRequest(adTrackInfoBean)
                adTrackInfoBean?.advertisingName = "预加载 -- 插屏广告"
                TrackUtil.adRequestEvent(adTrackInfoBean)
            }
        })
        PreloadAdManager.preLoadFullScreenAd(this, object : ITrackListener {
            override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
                super.trackAdRequest(adTrackInfoBean)
                adTrackInfoBean?.advertisingName = "预加载 -- 全插屏广告"
                TrackUtil.adRequestEvent(adTrackInfoBean)
            }
        })
        PreloadAdManager.preLoadRewardAd(this, UserManager.userID, object : ITrackListener {
            override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
                super.trackAdRequest(adTrackInfoBean)
                adTrackInfoBean?.advertisingName = "预加载 -- 激励视频广告"
                TrackUtil.adRequestEvent(adTrackInfoBean)
            }
        })
    }

    private fun showPrivacyPolicyDialog() {
        val dialog = PrivacyPolicyDialog.newInstance()
        dialog.setClickBtnListener(object : PrivacyPolicyDialog.ClickBtnListener {
            override fun onClickConfirmListener() {
                // Acceptance is stored before setup starts, so later launches go straight to
                // initBusiness(false).
                DataStoreManager.isAgreeFirstRule = true
                trackAdName = "冷启动首次开屏"
                initBusiness(true)
            }

            override fun onClickRefuseListener() {
                // Refusing leaves without any setup, after finish's 500 ms delay.
                finish()
            }
        })
        dialog.show(this)
    }

    /**
     * Loads the splash ad into splashContainer. next runs when the ad fails to show or is closed,
     * so it is the only way this path reaches goMain.
     */
    private fun showScreenAd(preload: Boolean = false, next: () -> Unit) {
        SplashAd(this).requestAd(
            binding.splashContainer, object : IAdLoadListener {
                override fun onAdLoad() {
                    super.onAdLoad()
                }

                override fun onShow(
                    adType: Int,
                    result: Boolean,
                    adId: String?,
                    adPrimeName: String?,
                    adShowInfo: AdShowInfo?,
                    errorMsg: String?
                ) {
                    Log.d("monitor", "ad show $result")
                    // On a successful show, nothing advances yet; the page waits for onAdClosed.
                    // Here the bid price and the impression are only reported.
                    if (result) {
                        //上报用户出价
                        XAdManager.checkPostUserPrice(
                            this@SplashActivity,
                            UserManager.userID, adId, adShowInfo?.adBean
                        ) { bean ->
                            TrackUtil.adRequestEvent(bean)
                        }

                        //上报广告展示
                        TrackUtil.adShow(
                            null,
                            null,
                            null,
                            null,
                            adId,
                            trackAdName,
                            "开屏广告",
                            null,
                            XAdDataStoreManager.adShowTime.splashAd,
                            null,
                            adShowInfo
                        )
                    } else {
                        // A failed show hides the container and continues at once.
                        binding.splashContainer.visibility = View.GONE
                        next()
                    }
                }

                //广告关闭，进入下一页
                override fun onAdClosed() {
                    // A closed ad is the normal way forward after a successful show.
                    Log.d("monitor", "ad ad closed")
                    next()
                }

                override fun onRewardVerify(rewardBean: GainRewardBean?, code: String?) {
                    super.onRewardVerify(rewardBean, code)
                }

                override fun onAdClick(
                    adType: Int,
                    adId: String?,
                    codeBits: String?,
                    adPrimeName: String?,
                    adShowInfo: AdShowInfo?
                ) {

                    TrackUtil.adClick(
                        null,
                        null,
                        null,
                        null,
                        adId,
                        trackAdName,
                        "开屏广告",
                        null,
                        XAdDataStoreManager.adShowTime.splashAd,
                        null,
                        adShowInfo
                    )
                }

            }, object : ITrackListener {
                // All three tracking callbacks stamp trackAdName onto the event before reporting
                // it, so splash events carry the first or later cold-start label.
                override fun trackAdFilling(adTrackInfoBean: AdTrackInfoBean?) {
                    super.trackAdFilling(adTrackInfoBean)
                    adTrackInfoBean?.advertisingName = trackAdName
                    TrackUtil.adFillingEvent(adTrackInfoBean)
                }

                override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
                    super.trackAdRequest(adTrackInfoBean)
                    adTrackInfoBean?.advertisingName = trackAdName
                    TrackUtil.adRequestEvent(adTrackInfoBean)
                }

                override fun trackAdShowFail(adTrackInfoBean: AdTrackInfoBean?) {
                    super.trackAdShowFail(adTrackInfoBean)
                    adTrackInfoBean?.advertisingName = trackAdName
                    TrackUtil.adFailedEvent(adTrackInfoBean)
                }
            })

    }

    private fun showBuildTime() {
    }


    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared flag so the next splash instance calls realInitBusiness.
        SplashActivity.hasInitBusiness = false
    }


    /**
     * Called from both readiness observers and from the ad callbacks. Only the call that finds
     * adReady and businessReady both true with blackMan false goes further.
     */
    fun goMain() {
        if (goToDevTool) return
        Log.d(
            "monitor",
            "goMain adReady=$adReady,businessReady=$businessReady,blackMan=$blackMan"
        )
        if (adReady && businessReady && !blackMan) {
            goNextActivity()
        }
    }

    private fun goNextActivity() {
        // The first caller flips the flag to true; every later call fails the check and does
        // nothing.
        if (goAtomic.compareAndSet(false, true)) {
            // Main-page warm-up runs in the background, off the UI thread, without delaying
            // navigation.
            GlobalScope.launchDefaultCatch {
                MainActivity.init()
                HomeViewModel.preCache()
            }
            AppTrafficStatsUtils.start()

            Log.d("monitor", "开始进入首页")
            // A non-blank deep link gets a guiYinJump=1 parameter; a blank or null one is left as
            // is, so the final branch opens the main page.
            routerUrl?.let {
                if (it.isNotBlank()) {
                    routerUrl = routerUrl!!.withParams("guiYinJump", "1")
                }
            }
            //是否已完成启动信息设置
            if (UserManager.userInfo.startSetFlag != "1" &&
                DataStoreManager.functionSwitchBean.app_start_user_info_set_switch == 1
            ) {
                // The first-run info screen comes first when startSetFlag is not "1" and its
                // switch is 1. The deep link is passed along so it can be followed afterwards.
                val path = "/app/BaseInfoActivity"
                path.withParams("url", this@SplashActivity.routerUrl).navigation()
                finish()
            } else if (!DataStoreManager.finishKeyBoardGuide &&
                DataStoreManager.functionSwitchBean.app_start_permissions_set_switch == 1
            ) {
                "/app/GuideActivity".withParams("url", this.routerUrl)
                    .withParams("startGuide", true).navigation()
                finish()
            } else {
                // With neither setup screen required, a usable deep link wins over the default
                // main page.
                if (routerUrl.isNullOrBlank()) {
                    "/app/MainActivity".navigation()
                    finish()
                } else {
                    routerUrl?.navigation()
                    finish()
                }
            }
        }
    }
}
