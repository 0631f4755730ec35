package com.net.common.manager

import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.net.common.ext.appContext
import com.net.common.ext.navigation
import com.xy.trackInstall.ABTestManager
import com.xy.trackInstall.TrackInstallDataStoreManager
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.lovevoice.R

/** The app's identity towards its server and tracking (channel, key, secret), and its float view. */
object AppManager {

    /** The channel of this build, used while no custom channel is set. */
    private const val DEFAULT_CHANNEL = "official"
    private const val APP_KEY = "<app-key>"
    private const val APP_SECRET = "<app-secret>"
    private const val FLOAT_TAG = "appFloat"

    /** The secret that ends the signed text of every request. */
    val appSecret: String get() = APP_SECRET

    /** [DataStoreManager.customChannel] when set, else this build's channel. */
    fun getChannel(): String = DataStoreManager.customChannel.ifBlank { DEFAULT_CHANNEL }

    /** The custom track channel, else the attributed one, else [getChannel]. */
    fun getTrackChannel(): String = DataStoreManager.customTrackChannel.ifBlank {
        TrackInstallDataStoreManager.trackChannel?.takeIf { it.isNotBlank() } ?: getChannel()
    }

    /** Where tracking events are posted: on the app's server. */
    fun getTrackUploadAddress(): String = NetServiceManager.getDomain().trimEnd('/') + "/api/track/report"

    fun getAppKey(): String = APP_KEY

    @JvmName("appSecret")
    fun getAppSecret(): String = appSecret

    /** The user's traffic group for the ad platforms: channel and A/B test groups. */
    fun getFlowGroup(): Map<String, String> = buildMap {
        put("channel", getChannel())
        ABTestManager.expId?.let { put("expId", it) }
        ABTestManager.isolId?.let { put("isolId", it) }
    }

    /** The name the launcher shows for this app. */
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** Opens the app [packageName] from its launcher entry, if it is installed. */
    fun launchApp(context: Context, packageName: String?) {
        val intent = packageName?.let { context.packageManager.getLaunchIntentForPackage(it) } ?: return
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Shows the app's float view (a tap opens the help chat) while the float switch is on, and
     * removes it when the switch is off.
     */
    fun floatViewShow(
        activity: Activity? = ActivityManager.getCurrentActivity(),
        showPattern: ShowPattern = ShowPattern.ALL_TIME
    ) {
        if (DataStoreManager.appFloatSw != 1) {
            EasyFloat.dismiss(FLOAT_TAG)
            return
        }
        if (EasyFloat.isShow(FLOAT_TAG)) return
        EasyFloat.with(activity ?: appContext)
            .setTag(FLOAT_TAG)
            .setShowPattern(showPattern)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 0)
            .setDragEnable(true)
            .setLayout(R.layout.float_view) { view ->
                view.setSingleClick { "/app/HelpChatActivity".navigation() }
            }
            .show()
    }
}
