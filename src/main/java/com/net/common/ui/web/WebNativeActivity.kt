/*
 * Hosts a routed web page on WebBaseNativeActivity: before the base onCreate runs, the "url" extra
 * is rewritten with the common web parameters, and page tracking is attached in initView.
 */
package com.net.common.ui.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.ext.addWebCommonParameter
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.web.WebBaseNativeActivity

/**
 * desc   : webview页面
 */
@Route(path = "/app/WebNativeActivity")
class WebNativeActivity : WebBaseNativeActivity(), IActivityPoint {
    override fun getPageCode() = WebNativeActivity::class.java.simpleName

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val string = intent?.getStringExtra("url")
        // A null or missing url stays null.
        intent?.putExtra("url", string?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
        loadUrl(url)
    }

    override fun getPageName() = "网页"
}
