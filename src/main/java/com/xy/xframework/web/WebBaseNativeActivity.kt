package com.xy.xframework.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.xy.xframework.base.XBaseActivity

/**
 * A page in the system web view, for the intent's "url"; the subclass loads it with [loadUrl]
 * after `super.onCreate`. The title bar shows the page's title.
 */
open class WebBaseNativeActivity : XBaseActivity() {

    var url: String? = null

    protected lateinit var webView: WebView

    open fun getPageName(): String = ""

    open fun getPageCode(): String = javaClass.simpleName

    /** Called at the end of onCreate, once the web view is in place. */
    open fun initView() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent?.getStringExtra("url")
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                titleBarView?.setTitle(title)
            }
        }
        webView.addJavascriptInterface(WebJsBridge(null, onBack = { onBackPressed() }, onClose = { finish() }), WebJsBridge.NAME)
        setContentView(webView)
        initView()
    }

    fun loadUrl(url: String?) {
        if (!url.isNullOrBlank()) webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
