package com.net.common.router

import android.app.Activity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.base.XThemeApplication
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.ui.slang.SlangActivity
import com.xy.common.base.XBaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = RouterStartTest.App::class)
class RouterStartTest {

    class App : XThemeApplication() {
        override fun initBaseConfig(config: XBaseConfig) {}
    }

    @Test
    fun theRouterStartsWithItsTablesWithoutScanningADex() {
        (RuntimeEnvironment.getApplication() as App).init()
        // ARouter's own services (its tables in the library) and the app's provider table
        assertNotNull(ARouter.getInstance().navigation(AutowiredService::class.java))
        assertEquals("/app/custom/json", LogisticsCenter.buildProvider(SerializationService::class.java.name)?.path)
    }

    @Test
    fun aRouteOpensItsScreenWithItsExtrasInjected() {
        val app = RuntimeEnvironment.getApplication() as App
        app.init()
        val server = BackendServer.start(0)
        try {
            DataStoreManager.customDomain = server.baseUrl()
            // opened from a screen, as a tap does
            val from = Robolectric.buildActivity(Activity::class.java).setup()
            "/app/SlangActivity".withParams("slangId", "7").navigation()
            val started = shadowOf(from.get()).nextStartedActivity
            assertEquals(SlangActivity::class.java.name, started.component?.className)
            val screen = Robolectric.buildActivity(SlangActivity::class.java, started).create()
            assertEquals("7", screen.get().slangId)
            // an extra the route does not carry keeps the field's default
            assertEquals("3", screen.get().itemId)
            screen.destroy()
            from.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }
}
