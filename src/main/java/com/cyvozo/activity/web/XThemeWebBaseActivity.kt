package com.cyvozo.activity.web

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xy.xframework.web.WebJsBridge
import com.zalrotia.lovevoice.R

/**
 * A web page in the X5 web view of base_web_view_layout: it loads the intent's "url" once the
 * page is set up (so a subclass may rewrite the extra before `super.onCreate`), shows the page's
 * title in the title bar and goes back in the page's history before it closes.
 */
abstract class XThemeWebBaseActivity<VB : ViewDataBinding, VM : XThemeBaseViewModel> : XThemeBaseActivity<VB, VM>() {

    protected lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.base_web_view_layout

    override fun getPageName(): String = "网页"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = binding.root.findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                titleBarView?.setTitle(title)
            }
        }
        webView.addJavascriptInterface(
            WebJsBridge(intent?.getStringExtra("initJsonParams"), onBack = { onBackPressed() }, onClose = { finish() }),
            WebJsBridge.NAME
        )
        intent?.getStringExtra("url")?.takeIf { it.isNotBlank() }?.let { webView.loadUrl(it) }
    }

    /** Loads [url] in this page's web view (the router refreshes the page below with it). */
    fun loadUrl(url: String) = webView.loadUrl(url)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
