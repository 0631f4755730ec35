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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer
import java.time.Duration

/** The help chat: a sent text gets the backend's reply composed from it in place of the "thinking" line; a failed request gets the busy line. */
@RunWith(RobolectricTestRunner::class)
// Native graphics, as LIMServiceInputViewTest, gives it the keyboard tests' sandbox: the screen's start
// stores the server's function switches in DataStoreManager, which the start path tests expect at their defaults.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpChatSendTest {

    private val server = BackendServer.start(0)

    private val screens = ArrayList<ActivityController<HelpChatActivity>>()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /** The chat screen on the stand-in, once it shows its first messages. */
    private fun openChat(): HelpChatActivity {
        DataStoreManager.customDomain = server.baseUrl()
        val chat = Robolectric.buildActivity(HelpChatActivity::class.java).setup().also { screens += it }.get()
        awaitMain { chat.mIMMessageAdapter.data.isNotEmpty() }
        return chat
    }

    private fun send(chat: HelpChatActivity, text: String) {
        chat.binding.edit.setText(text)
        chat.binding.clSend.performClick()
        assertTrue(chat.apiRequesting)
        assertEquals("", chat.binding.edit.text.toString())
    }

    @Test
    fun sentTextGetsItsReplyAndTheThinkingLineGoes() {
        val chat = openChat()
        send(chat, "明天见")
        awaitMain { !chat.apiRequesting && texts(chat).any { it.contains("明天见") && it != "明天见" } }

        val texts = texts(chat)
        assertFalse(chat.apiRequesting)
        assertTrue(texts.none { it.endsWith("正在思考") })
        val reply = texts.indexOfFirst { it.contains("明天见") && it != "明天见" }
        assertTrue(texts.indexOf("明天见") in 0 until reply)
    }

    @Test
    fun aFailedRequestShowsTheBusyLineAndFreesTheSend() {
        val chat = openChat()
        server.stop()
        send(chat, "在吗")
        awaitMain { !chat.apiRequesting && chat.bizTips in texts(chat) }

        val texts = texts(chat)
        assertFalse(chat.apiRequesting)
        assertTrue(texts.none { it.endsWith("正在思考") })
        assertTrue(texts.indexOf("在吗") in 0 until texts.indexOf(chat.bizTips))
    }

    private fun texts(chat: HelpChatActivity) = chat.mIMMessageAdapter.data.filterIsInstance<TextMsgBeen>().map { it.m.text.orEmpty() }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } while (!done() && System.currentTimeMillis() < end)
    }
}
