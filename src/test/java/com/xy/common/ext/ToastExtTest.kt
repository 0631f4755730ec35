package com.xy.common.ext

import android.app.Application
import android.os.Looper
import e.f.a.o
import e.o.a.m.m_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastExtTest {

    @Test
    fun showToastShowsTheTextAndSkipsBlankText() {
        // as MyApplication sets the toast up
        o.c(RuntimeEnvironment.getApplication(), null, m_2())

        "复制成功".showToast()
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        "  ".showToast()
        null.showToast()
        assertEquals(1, ShadowToast.shownToastCount())

        // a call from a worker thread shows on the main thread
        Executors.newSingleThreadExecutor().submit { "网络异常".showToast() }.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
    }
}
