/*
 * Checks the app's ARouter setup under Robolectric with a subclass of XThemeApplication. It shows
 * that the router's services are reachable without an init call, that a route opens its activity
 * with extras injected, that a dialog queued on a paused page shows once the page resumes, and
 * that a notification tap resolved through the manifest opens WebActivity with its url. Each test
 * that builds real screens first starts a BackendServer on a free port, points
 * DataStoreManager.customDomain at it, and stops it in a finally block.
 */
package com.net.common.router

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.base.XThemeApplication
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.net.common.ext.navigation
import com.net.common.ui.aboutUs.AboutUsActivity
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PushClickListener
import com.net.common.ui.slang.SlangActivity
import com.net.common.ui.web.WebActivity
import com.xy.common.base.XBaseConfig
import com.xy.push.PushClickActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

    /**
     * Subclasses XThemeApplication so the app's own start-up runs, with initBaseConfig left empty.
     */
    class App : XThemeApplication() {
        override fun initBaseConfig(config: XBaseConfig) {}
    }

    @Test
    fun theRouterStartsWithTheAppWithItsTablesWithoutScanningADex() {
        // no init(): the router is up from the app's creation, before any privacy consent
        // ARouter's own services (its tables in the library) and the app's provider table
        assertNotNull(ARouter.getInstance().navigation(AutowiredService::class.java))
        // buildProvider looks up the SerializationService provider in the app's table. Its path
        // shows which provider was registered.
        assertEquals("/app/custom/json", LogisticsCenter.buildProvider(SerializationService::class.java.name)?.path)
    }

    @Test
    fun aRouteOpensItsScreenWithItsExtrasInjected() {
        // Port 0 lets the server choose a free port, which baseUrl() then reports.
        val server = BackendServer.start(0)
        try {
            DataStoreManager.customDomain = server.baseUrl()
            // opened from a screen, as a tap does
            val from = Robolectric.buildActivity(Activity::class.java).setup()
            "/app/SlangActivity".withParams("slangId", "7").navigation()
            // The route was started from the resumed activity, so the started intent is read from
            // that activity's shadow.
            val started = shadowOf(from.get()).nextStartedActivity
            assertEquals(SlangActivity::class.java.name, started.component?.className)
            // The screen is created from the captured intent, so injection sees exactly the extras
            // the route sent.
            val screen = Robolectric.buildActivity(SlangActivity::class.java, started).create()
            // slangId arrives as the string "7", matching what withParams put in.
            assertEquals("7", screen.get().slangId)
            // an extra the route does not carry keeps the field's default
            assertEquals("3", screen.get().itemId)
            screen.destroy()
            from.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    @Test
    fun aDialogQueuedWhileThePageIsCoveredShowsWhenThePageIsBack() {
        val server = BackendServer.start(0)
        try {
            DataStoreManager.customDomain = server.baseUrl()
            // as a link's dialog (the calendar permission) queues on the page under the router page
            val page = Robolectric.buildActivity(AboutUsActivity::class.java).setup().pause()
            val dialog = XThemeCommonDialog.newInstance("日历提醒", confirmText = "去授权")
            page.get().addPriorityDialog(dialog, 0)
            // Runs queued main-thread work. The dialog must still not be added while the page is
            // paused.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isAdded)
            // Resuming the page is what lets the queued dialog show.
            page.resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.isAdded)
            page.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    @Test
    fun aTappedNotificationsWebAddressOpensTheWebPage() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the tap activity is built, so the listener is in place when the tap is
        // handled.
        PushClickActivity.afterClickUrlListener = PushClickListener()
        // the tap as the push SDK's notification hands it to the app: the manifest's page for the action
        val tap = Intent("com.xy.push.action.NOTIFICATION_CLICK").setPackage(app.packageName).putExtra("url", "https://h5.test/a")
        // The page class comes from the manifest, matched by action and package, rather than being
        // named here.
        val page = app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val click = Robolectric.buildActivity(Class.forName(page) as Class<Activity>, tap).setup()
        // Read from the application's shadow, since the tap page may start WebActivity through any
        // context.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("https://h5.test/a", started.getStringExtra("url"))
        click.pause().stop().destroy()
    }
}
