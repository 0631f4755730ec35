package com.cyvozo.manager

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.device.DeviceInfo
import com.xy.xframework.extensions.preloadImage

/**
 * The start-up requests: the device report, the first-start jump, the main tabs, the global
 * config, the pictures to fetch ahead and the risk check.
 */
object XThemePreLoadManager {

    /** When the last start-up report was answered (ms), 0 while none is. */
    var currentTime: Long = 0

    /**
     * Reports the start with [params]; [callback] gets whether it was answered and the answer's
     * data as JSON text.
     */
    fun requestStartUp(params: MutableMap<String, String>, callback: (result: Boolean, dataJson: String?) -> Unit) {
        XThemeManger.request({ startUp(params) }) { response ->
            if (response?.isSuccess == true) {
                currentTime = System.currentTimeMillis()
                callback(true, response.data?.toJSONString())
            } else {
                callback(false, null)
            }
        }
    }

    /** Fetches the main tabs and keeps them for the next start; a failure keeps the old ones. */
    fun requestTabList(callback: (success: Boolean, tabs: List<XThemeTabBean>?) -> Unit) {
        XThemeManger.request({ tabList() }) { response ->
            val tabs = response?.takeIf { it.isSuccess }?.data
            if (!tabs.isNullOrEmpty()) XThemeDataStoreManager.mainTabList = tabs
            callback(tabs != null, tabs)
        }
    }

    /** Asks where the app goes at its start ([isFirst] "1" on the first start of the install). */
    fun startJump(isFirst: String, trackInstallResult: String?, callback: (success: Boolean, jump: XThemeStartJumpBean?) -> Unit) {
        val params = mapOf("firstFlag" to isFirst, "trackInstallResult" to trackInstallResult)
        XThemeManger.request({ startJump(params) }) { response ->
            if (response?.isSuccess == true) callback(true, response.data?.firstOrNull()) else callback(false, null)
        }
    }

    /** Fetches the global config and keeps it (XThemeDataStoreManager.getGlobalConfig). */
    fun requestGlobalConfig(callback: ((Boolean, Any?) -> Unit)?) {
        XThemeManger.request({ globalConfig() }) { response ->
            val data = response?.takeIf { it.isSuccess }?.data
            if (data != null) XThemeDataStoreManager.saveGlobalConfig(data.toJSONString())
            callback?.invoke(data != null, data)
        }
    }

    /** Fetches the pictures the backend names into the image cache. */
    fun preloadResource() {
        XThemeManger.request({ preloadResource() }) { response ->
            response?.data?.getJSONArray("imageList")?.forEach { (it as? String).preloadImage() }
        }
    }

    /** Sends the device's risk facts (debugging on, a proxy set) for the backend to judge. */
    fun requestRisk(context: Context) {
        val params = mapOf(
            "deviceId" to DeviceInfo.getDeviceUniqueId(context),
            "userId" to XThemeManger.mProxy?.getUserId(),
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "adbEnabled" to (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1),
            "proxy" to !System.getProperty("http.proxyHost").isNullOrEmpty()
        )
        XThemeManger.request({ risk(params) }) {}
    }
}
