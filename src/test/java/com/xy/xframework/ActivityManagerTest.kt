package com.xy.xframework

import android.app.Activity
import android.app.Application
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityManagerTest {

    class FirstActivity : Activity()
    class SecondActivity : Activity()

    @Test
    fun followsTheStackAndReportsForegroundAndBackground() {
        ActivityManager.register(RuntimeEnvironment.getApplication())
        val states = mutableListOf<ActivityStateType>()
        ActivityManager.observeForever { states.add(it) }
        states.clear()

        val first = Robolectric.buildActivity(FirstActivity::class.java).setup()
        assertEquals(listOf(ActivityStateType.FOREGROUND), states)
        assertTrue(ActivityManager.isApplicationInForeground())

        // moving between the app's own screens is no trip to the background
        val second = Robolectric.buildActivity(SecondActivity::class.java).create().start()
        // a screen still being shown is not the current one yet
        assertSame(first.get(), ActivityManager.getCurrentActivity())
        first.pause().stop()
        second.resume()
        assertEquals(listOf(ActivityStateType.FOREGROUND), states)
        assertSame(second.get(), ActivityManager.getCurrentActivity())
        assertSame(first.get(), ActivityManager.getLastTwo())
        assertTrue(ActivityManager.isInActivityStack("FirstActivity"))

        second.pause().stop()
        assertEquals(listOf(ActivityStateType.FOREGROUND, ActivityStateType.BACKGROUND), states)
        assertFalse(ActivityManager.isApplicationInForeground())

        second.start().resume()
        assertEquals(ActivityStateType.FOREGROUND, states.last())

        ActivityManager.finishActivityExcept("FirstActivity")
        second.pause().stop().destroy()
        assertTrue(second.get().isFinishing)
        assertSame(first.get(), ActivityManager.currentActivity)
        assertFalse(ActivityManager.isInActivityStack("SecondActivity"))
    }
}
