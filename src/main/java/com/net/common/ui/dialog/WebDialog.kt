package com.net.common.ui.dialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.base.MBBaseDialog
import com.tencent.smtt.sdk.WebViewClient
import com.xy.xframework.databinding.BaseWebViewLayoutBinding
import com.zalrotia.lovevoice.R

/**
 * A dialog hosting the web page of its "url" argument (the router puts the route's query
 * parameters into the arguments before it shows the dialog).
 */
@Route(path = "/app/WebDialog")
class WebDialog : MBBaseDialog<BaseWebViewLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.base_web_view_layout

    override fun initView() {
        val web = binding.webView
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        dialogArgument.getString("url")?.takeIf { it.isNotBlank() }?.let { web.loadUrl(it) }
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }
}
