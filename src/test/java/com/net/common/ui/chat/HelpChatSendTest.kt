package com.net.common.ui.chat

import android.os.Looper
import com.net.common.bean.UserInfo
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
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
import java.time.Duration

/** The help chat's send path: the typed text goes to the backend stand-in and its reply comes back through handleAiReplyResult. */
@RunWith(RobolectricTestRunner::class)
class HelpChatSendTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun sentTextIsAnsweredByTheReplyHandler() {
        DataStoreManager.customDomain = server.baseUrl()
        DataStoreManager.chatMode = 1
        UserManager.updateUserInfo(UserInfo().apply { guidanceSetFlag = 1 })
        val activity = Robolectric.buildActivity(HelpChatActivity::class.java).setup().get()
        activity.binding.edit.setText("明天见")
        activity.binding.clSend.performClick()
        val texts = { activity.mIMMessageAdapter.data.map { (it as TextMsgBeen).m } }
        awaitMain { texts().any { it.textSource == "明天见" } }

        val reply = texts().last()
        // the handler's reply: tagged with the asked text, the "thinking" line gone, the send path free again
        assertEquals("明天见", reply.textSource)
        assertEquals(1, reply.robotResult)
        assertTrue(reply.text!!.contains("明天见"))
        assertEquals(listOf("明天见"), texts().filter { it.rightMsgFlag == 1 }.map { it.text })
        assertTrue(texts().none { it.textMode == 3 })
        assertFalse(activity.apiRequesting)
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
