/*
 * Turns a lovevoice route URL into an action and dispatches it by host. Event routes go to
 * handleRouterEvent for GET or POST requests or a calendar reminder, web routes open the browser,
 * android routes open a settings page with an app-details fallback, and androidActionUri routes
 * build a generic Intent. App routes are either handled inline (ads, login redirect, web refresh)
 * or built into an ARouter Postcard and navigated from ActivityManager's current activity; a
 * returned dialog fragment is then shown. currentRouter is shared state overwritten by each URL
 * that passes the scheme check, and completeCallback receives the outcome only on the paths that
 * invoke it.
 */
package com.net.common.manager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.net.common.MyApplication
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseActivity
import com.xy.common.ext.debugLog
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.ext.withParams
import com.net.common.network.Request
import com.net.common.ui.main.MainActivity
import com.net.common.ui.web.WebActivity
import com.net.common.util.InputMethodUtil
import com.net.common.util.InsertAdShowUtils
import com.cyvozo.base.XThemeBaseDialogFragment
import com.xy.xframework.extensions.isNull
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.extensions.openBrowser
import com.xy.xframework.lifecycle.ActivityManager
import java.net.URLDecoder
import java.util.HashMap

// 路由管理类
object RouterManager {
    private const val ROUTER_HOST_APP = "app"//APP内路由host
    private const val ROUTER_HOST_WEB = "web"//打开手机浏览器的Host
    const val ROUTER_SCHEME = "lovevoice:/"//应用路由Scheme
    private const val ROUTER_HOST_EVENT = "event"//事件类操作的Host，如获取接口数据、日历提醒等
    private const val ROUTER_HOST_ANDROID = "android"//打开手机App设置页面
    private const val ROUTER_HOST_URI = "androidActionUri"//跳转系统页面

    const val ROUTER_MAIN = "/app/MainActivity"
    const val ROUTER_HELP_CHAT = "/app/HelpChatActivity"
    const val ROUTER_WEB = "/app/WebActivity"
    const val ROUTER_WEB_NATIVE = "/app/WebNativeActivity"
    const val ROUTER_WEB_DIALOG = "/app/WebDialog"
    const val ROUTER_SETTING = "/app/SettingActivity"
    const val ROUTER_SPLASH = "/app/SplashActivity"
    const val ROUTER_KEYBOARD_USE = "/app/ChatUseActivity"
    const val ROUTER_KEYBOARD = "/app/KeyboardActivity"
    const val ROUTER_SECOND_SPLASH_AD = "/app/SecondSplashAdActivity"
    const val ROUTER_LOGIN = "/app/LoginActivity"
    const val ROUTER_SLANG = "/app/SlangActivity"
    const val ROUTER_ARTICLE = "/app/TeachArticleActivity"
    const val ROUTER_KEYBOARD_SKIN_DETAIL = "/app/KeyboardSkinDetailActivity"
    const val ROUTER_INTIMACY = "/app/IntimacyActivity"
    const val ROUTER_PICTURE_CHAT_EXAMPLE = "/app/PictureChatExampleActivity"
    const val ROUTER_PICTURE_CHAT_RESULT = "/app/PictureChatResultActivity"
    const val ROUTER_PICTURE_DYNAMIC_EXAMPLE = "/app/PictureDynamicExampleActivity"
    const val ROUTER_PICTURE_DYNAMIC_RESULT = "/app/PictureDynamicResultActivity"
    const val ROUTER_SORT_TONE = "/app/SortToneActivity"
    const val ROUTER_MINE = "/app/MineActivity"
    const val ROUTER_ONE_PIX = "/app/OnePixActivity"
    const val ROUTER_SEARCH = "/app/SearchActivity"
    const val ROUTER_GUIDE = "/app/GuideActivity"
    const val ROUTER_KEYBOARD_SKIN = "/app/KeyboardSkinActivity"
    const val ROUTER_KEYBOARD_SOUND = "/app/KeyboardSoundActivity"
    const val ROUTER_ROUTER = "/app/RouterActivity"
    const val ROUTER_SCENE_DETAIL = "/app/SceneDetailActivity"
    const val ROUTER_LOVE_TALK = "/app/LoveTalkActivity"
    const val ROUTER_KEYBOARD_SKIN_MINE = "/app/KeyboardSkinMineActivity"
    const val ROUTER_BASE_INFO = "/app/BaseInfoActivity"
    const val ROUTER_ABOUT_US = "/app/AboutUsActivity"
    const val ROUTER_DEVELOP_TOOL = "/app/DevelopToolActivity"
    const val ROUTER_REPLAY = "/app/ReplayActivity"
    const val ROUTER_TEST = "/app/TestActivity"
    const val ROUTER_DELETE_ACCOUNT = "/app/DeleteAccountActivity"
    /**
     * routerPare intercepts /playRewardAd before any Postcard is built, so this path is never
     * handed to ARouter from there.
     */
    const val ROUTER_PLAY_REWARD_AD = "/app/playRewardAd"//激励视频播放

