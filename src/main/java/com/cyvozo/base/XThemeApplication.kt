package com.cyvozo.base

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseApplication

/**
 * The app's Application on the kit: at creation it has the app fill in the base config, then
 * calls [preInit]; [init] starts the business part (after the user agreed to the privacy policy).
 */
abstract class XThemeApplication : XBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        initBaseConfig(XBaseConfig)
        preInit()
    }

    /** Sets the app's values (channel, keys, switches) into [config]. */
    abstract fun initBaseConfig(config: XBaseConfig)

    /** What runs at every start, before the privacy consent. */
    open fun preInit() {}

    /** Starts the business part: the router that opens the pages. */
    open fun init() {
        if (XBaseConfig.isDev) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    }

    /**
     * Works out whether this is the first start of the install and gives [callback] "1" the
     * first time, "0" after.
     */
    fun initTrackInstall(callback: (install: String) -> Unit) {
        val first = !XThemeDataStoreManager.hasStarted
        XThemeDataStoreManager.hasStarted = true
        callback(if (first) "1" else "0")
    }
}
