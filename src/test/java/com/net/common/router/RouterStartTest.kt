package com.net.common.router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.base.XThemeApplication
import com.xy.common.base.XBaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
}
