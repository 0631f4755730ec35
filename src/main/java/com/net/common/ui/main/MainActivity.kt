package com.net.common.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.permission.PermissionUtils
import com.zalrotia.xadv4.manage.XAdManager
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityMainBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.addWebCommonParameter
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NotificationManager
import com.net.common.manager.PermissionManager
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.dialog.CopyClipboardTipsDialog
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.dialog.QuiteAppDialog
import com.net.common.ui.home.HomeFragment
import com.net.common.ui.keyboard.KeyBoardFragment
import com.net.common.ui.main.tab.TaskFragment
import com.net.common.ui.main.tab.TestTabFragment
import com.net.common.ui.main.tab.WebSimpleBaseFragment
import com.net.common.ui.mine.MineFragment
import com.net.common.ui.scene.SceneFragment
import com.net.common.ui.teach.TeachFragment
import com.net.common.util.AppTrafficStatsUtils
import com.net.common.util.AppUpdateUtil
import com.net.common.util.CalendarReminderUtils
import com.net.common.util.InsertAdShowUtils
import com.net.common.util.TimeUtil
import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.base.XThemeFragmentAdapter
import com.cyvozo.bean.XThemeTabBean
import com.xy.xframework.extensions.isNull
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.manager.XThemePreloadWeb
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.networkAvailable
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.utils.SoftHideKeyBoardUtil
import com.xy.xframework.web.WebCallback
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * These tab names match the string literals that getFragment switches on and that switchTab
 * compares against, and TAB_NAME matches the "tabName" extra key, so changing a value here without
 * changing those literals breaks the match.
 */
const val TAB_NAME          = "tabName"

const val TAB_HOME          = "home"

const val TAB_TEACH = "teach"
const val TAB_SCENE = "scene"
const val TAB_KEY_BOARD = "keyBoard"
const val TAB_MINE = "mine"

/**
 * Same text as the query parameter createWebFragment reads from a web tab's linkUrl.
 */
const val WEB_URL           = "webUrl"

const val TAB_TASK         = "task"
const val TAB_WEB          = "web"

/**
 * Registered with ARouter under this path, so other screens can open it by path rather than by
 * class.
 */
