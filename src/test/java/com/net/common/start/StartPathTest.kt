package com.net.common.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.baseinfo.BaseInfoActivity
import com.net.common.ui.main.MainActivity
import com.net.common.ui.splash.SplashActivity
import com.zalrotia.lovevoice.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import java.time.Duration

/** The start path under the manifest's application: consent, start-up report, the profile gate, the main tabs. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        DataStoreManager.customDomain = server.baseUrl()
        // a first start: the agreement not yet given
        DataStoreManager.isAgreeFirstRule = false
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper, letting the network threads answer, until [done] or ten seconds. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun tapInConsentDialog(id: Int) {
        runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun agreeingStartsTheAppAndTheProfileGateThenTheHomeTabShowsTheServersContent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        tapInConsentDialog(R.id.tvAgree)
        assertTrue(DataStoreManager.isAgreeFirstRule)

        // the start-up report brings the server's user; its profile is not set, so the gate opens the profile set-up
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        runUntil { next = app.nextStartedActivity; next != null }
        assertTrue(UserManager.userInfo.id!! >= 10001L) // the stand-in numbers its users from 10001
        assertEquals(BaseInfoActivity::class.java.name, next!!.component!!.className)
        runUntil { splash.isFinishing }
        assertTrue(splash.isFinishing)

        // the main screen's home tab lists the server's modules, hot scenes and slang
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { "吵架和好" in texts(main.window.decorView) }
        val shown = texts(main.window.decorView)
        assertTrue(shown.toString(), "热门场景" in shown && "吵架和好" in shown && "绝绝子" in shown)
    }

    @Test
    fun refusingTheAgreementTwiceClosesTheSplashWithoutStartingAnything() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        tapInConsentDialog(R.id.tvRefuse)
        // the second ask: leaving for good
        tapInConsentDialog(R.id.tvExit)
        runUntil { splash.isFinishing }
        assertTrue(splash.isFinishing)
        assertFalse(DataStoreManager.isAgreeFirstRule)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(0L, UserManager.userInfo.id ?: 0L)
    }
}
