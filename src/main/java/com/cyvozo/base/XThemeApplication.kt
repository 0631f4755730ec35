package com.cyvozo.base

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseApplication

/**
 * The app's Application on the kit: at creation it has the app fill in the base config, starts
 * the router that opens the pages (a link may come before the privacy consent), then calls
 * [preInit]; [init] starts the business part (after the user agreed to the privacy policy).
 */
abstract class XThemeApplication : XBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        initBaseConfig(XBaseConfig)
        initRouter()
        preInit()
    }

    /** Sets the app's values (channel, keys, switches) into [config]. */
    abstract fun initBaseConfig(config: XBaseConfig)

    /** What runs at every start, before the privacy consent. */
    open fun preInit() {}

    /** Starts the business part; the kit's own part (the router) is started at creation. */
    open fun init() {}

    /** Starts the router that opens the pages; it collects nothing. */
    private fun initRouter() {
        if (XBaseConfig.isDev) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        registerRouteTables()
        ARouter.init(this)
    }

    /**
     * Hands ARouter its route tables before it starts, the way its auto-register gradle plugin
     * does (LogisticsCenter.register(className) for each root, provider and interceptor table):
     * there is no dex to scan for them here. Each table is loaded into the router's warehouse.
     */
    private fun registerRouteTables() {
        // register reports a table it can't load through the router's logger, which init sets
        if (ARouter.logger == null) ARouter.logger = DefaultLogger()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        ROUTE_TABLES.forEach { register.invoke(null, it) }
    }

    companion object {
        /** ARouter's own services and the app module's routes and providers. */
        private val ROUTE_TABLES = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
        )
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
