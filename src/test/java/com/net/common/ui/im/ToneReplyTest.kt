package com.net.common.ui.im

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.net.common.manager.DataStoreManager
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.time.Duration

/** The keyboard's tone reply (launchToneReply): the stand-in's reply replaces the editor's text. */
@RunWith(RobolectricTestRunner::class)
class ToneReplyTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun replyReplacesTheEditorsText() {
        DataStoreManager.customDomain = server.baseUrl()
        val service = Robolectric.buildService(LIMService::class.java).create().get()
        service.setInputView(service.onCreateInputView())
        val editor = EditText(service).apply { setText("旧的话") }
        val connection = editor.onCreateInputConnection(EditorInfo())
        var done = false
        service.lifecycleScope.launch {
            service.launchToneReply("明天见", 1, "温柔", connection)
            done = true
        }
        val end = System.currentTimeMillis() + 15_000
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(done)
        val text = editor.text.toString()
        assertTrue(text, text.contains("明天见"))
        assertFalse(text.contains("旧的话"))
        assertEquals("温柔", service.mAMSecondLevel?.tone_type)
        assertFalse(LIMService.apiRequest)
    }
}
