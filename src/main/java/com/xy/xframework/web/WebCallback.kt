package com.xy.xframework.web

import com.tencent.smtt.sdk.WebView

/**
 * What a [WebBaseFragment] reports to its host.
 */
interface WebCallback {
    fun onPageFinished(view: WebView?, url: String?) {}

    /** The web view was created, before the page loads. */
    fun initView(webView: WebView) {}

    /** The page asked to go back; [canBack] tells whether the web view had a page to go back to. */
    fun interceptBack(canBack: Boolean) {}

    /** The page asked to be closed. */
    fun onCloseWeb(webView: WebView) {}

    fun onReceivedTitle(title: String?) {}
}
