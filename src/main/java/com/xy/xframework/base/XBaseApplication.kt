package com.xy.xframework.base

import android.app.Application
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.lifecycle.ActivityManager

/**
 * Base of the app's Application: holds it for global use and starts the framework's stores
 * and the activity tracking, and plugs in the analytics SDK.
 */
open class XBaseApplication : Application() {

    companion object {
        lateinit var application: Application
    }

    override fun onCreate() {
        application = this
        super.onCreate()
        CacheStore.init(this)
        ActivityManager.register(this)
        XBaseConfig.initBaseData(this)
        // the analytics SDK receives the tracking events (TrackManager, the ad code)
        XBaseConfig.module.analysisImp = AnalysisManager.getInstance()
    }

    /**
     * Answers an event that a web page posted through the JS bridge; the answer goes back to
     * the page.
     */
    open fun webEvent(webEvent: WebEvent): String? = null
}
