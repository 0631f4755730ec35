package com.net.common.ui.chat

import android.os.Looper
import com.net.common.manager.DataStoreManager
import com.net.common.ui.chat.bean.TextMsgBeen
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

/** The help chat: a sent text gets the backend's reply composed from it, in place of the "thinking" line. */
@RunWith(RobolectricTestRunner::class)
class HelpChatSendTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun sentTextGetsItsReplyAndTheThinkingLineGoes() {
        DataStoreManager.customDomain = server.baseUrl()
        val chat = Robolectric.buildActivity(HelpChatActivity::class.java).setup().get()
        awaitMain { true }

        chat.binding.edit.setText("明天见")
        chat.binding.clSend.performClick()
        assertTrue(chat.apiRequesting)
        awaitMain { !chat.apiRequesting && texts(chat).any { it.contains("明天见") && it != "明天见" } }

        val texts = texts(chat)
        assertFalse(chat.apiRequesting)
        assertEquals("", chat.binding.edit.text.toString())
        assertTrue(texts.none { it.endsWith("正在思考") })
        val sent = texts.indexOf("明天见")
        assertTrue(sent >= 0)
        assertTrue(texts.last(), texts.last().contains("明天见") && sent < texts.lastIndex)
    }

    private fun texts(chat: HelpChatActivity) = chat.mIMMessageAdapter.data.filterIsInstance<TextMsgBeen>().map { it.m.text.orEmpty() }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        } while (!done() && System.currentTimeMillis() < end)
    }
}
