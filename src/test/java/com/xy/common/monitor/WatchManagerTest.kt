package com.xy.common.monitor

import android.app.Application
import e.p.a.XLog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchManagerTest {

    @Test
    fun fileLogsAreSortedIntoFilesByTag() {
        val app = RuntimeEnvironment.getApplication()
        // statics outlive a test under Robolectric: let this test's init plant its trees
        WatchManager::class.java.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(null, false)
        WatchManager.initWatch(app, showLog = false, showFileLog = true)

        XLog.tag("XRequest").info("GET /config")
        XLog.tag("Monitor_cpu").warn("high load")
        XLog.tag(null).error(IllegalStateException("boom"), "caught: %s", "while saving")

        // the writer runs on its own thread
        val folder = File(app.cacheDir, "xLogV2")
        val files = listOf("h_0.csv", "m_0.csv", "l_0.csv").map { File(folder, it) }
        val deadline = System.currentTimeMillis() + 5000
        while (files.any { !it.exists() || it.length() == 0L } && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertTrue(files[0].readText().contains(",INFO,XLog-XRequest,GET /config"))
        assertTrue(files[1].readText().contains(",WARN,XLog-Monitor_cpu,high load"))
        val error = files[2].readText()
        assertTrue(error.contains(",ERROR,XLog-,caught: while saving") && error.contains("IllegalStateException: boom"))
        assertTrue(File(folder, "files_config.txt").readText().contains("h_0.csv#"))
    }
}
