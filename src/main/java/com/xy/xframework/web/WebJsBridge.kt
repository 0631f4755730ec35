package com.xy.xframework.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent

/**
 * The object pages reach as `window.XWebBridge`: events go to the app's
 * [XBaseApplication.webEvent], whose answer is returned to the page.
 */
internal class WebJsBridge(
    private val initJsonParams: String?,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit
) {
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(eventName: String?, data: String?): String? =
        (XBaseApplication.application as? XBaseApplication)?.webEvent(WebEvent(eventName, data))

    /** The JSON the host opened the page with ("initJsonParams"), or null. */
    @JavascriptInterface
    fun getInitJsonParams(): String? = initJsonParams

    @JavascriptInterface
    fun goBack() {
        main.post(onBack)
    }

    @JavascriptInterface
    fun closeWeb() {
        main.post(onClose)
    }

    companion object {
        const val NAME = "XWebBridge"
    }
}
