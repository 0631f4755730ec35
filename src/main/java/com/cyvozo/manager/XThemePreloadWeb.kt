package com.cyvozo.manager

import android.app.Activity
import android.os.Looper
import com.tencent.smtt.sdk.WebView

/**
 * Warms the web engine up once the page is idle, so the first web page opens fast: a web view
 * is created once a process and dropped.
 */
class XThemePreloadWeb {

    fun preLoadWebView(activity: Activity) {
        if (warmed) return
        warmed = true
        val context = activity.applicationContext
        Looper.myQueue().addIdleHandler {
            try {
                WebView(context).destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
    }

    private companion object {
        var warmed = false
    }
}
