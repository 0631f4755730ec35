/*
 * Prepares and hosts a routed web page: onCreate pulls url, finishExit, dialogId and extend_param
 * from the intent, stores extendParam under TAG, appends it and the common web parameters to the
 * url, and writes the url back into the intent before the base class starts. Two LiveEventBus
 * channels then let other code close this page or toggle its loading dialog. On destroy, the
 * stored extendParam is removed again.
 */
package com.net.common.ui.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.base.MBWebBaseActivity
import com.net.common.ext.addWebCommonParameter
import com.net.common.ext.withParams
import com.net.common.util.InsertAdShowUtils
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint

/**
 * desc   : webview页面
 */
@Route(path = "/app/WebActivity")
class WebActivity : MBWebBaseActivity(), IActivityPoint {
    private var webUrl: String? = null
    private var finishExit: String? = null//退出是否需要弹广告业务
    /**
     * Compared with each "closeWebActivity" event so that only the page opened with that dialogId
     * closes.
     */
    private var dialogId: String? = null
    private var extendParam: String? = null

    override fun finish() {
        super.finish()
        InsertAdShowUtils.activityFinish()
    }

    override fun getPageCode(): String {
        return WebActivity::class.java.simpleName
    }

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The page finishes only when the event payload equals this page's dialogId. Pages opened
        // with other ids ignore the event.
        LiveEventBus.get("closeWebActivity", String::class.java).observe(this) {
            if (it == dialogId) {
                finish()
            }
        }

        LiveEventBus.get("webLoadingDialogSwitch", String::class.java).observe(this) {
            // "1" shows the loading dialog; any other value dismisses it.
            if (it == "1") {
                showLoading(1, "等一下哦，马上就好了")
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Returns true for every finishExit value except "1", including when the extra is absent
     * (null).
     */
    override fun interceptFinish() = finishExit != "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        webUrl = intent?.getStringExtra("url")
        finishExit = intent?.getStringExtra("finishExit")
        dialogId = intent?.getStringExtra("dialogId")
        extendParam = intent?.getStringExtra("extend_param")
        // Set before onDestroy reads it. Because that read also defaults to true, the stored
        // extendParam is cleared unless something sets this extra to false first.
        intent?.putExtra("clearExtendParam", true)

        // Runs even when extendParam is null, so a missing extra is also written under TAG.
        XThemeDataStoreManager.writeExtendParam(TAG, extendParam)

        if (!extendParam.isNullOrEmpty()) {
            webUrl = webUrl?.withParams("extendParam", extendParam!!)
        }
        // The rewritten url goes back into the intent before super.onCreate, so any later read of
        // the "url" extra sees the changed value.
        intent?.putExtra("url", webUrl?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (intent?.getBooleanExtra("clearExtendParam", true) == true) {
            XThemeDataStoreManager.removeExtendParam(TAG)
        }
    }

    override fun onResume() {
        super.onResume()
        InsertAdShowUtils.activityResume(this)
    }

    override fun getPageName(): String {
        return "网页"
    }
}