    //event类事件路由
    const val EVENT_REQUEST_GET = "/requestByGet"//通过Get请求接口数据
    const val EVENT_REQUEST_POST = "/requestByPost"//通过Post请求接口数据
    const val EVENT_CALENDAR_REMINDER = "/calendarReminder"//日历提醒设置

    //路由当前正在执行的路由名称
    var currentRouter = ""

    /**
     * 解析路由，进行路由跳转
     * @param routerStr : String router的路由url,规则为  lovevoice://主机(host)/路由Path(如app内路由: /WebActivity)?参数1=参数1值&参数2=参数2值
     * @param completeCallback : 路由操作处理完成后的回调
     */
    fun routerPare(routerStr: String, completeCallback: ((status: Boolean, data: Any?) -> Unit)? = null) {
        debugLog("路由router = $routerStr")
        // Exceptions thrown in any branch below, such as a missing url reaching URLDecoder.decode,
        // end in the catch that reports false with the exception message.
        try {
            //路由不为空
            if (routerStr.isNotEmpty()) {
                //路由以lovevoice://打头,表示是app自有路由
                if (routerStr.startsWith("lovevoice://")) {
                    // Set before dispatch and never cleared, so it keeps the last accepted URL
                    // even when the branch fails or returns early.
                    currentRouter = routerStr
                    val routerUri = Uri.parse(routerStr)
                    // A host matching none of the five branches does nothing and invokes no
                    // callback.
                    when (routerUri.host) {
                        //事件类操作
                        ROUTER_HOST_EVENT -> {
                            // completeCallback is passed on unchanged; only the request branches
                            // there invoke it.
                            handleRouterEvent(routerStr, completeCallback)
                        }
                        //打开手机浏览器
                        ROUTER_HOST_WEB -> {
                            // getQueryParameter already decodes once, and URLDecoder decodes
                            // again, so a raw query url=a%2520b yields a%20b here and a b after
                            // decoding.
                            val url = routerUri.getQueryParameter("url")//网页地址
                            ActivityManager.getCurrentActivity()?.let {
                                // With no current activity nothing opens and no callback fires; a
                                // missing url makes decode throw into the outer catch.
                                val decodeUrl = URLDecoder.decode(url)
                                it.openBrowser(decodeUrl)
                            }
                        }
                        //打开手机App设置页面
                        ROUTER_HOST_ANDROID -> {
                            // The action is taken verbatim from the query, and both SDK branches
                            // attach the package name and uid, only under different extra keys.
                            val action = routerUri.getQueryParameter("action")
                            val intent = Intent()
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.action = action
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, MyApplication.instance.packageName)
                                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, MyApplication.instance.applicationInfo.uid)
                                } else {
                                    intent.action = action
                                    intent.putExtra("app_package", MyApplication.instance.packageName)
                                    intent.putExtra("app_uid", MyApplication.instance.applicationInfo.uid)
                                }
                                // If startActivity throws, for example when nothing resolves the
                                // action, the catch reuses the same intent, keeping its extras.
                                ActivityManager.getCurrentActivity()?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The fallback overwrites the action and sets data to
                                // package:<packageName>; a failure here is not caught locally and
                                // reaches the outer catch.
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.putExtra("package", MyApplication.instance.packageName)
                                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                                ActivityManager.getCurrentActivity()?.startActivity(intent)
                            }
                        }
                        //打开手机系统页面
                        ROUTER_HOST_URI -> {
                            try {
                                // Defaults to an empty string so a missing uri parameter leaves
                                // the Intent without data.
                                var param = ""
                                routerUri.getQueryParameter("uri")?.let {
                                    param = it
                                }
                                val action = routerUri.getQueryParameter("action")
                                val intent = Intent()
                                intent.action = action
                                if (!param.isNullOrBlank()) {
                                    intent.data = Uri.parse(param)
                                }
                                //填充路由数据参数
                                routerUri.queryParameterNames?.forEach {
                                    //uri和action参数已用于构建Intent，不再交给目标页面
                                    if (it.isNullOrBlank() || it == "uri" || it == "action") {
                                        // Acts as continue: blank names and the uri and action
                                        // keys are not copied as extras.
                                        return@forEach
                                    }
                                    //需要把routerStr中的参数传递给需要跳转到的Activity中：如type=1&id=2
                                    intent.putExtra(it, routerUri.getQueryParameter(it))
                                }
                                ActivityManager.getCurrentActivity()?.startActivity(intent)
                            } catch (e: Exception) {
                                // Errors are swallowed here, so this host never reaches the outer
                                // catch or completeCallback.
                                e.printStackTrace()
                            }
                        }
                        //APP内页面跳转路由
                        ROUTER_HOST_APP -> {
                            // May be null; it serves as the ARouter navigation context and is cast
                            // for the ad and dialog cases below.
                            val activity = ActivityManager.getCurrentActivity()
                            //激励视频播放
                            if (routerUri.path == "/playRewardAd") {
                                // Passed as raw, possibly null strings; the branch returns without
                                // invoking completeCallback, and does nothing unless the activity
                                // is an AppCompatActivity.
                                val bizParams = routerUri.getQueryParameter("bizParams")
                                val bizAdType = routerUri.getQueryParameter("bizAdType")
                                val loadingType = routerUri.getQueryParameter("loadingType")
                                val hostActivity = (activity as? AppCompatActivity)
                                hostActivity?.let {
                                    AdManager.playRewardAdForWeb(it, bizParams, bizAdType, loadingType)
                                }
                                return
                            }
                            //预先检查输入法授权，如果没有，则默认跳转引导页面
                            if (routerUri.path == "/ChatUseActivity" && !InputMethodUtil.isEnabled()) {
                                //跳转输入法引导页面
                                ROUTER_GUIDE.withParams("url", routerUri.toString()).navigation()
                                // Returns before the login check and Postcard build, so the
                                // original target is not opened and no callback fires.
                                return
                            }
                            // Only isFullScreen=1 selects full screen; any other or missing value
                            // passes false.
                            if (routerUri.path == "/playInsertAd") {
                                //插屏广告播放
                                val adName = routerUri.getQueryParameter("adName")
                                val isFullScreen = routerUri.getQueryParameter("isFullScreen")
                                val hostActivity = (activity as? AppCompatActivity)
                                hostActivity?.let {
                                    AdManager.showInsertAd(it, adName, isFullScreen == "1")
                                }
                                return
                            }
                            // Same as the previous branch but always passes true, ignoring any
                            // isFullScreen parameter.
                            if (routerUri.path == "/playInsertFullScreenAd") {
                                //全屏插屏广告播放
                                val adName = routerUri.getQueryParameter("adName")
                                val hostActivity = (activity as? AppCompatActivity)
                                hostActivity?.let {
                                    AdManager.showInsertAd(it, adName, true)
                                }
                                return
                            }
                            //UDesk客服路由，暂不处理
                            if (routerUri.path == "/UDesk") {
                                // The msg value is read and discarded, and the route ends without
                                // a callback.
                                routerUri.getQueryParameter("msg")
                                return
                            }
                            // Runs for every app route not intercepted above, including those that
                            // then redirect to login or refresh a web page.
                            InsertAdShowUtils.jumpPage()

                            // toBoolean matches true ignoring case, so requiredLogin=TRUE
                            // redirects an unbound user while requiredLogin=1 does not.
                            val requiredLogin = routerUri.getQueryParameter("requiredLogin")
                            if (!requiredLogin.isNullOrBlank()
                                && requiredLogin.toBoolean()
                                && !UserManager.isUserBindAccount()
                            ) {
                                //必须绑定账号，弹出登录页面
                                ROUTER_LOGIN.withParams("routerUrl", routerStr).navigation()
                                // The whole original routerStr is passed as routerUrl to the login
                                // route.
                                return
                            }
                            //刷新当前的web页面
                            if (routerUri.path == "/refreshWebActivity") {
                                // Only if this activity is a WebActivity and url is non-empty is
                                // it reloaded; otherwise the route ends silently.
                                val webActivity = ActivityManager.getLastTwo()
                                //如果上一个页面是WebActivity，则使用webView重新加载一下url
                                val refreshUrl = routerUri.getQueryParameter("url")
                                if (webActivity is WebActivity) {
                                    if (refreshUrl != null && refreshUrl.isNotEmpty()) {
                                        webActivity.loadUrl(refreshUrl)
                                    }
                                }
                                return
                            }

                            // These three flags are collected in the parameter loop and applied
                            // after it; finishActivity is consumed rather than passed to the
                            // target.
                            var finishActivity = false
                            var fastGoMain = false//是否需要返回首页
                            var flagActivity = false//是否需要清除目标页面之上的页面
                            // The URI path is appended to /app, so /KeyboardActivity becomes
                            // /app/KeyboardActivity, matching ROUTER_KEYBOARD.
                            val postcard: Postcard = ARouter.getInstance().build("/app" + routerUri.path)
                            routerUri.queryParameterNames?.let {
                                // Copied into a HashSet so extend_param can be added; iteration
                                // then follows hash order, not URL order.
                                val hashSetParams = it.toHashSet()
                                //不存在发起点键值对
                                if (!hashSetParams.contains("extend_param")) {
                                    // Guarantees extend_param is visited, so a URL without it
                                    // still receives the stored value read below.
                                    hashSetParams.add("extend_param")
                                }
                                hashSetParams.forEach { key ->
                                    var value: String? = routerUri.getQueryParameter(key)
                                    //发起点统计参数
                                    if (key == "extend_param" && value == null) {
                                        value = XThemeDataStoreManager.readCurrentActivityExtendParam()
                                    } else if (key == "fastGoMain" && value == "1") {
                                        // Only the value 1 sets the flag, and the key still falls
                                        // through and is attached to the Postcard as the string
                                        // "1".
                                        fastGoMain = true
                                    } else if (key == "clearTop" && value == "1") {
                                        flagActivity = true
                                    }
                                    // Null or blank values, including a blank stored extend_param,
                                    // are skipped entirely.
                                    if (value.isNullOrBlank()) {
                                        return@forEach
                                    }
                                    // A second decode after getQueryParameter's own, matching the
                                    // browser branch.
                                    val values = URLDecoder.decode(value)
                                    debugLog("路由router key = $key , values = $values")
                                    // Only exact lowercase true or false become booleans, so
                                    // isVip=true attaches withBoolean("isVip", true) while True or
                                    // 1 stays a String.
                                    if (values == "true" || values == "false") {
                                        if (key == "finishActivity") {
                                            finishActivity = values.toBoolean()
                                        } else {
                                            postcard.withBoolean(key, values.toBoolean())
                                        }
                                    } else {
                                        postcard.withString(key, values)
                                    }
                                }
                            }
                            // Runs before navigation, passing MainActivity's simple name as the
                            // exception.
                            if (fastGoMain) {
                                //返回首页
                                ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
                            }
                            if (flagActivity) {
                                // CLEAR_TOP closes the activities above an existing instance of
                                // the target instead of stacking a new one on top.
                                postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }

                            // ARouter returns an instance for fragment routes and null for
                            // activity routes, which decides whether the dialog block below runs.
                            val fragment: Any? = if (completeCallback == null) {
                                postcard.navigation(activity)
                            } else {
                                //路由跳转结果回调
                                val navRouter = object : NavigationCallback {
                                    // Finding the route alone is not reported; success waits for
                                    // onArrival, and onLost or onInterrupt report false with the
                                    // postcard.
                                    override fun onFound(postcard: Postcard?) {
                                    }

                                    override fun onLost(postcard: Postcard?) {
                                        completeCallback.invoke(false, postcard)
                                    }

                                    override fun onArrival(postcard: Postcard?) {
                                        completeCallback.invoke(true, postcard)
                                    }

                                    override fun onInterrupt(postcard: Postcard?) {
                                        completeCallback.invoke(false, postcard)
                                    }
                                }
                                postcard.navigation(activity, navRouter)
                            }

                            // Finishing follows navigation, never applies to MainActivity, and
                            // does nothing when there is no current activity.
                            if (finishActivity && activity !is MainActivity) {
                                //路由参数要求关闭当前页面
                                activity?.finish()
                            }
                            // A dialog is shown only when the host is an AppCompatActivity that is
                            // still alive and the route produced an XThemeBaseDialogFragment.
                            if (activity is AppCompatActivity
                                && !activity.isDestroyed
                                && !activity.isFinishing
                                && fragment is XThemeBaseDialogFragment<*, *>
                            ) {
                                val dialogLevel = routerUri.getQueryParameter("dialogLevel")
                                // The arguments are replaced with the Postcard extras so route
                                // parameters reach the dialog.
                                fragment.arguments = postcard.extras
                                // Reports success with null data once the dialog is shown.
                                fragment.addShowCallback {
                                    completeCallback?.invoke(true, null)
                                }
                                // Without dialogLevel the dialog shows on the current activity;
                                // the cast throws into the outer catch if that is not an
                                // AppCompatActivity.
                                if (dialogLevel.isNull()) {
                                    //显示普通弹窗
                                    fragment.show(ActivityManager.getCurrentActivity() as AppCompatActivity)
                                } else {
                                    // The priority queue is used only on an MBBaseActivity,
                                    // otherwise nothing is shown; dialogLevel=2 queues at 2, while
                                    // dialogLevel=abc queues at Int.MAX_VALUE.
                                    val baseActivity =
                                        if (activity is MBBaseActivity<*, *>) activity else null
                                    //优先级弹窗，弹窗等级无法解析时为最低优先级
                                    baseActivity?.addPriorityDialog(
                                        fragment as IBaseDialog,
                                        dialogLevel?.toIntOrNull() ?: Int.MAX_VALUE
                                    )
                                }
                            }
                        }
                    }
                } else {
                    debugLog("请使用正规跳转协议")
                    completeCallback?.invoke(false, "路由跳转协议错误")
                }
            } else {
                debugLog("路由配置有问题：路由为空")
                // Empty input is reported as failure without touching currentRouter.
                completeCallback?.invoke(false, "路由为空")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The callback receives the exception message as data, which may be null.
            completeCallback?.invoke(false, e.message)
            debugLog("路由配置有问题: ${e.message}")
        }
    }

    /**
     * Reparses the string and dispatches on the path alone; an unknown path does nothing and
     * invokes no callback.
     */
    private fun handleRouterEvent(routerStr: String, completeCallback: ((status: Boolean, data: Any?) -> Unit)? = null) {
        val routerUri: Uri = Uri.parse(routerStr)
        when (routerUri.path) {
            EVENT_REQUEST_GET -> {
                //getRequest
                val requestUrl = routerUri.getQueryParameter("url")//请求地址
                // A blank or missing url returns silently, so completeCallback is never invoked.
                if (requestUrl.isNullOrBlank())
                    return
                // Every other query name maps to its first value as a String, so
                // ?url=x&page=2&page=3 sends {page="2"}.
                val params = HashMap<String, Any?>()
                routerUri.queryParameterNames?.let {
                    //填充参数
                    for (value in it) {
                        if (value == "url") {
                            continue
                        }
                        params[value] = routerUri.getQueryParameter(value)
                    }
                }
                // The error lambda reports false with the throwable, and the success lambda
                // reports true with the response.
                Request.getRequest<Any>(requestUrl, params).request(true, null, { throwable ->
                    completeCallback?.invoke(false, throwable)
                }, {
                    completeCallback?.invoke(true, it)
                })
            }
            // Identical to the GET branch except that it uses Request.postRequest.
            EVENT_REQUEST_POST -> {
                //postRequest
                val requestUrl = routerUri.getQueryParameter("url")//请求地址
                if (requestUrl.isNullOrBlank())
                    return
                val params = HashMap<String, Any?>()
                routerUri.queryParameterNames?.let {
                    //填充参数
                    for (value in it) {
                        if (value == "url") {
                            continue
                        }
                        params[value] = routerUri.getQueryParameter(value)
                    }
                }
                Request.postRequest<Any>(requestUrl, params).request(true, null, { throwable ->
                    completeCallback?.invoke(false, throwable)
                }, {
                    completeCallback?.invoke(true, it)
                })
            }
            EVENT_CALENDAR_REMINDER -> {
                // The title falls back to the app name and the start time to now, so startTime=abc
                // schedules at the current time in milliseconds; description may stay null.
                val title =
                    routerUri.getQueryParameter("title") ?: AppManager.getAppName(MyApplication.instance)
                val description = routerUri.getQueryParameter("description")//日程描述
                val startTime = routerUri.getQueryParameter("startTime")?.toLongOrNull()
                    ?: System.currentTimeMillis()
                (ActivityManager.getCurrentActivity() as? FragmentActivity)?.let {
                    // The event is added only inside the permission lambda, its result goes to
                    // AddCalendarSuccessCallback, and completeCallback is never invoked; without a
                    // FragmentActivity nothing happens.
                    PermissionManager.requirePermission(it, "日历提醒") {
                        //获得日历权限后添加日程
                        CalendarManager.addCalendarEvent(
                            MyApplication.instance, title, description, startTime, AddCalendarSuccessCallback
                        )
                    }
                }
            }
        }
    }
}
