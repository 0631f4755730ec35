package com.xy.xframework

import android.app.Application
import android.view.View
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionsTest {

    @Test
    fun singleClickPassesTheFirstClickAndDropsRepeatsInsideTheInterval() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setSingleClick(500) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun format2FRoundsToTwoDecimalsWithoutTrailingZeros() {
        assertEquals("19.9", "19.90".format2F())
        assertEquals("0.13", "0.125".format2F())
        assertEquals("0", format2F("0.0"))
        assertEquals("2.1", format2F("2.100"))
        assertEquals("", (null as String?).format2F())
        assertEquals("abc", "abc".format2F())
    }
}