@Route(path = "/app/MainActivity")
class MainActivity : MBBaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Shared by every MainActivity instance; initTab uses this cached list first and reads the
     * store directly only while it is still null, i.e. before init() has run.
     */
    companion object{
        //缓存的主Tab列表，init() 从存储中读取
        var mainTabList:List<XThemeTabBean>? =null
        fun init(){
            mainTabList = XThemeDataStoreManager.mainTabList
        }
    }

    /**
     * The "url" extra captured in onCreate; initData navigates to it only once the update check
     * reports false, then clears it so it fires at most once.
     */
    var holderUrl:String? = null
    /**
     * Name of the selected tab; it is overwritten from intent extras (and can become null there),
     * from bottom-bar clicks and from mainTabChange events, and switchTab and goToSecondTab read
     * it.
     */
    var tabName :String?="home"
    var showInsertAd = true
    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * Only a show_gray_theme value of exactly 1 turns the theme on; any other value keeps the
     * normal theme.
     */
    override fun showGayTheme(): Boolean {
        val globalConfig = DataStoreManager.globalConfig
        return globalConfig.show_gray_theme == 1
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    private fun autoSignReminder() {
        val permissionManager = PermissionManager
        // The reminder is written only when both calendar permissions are granted and the user
        // enabled the sign reminder setting; the coroutine runs in a new main-thread scope that is
        // not tied to this activity's lifecycle.
        if (permissionManager.isGranted("android.permission.READ_CALENDAR")
            && permissionManager.isGranted("android.permission.WRITE_CALENDAR")
            && DataStoreManager.signCalendarRemind){
            CoroutineScope(Dispatchers.Main).launchCatch {
                autoSignReminderAction()
            }
        }
    }

    private fun createWebFragment(linkUrl:String):Fragment{
        // Uri.getQueryParameter already returns a decoded value, so the extra URLDecoder pass
        // unwraps a value that was encoded twice; if decoding throws, the once-decoded value is
        // kept.
        val url: Uri = Uri.parse(linkUrl)
        var webUrl: String? = url.getQueryParameter("webUrl")
        if (webUrl?.isNotBlank() == true) {
            try {
                webUrl = URLDecoder.decode(webUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var initJsonParamsVar: String? = url.getQueryParameter("initJsonParams")
        if (initJsonParamsVar?.isNotBlank() == true) {
            try {
                initJsonParamsVar = URLDecoder.decode(initJsonParamsVar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val bundle = Bundle()
        bundle.putString("initJsonParams", initJsonParamsVar)
        // Common parameters are appended only when webUrl exists; a link without webUrl stores a
        // null url in the arguments.
        bundle.putString("url", webUrl?.addWebCommonParameter())
        val webFragment = WebSimpleBaseFragment()
        webFragment.webCallback = createWebFragmentCallback()
        webFragment.arguments = bundle
        return webFragment
    }

    private fun getFragment(tabBean: XThemeTabBean):Fragment{
        // Unknown tab names, and a "web" tab without linkUrl, fall back to TestTabFragment; a
        // "task" tab without linkUrl gets an empty string rather than null.
        return when (tabBean.tabName) {
            "home" -> HomeFragment()
            "task" -> TaskFragment(tabBean.linkUrl ?: "")
            "mine" -> MineFragment()
            "teach" -> TeachFragment()
            "scene" -> SceneFragment()
            "web" -> {
                tabBean.linkUrl?.let {
                    createWebFragment(it)
                }?: run {
                    TestTabFragment(tabBean.tabName)
                }
            }
            "keyBoard" -> KeyBoardFragment()
            //其他tab
            else -> TestTabFragment(tabBean.tabName)
        }
    }

    override fun initView() {
        super.initView()
        SoftHideKeyBoardUtil.assistActivity(this, 50.dpToPx())
        // Tabs and the update check start only when the network is available; otherwise only the
        // error view shows and initData waits for the retry below.
        if (this.networkAvailable()) {
            binding.errorLayout.errorView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
            initData()
        } else {
            binding.contentView.visibility = View.GONE
            binding.errorLayout.errorView.visibility = View.VISIBLE
        }

        // The error page's left title-bar button acts as a retry: it does nothing while the device
        // is still offline.
        binding.errorLayout.titleBar.setLeftClickListener {
            if (this.networkAvailable()) {
                binding.errorLayout.errorView.visibility = View.GONE
                binding.contentView.visibility = View.VISIBLE
                initData()
            }
        }

        NotificationManager.notifyBackgroundRunning()
        // The traffic-stats overlay only exists in dev builds and is driven by lifecycleScope, so
        // it stops with this activity.
        if (XBaseConfig.isDev){
            binding.tvTrafficStatsTips.visibility = View.VISIBLE
            AppTrafficStatsUtils.watchTextShow(lifecycleScope, binding.tvTrafficStatsTips)
        }
        autoSignReminder()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Keeps every tab page alive off screen as soon as traffic is reported normal, instead of
        // waiting for the 8-second fallback in initTab.
        LiveEventBusKey.TRAFFIC_NORMAL.getBoolean().observe(this) {
            if (binding.viewPager.offscreenPageLimit != fragmentTabList.size) {
                binding.viewPager.offscreenPageLimit = fragmentTabList.size
            }
        }

        // Selects the tab by name and records it, so later switchTab and goToSecondTab calls use
        // the new tab.
        LiveEventBus.get<String>("mainTabChange").observe(this) {
            binding.bottomView.selectTab(it)
            tabName = it
        }
        // 隐藏底部导航栏事件
        LiveEventBus.get<String>("isShowMainTab").observe(this) {
            // Only "0", "1" and "2" are handled; any other value leaves both views as they were.
            when(it) {
                "0"-> {
                    binding.bottomViewParent.visibility = View.GONE
                    binding.vFont.visibility = View.GONE
                }
                "1"-> {
                    binding.bottomViewParent.visibility = View.VISIBLE
                    binding.vFont.visibility = View.GONE
                }
                "2"-> {
                    binding.bottomViewParent.visibility = View.VISIBLE
                    binding.vFont.visibility = View.VISIBLE
                }
            }
        }
        // Observed sticky, so a deletion posted before this activity existed is still delivered;
        // GlobalScope keeps the coroutine from being cancelled together with this activity.
        LiveEventBusKey.USER_ACCOUNT_DELETED.getBoolean().observeSticky(this) {
            GlobalScope.launchMainCatch {
                accountDeletedAction(it, this@MainActivity)
            }
        }
        viewModel.appUpdateData.observe(this) {
            // A version's shown count comes from updateDialogShowMap keyed by its id, and a
            // missing totalPopupNums counts as 0.
            val updateDialogShowTimes = DataStoreManager.updateDialogShowMap[it.id] ?: 0
            val isCanShow = updateDialogShowTimes < (it.totalPopupNums ?: 0)
            // Example: totalPopupNums 3 with 3 shows gives isCanShow false, so the dialog is
            // skipped unless totalPopupNums is 0 (no total cap) or upgradeMode is 2, which always
            // passes.
            if (((it.totalPopupNums == 0) || isCanShow) || (it.upgradeMode == 2)) {
                if (((it.popupFrequency == 0) || (it.upgradeMode == 2))) {//始终弹窗
                    addPriorityDialog(AppUpdateUtil.getUpdateDialog(it), Int.MAX_VALUE - 2000, true)
                } else {
                    if (TimeUtil.isToday(DataStoreManager.updateDialogLastShowTime)) {
                        // Per-day cap: with popupFrequency 2 and one show already today, the count
                        // becomes 2 and the dialog is queued; on the next update it is 2 < 2, so
                        // nothing is shown.
                        if (DataStoreManager.updateDialogDayShowNum < (it.popupFrequency ?: 0)) {
                            DataStoreManager.updateDialogDayShowNum += 1
                            addPriorityDialog(AppUpdateUtil.getUpdateDialog(it), Int.MAX_VALUE - 2000, true)
                        }
                    } else {//今天首次弹窗
                        // When the last show was not today, the per-day counter restarts at this
                        // show before the dialog is queued.
                        DataStoreManager.updateDialogDayShowNum = 1
                        addPriorityDialog(AppUpdateUtil.getUpdateDialog(it), Int.MAX_VALUE - 2000, true)
                    }
                }
            }
        }
    }

    /**
     * Starts as FOREGROUND, so the first FOREGROUND event after registration is ignored and only a
     * real return from background triggers the clipboard check.
     */
    private var currentState: ActivityStateType = ActivityStateType.FOREGROUND

    // Removed in onDestroy, so a destroyed MainActivity neither stays referenced nor asks again.
    private var wakeUpObserver: Observer<ActivityStateType>? = null
    private fun onBackGroundWakeUpListener() {
        // observeForever has no lifecycle owner, so this observer keeps receiving events until
        // onDestroy removes it.
        ActivityManager.observeForever(Observer<ActivityStateType> {
            val topActivity = ActivityManager.currentActivity
            when (it) {
                ActivityStateType.FOREGROUND -> {
                    // While another activity is on top, currentState stays BACKGROUND, so the
                    // check waits until MainActivity itself comes back to the front.
                    if (currentState != it && topActivity is MainActivity) {
                        currentState = it
                        if (DataStoreManager.functionSwitchBean.examine_clipboard_switch == 1) {
                            Request.getSearchMemberInfo("12").request(false) {
                                // The reply's quantity (possibly null) goes to the dialog, and a
                                // second tips dialog is not queued while one is the current
                                // dialog; its priority value is lower than the update dialog's
                                // Int.MAX_VALUE - 2000.
                                if (currentDialog !is CopyClipboardTipsDialog) {
                                    addPriorityDialog(CopyClipboardTipsDialog.newInstance(it?.quantity), Int.MAX_VALUE - 4000)
                                }
                            }
                        }
                    }
                }
                ActivityStateType.BACKGROUND -> {
                    if (currentState != it) {
                        currentState = it
                    }
                }
            }
        }.also { wakeUpObserver = it })
    }

    /**
     * This same list instance is handed to the ViewPager adapter, and its positions follow the tab
     * list order used by the bottom bar, so a bottom-bar position indexes it directly.
     */
    private val fragmentTabList = ArrayList<Fragment>()

    /**
     * 返回当前选中页的Fragment
     */
    override fun getCurrentFragment(): XThemeBaseFragment<*, *>? {
        try {
            val currentItem = binding.viewPager.currentItem
            debugLog("getCurrentFragment position = $currentItem, fragmentTabList.size = ${fragmentTabList.size}", TAG)
            // An out-of-range position, or a page that is not an XThemeBaseFragment, yields null
            // instead of throwing.
            return if (currentItem in 0 until fragmentTabList.size) fragmentTabList[currentItem] as? XThemeBaseFragment<*, *> else null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun getPageName(): String {
        return "主页面"
    }

    override fun getPageCode(): String {
        val fragment = getCurrentFragment()
        val pageCode = fragment?.getPageCode()
        debugLog("pageCode = $pageCode", TAG)
        // Falls back to TAG when there is no current fragment or it returns no code.
        return pageCode ?: TAG
    }

    private fun initData() {
        // The held url is opened only when the update callback reports false; otherwise it stays
        // held.
        viewModel.getAppUpdate {
            if (!it) {
                holderUrl?.navigation()
                holderUrl = null
            }
        }
        // Tabs are built right away and do not wait for the update check to finish.
        initTab()


    }
    
    private fun initTab() {
        val tabList = mainTabList ?: XThemeDataStoreManager.mainTabList
        if (tabList.isNotEmpty()) {
            val fragmentList  = ArrayList<Fragment>()
            tabList.forEach {
                fragmentList.add(getFragment(it))
            }
            // Replaces tabName with the launch extra, so without that extra it becomes null before
            // initTabList and switchTab see it.
            tabName = intent?.getStringExtra("tabName")
            binding.bottomView.initTabList(tabList,tabName)
            // Cleared and refilled before a new adapter is created, so a retry from the error page
            // does not append duplicate pages.
            fragmentTabList.clear()
            fragmentTabList.addAll(fragmentList)
            binding.viewPager.adapter = XThemeFragmentAdapter(this, fragmentTabList)
            // As a fallback, after 8 seconds every page is kept alive off screen, even if
            // TRAFFIC_NORMAL never arrives.
            binding.viewPager.postDelayed({
                if (binding.viewPager.offscreenPageLimit != fragmentTabList.size) {
                    binding.viewPager.offscreenPageLimit = fragmentTabList.size
                }
            }, 8000)
            // Swiping is disabled, so pages change only through the bottom bar, onResume or tab
            // events.
            binding.viewPager.isUserInputEnabled = false
            binding.bottomView.tabSelectCallback = { tabBean, position, isNew ->
                InsertAdShowUtils.clickTab()
                binding.viewPager.setCurrentItem(position, false)
                tabName = tabBean.tabName
            }

            // The tab has to be selected before goToSecondTab posts, because the posted event
            // carries tabName.
            switchTab()

            goToSecondTab(intent?.getStringExtra("secondTabPosition"))
        }
    }

    /**
     * 切换到一级tab的二级tab
     * @param secondTabPosition
     */
    private fun goToSecondTab(secondTabPosition: String? = null){
        // Example: tabName "mine" with position "2" posts "mine@2"; a null tabName or an empty
        // position posts nothing.
        if (!tabName.isNull() && !secondTabPosition.isNullOrEmpty()) {
            LiveEventBus.get("secondTabChange", String::class.java)
                .post("${tabName}@${secondTabPosition}")
        }
    }


    override fun onResume() {
        super.onResume()
        Log.d("monitor", "首页 onResume")
        // Brings the pager back in line with the bottom bar if they drifted apart while paused,
        // and counts it like a tab click.
        if (binding.viewPager.currentItem != binding.bottomView.currentPosition) {
            InsertAdShowUtils.clickTab()
            binding.viewPager.setCurrentItem(binding.bottomView.currentPosition, false)
        }
        // launchWhenResumed suspends while the activity is not resumed; the 100 ms delay lets the
        // resume finish first, and the check is abandoned after 5 seconds.
        lifecycleScope.launchWhenResumed {
            delay(100)
            withTimeoutOrNull(5000) {//防止无限卡住
                resumeCheck(this@MainActivity)
            }
        }

        // resumeInsertAd sets the flag, so this launch happens at most once per process while the
        // flag stays true.
        if (!InsertAdShowUtils.inited) {
            lifecycleScope.launchWhenResumed {
                resumeInsertAd()
            }
        }
    }

    override fun onBackPressed() {
        // Back never finishes the activity directly; only confirming this dialog closes every
        // activity and then ends the process.
        val dialog = QuiteAppDialog.newInstance()
        dialog.setBtnCallBack {
            ActivityManager.finishAllActivity()
            lifecycleScope.launch {
                onBackPressedAction()
            }
        }
        dialog.show()
    }

    override fun getLayoutId(): Int {
        // The layout comes from another package's R class, not this module's.
        return com.zalrotia.lovevoice.R.layout.activity_main
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Extras are read from the delivered intent parameter; the activity's own intent, which
        // initTab reads, is not replaced here.
        val extendParam = intent?.getStringExtra("extend_param")
        XThemeDataStoreManager.writeExtendParam(TAG, extendParam)
        tabName = intent?.getStringExtra("tabName")
        binding.bottomView.selectTab(tabName)

        switchTab()
        goToSecondTab(intent?.getStringExtra("secondTabPosition"))

        // Unlike the url held in onCreate, this url is opened right away without waiting for the
        // update check.
        val jumpUrl = intent?.getStringExtra("url")
        jumpUrl?.navigation()
    }

    private fun switchTab() {
        try {
            // The bottom bar is forced visible for every tab except "web" and "task"; for those
            // two its visibility is left as it is.
            if (tabName != "web" && tabName != "task") {
                binding.bottomView.visibility = View.VISIBLE
            }
            if (!tabName.isNull()) {
                binding.bottomView.selectTab(tabName)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation to this url is deferred to initData, after the update check.
        holderUrl =  intent?.getStringExtra("url")
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        //预加载web处理
        XThemePreloadWeb().preLoadWebView(this)
        // The wake-up listener is registered only after the user-info request calls back, so no
        // clipboard check happens before that.
        UserManager.requestUserInfo {
            onBackGroundWakeUpListener()
        }

        // The float view shows only when overlay permission is already granted; resumeCheck
        // repeats this on every resume.
        if (PermissionUtils.checkPermission(this)) {
            AppManager.floatViewShow()
        }
        Log.d("monitor", "首页 onCreate")
        XAdManager.requestUserPrice(this, UserManager.getUserID())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with observeForever in onBackGroundWakeUpListener; nothing is removed if the
        // listener was never registered.
        wakeUpObserver?.let { ActivityManager.removeObserver(it) }
    }
}

/** Back on the home page: the float view shows once its overlay permission was granted meanwhile. */
private suspend fun resumeCheck(activity: MainActivity) {
    if (PermissionUtils.checkPermission(activity)) {
        AppManager.floatViewShow()
    }
}

/** The home page was resumed once: page-switch insert ads may show from now on. */
private suspend fun resumeInsertAd() {
    InsertAdShowUtils.inited = true
}

/** The user confirmed leaving the app and every page is closed: the process ends. */
private suspend fun onBackPressedAction() {
    android.os.Process.killProcess(android.os.Process.myPid())
}

/**
 * The device's account was deleted: the same dialog as on the splash page ("设备已注销"), whose
 * only button closes the app. The static flag keeps a repeated sticky event from stacking another.
 */
private suspend fun accountDeletedAction(deleted: Boolean, activity: MainActivity) {
    // A false value and an already-shown dialog both return without doing anything.
    if (!deleted || DeleteConfirmDialog.showed) return
    DeleteConfirmDialog.showed = true
    DeleteConfirmDialog.newInstance("设备已注销", "", "", "退出APP")
        .putString("mode", "2")
        .setBtnCallBack {
            ActivityManager.finishAllActivity()
        }
        .show(activity)
}

/**
 * Keeps the daily sign-in reminder in the calendar: tomorrow's one is added when it isn't there
 * yet (the calendar permissions were checked by the caller).
 */
private suspend fun autoSignReminderAction() {
    // Uses whichever activity is on top, not necessarily MainActivity, and gives up when none
    // exists.
    val context = ActivityManager.getCurrentActivity() ?: return
    val title = "签到提醒"
    // Example: at any time today this gives tomorrow at 09:00:00.000 in the device's time zone.
    val tomorrow = java.util.Calendar.getInstance().apply {
        add(java.util.Calendar.DAY_OF_YEAR, 1)
        set(java.util.Calendar.HOUR_OF_DAY, 9)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
    }.timeInMillis
    // The calendar lookup and the insert run on the IO dispatcher, so the main thread is not
    // blocked.
    kotlinx.coroutines.withContext(Dispatchers.IO) {
        if (!CalendarReminderUtils.hasCalendarEvent(context, title, tomorrow, true)) {
            CalendarReminderUtils.addCalendarEvent(context, title, "今天别忘了签到哦", tomorrow)
        }
    }
}

/** The web tab reports nothing the home page acts on. */
private fun createWebFragmentCallback(): WebCallback = object : WebCallback {}
