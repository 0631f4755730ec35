/*
 * Creates an X5 WebView with JavaScript and DOM storage turned on and passes finished loads and
 * received titles to webCallback. It also installs a WebJsBridge, whose back and close requests go
 * to webCallback too. Set webCallback before the view is created, because its initView is called
 * only from onCreateView. The web view follows the fragment's resume and pause and is destroyed
 * together with the fragment's view.
 */
package com.xy.xframework.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * A fragment showing the page of its "url" argument in an X5 web view; "initJsonParams" is
 * handed to the page through the JS bridge.
 */
open class WebBaseFragment : Fragment() {

    var webCallback: WebCallback? = null

    protected var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = WebView(requireContext())
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webCallback?.onPageFinished(view, url)
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                webCallback?.onReceivedTitle(title)
            }
        }
        // When the page asks to go back, the web view goes back in its history if it can.
        // interceptBack is called in either case, so when canBack is false the host decides
        // whether to leave.
        web.addJavascriptInterface(WebJsBridge(arguments?.getString("initJsonParams"), onBack = {
            val canBack = web.canGoBack()
            if (canBack) web.goBack()
            webCallback?.interceptBack(canBack)
        }, onClose = { webCallback?.onCloseWeb(web) }), WebJsBridge.NAME)
        webView = web
        webCallback?.initView(web)
        // A missing or blank url loads nothing.
        arguments?.getString("url")?.takeIf { it.isNotBlank() }?.let { web.loadUrl(it) }
        return web
    }

    /** Runs [js] (a statement) in the page. */
    fun postH5(js: String) {
        // Does nothing before onCreateView and after onDestroyView, because webView is null at
        // those times.
        webView?.evaluateJavascript("javascript:$js", null)
    }

    /** Calls the page's function named [function] without arguments. */
    fun evaluateJavascript(function: String) {
        postH5("$function()")
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed and the reference cleared before the superclass call, so calls
        // made afterwards find no view.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
