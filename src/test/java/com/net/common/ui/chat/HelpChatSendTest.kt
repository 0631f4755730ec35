package com.net.common.ui.chat

import com.net.common.awaitMain
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.ext.getInt
import com.net.common.manager.DataStoreManager
import com.net.common.room.RoomUtil
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.bean.SystemMsgBeen
import com.net.common.ui.chat.bean.TextMsgBeen
import com.zalrotia.lovevoice.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.util.concurrent.Executors

/** The help chat: a sent text gets the backend's reply in place of the "thinking" line, past the free replies its notice; a failed request gets the busy line; the mode switch sets the input. */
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

    /** The chat screen on the stand-in, once its opening messages are shown. */
    private fun openChat(): HelpChatActivity {
        DataStoreManager.customDomain = server.baseUrl()
        val chat = Robolectric.buildActivity(HelpChatActivity::class.java).setup().also { screens += it }.get()
        awaitMain { chat.mIMMessageAdapter.data.isNotEmpty() }
        // the opening lines come a second apart (the first meeting's three, or the welcome back)
        val settled = System.currentTimeMillis() + 3500
        awaitMain { System.currentTimeMillis() > settled }
        return chat
    }

    private fun send(chat: HelpChatActivity, text: String) {
        chat.binding.edit.setText(text)
        chat.binding.clSend.performClick()
        assertTrue(chat.apiRequesting)
        assertEquals("", chat.binding.edit.text.toString())
    }

    @Test
    fun sentTextGetsItsReplyAsTheLastMessageWithItsRowAndRecreateBringsANewOne() {
        val chat = openChat()
        send(chat, "明天见")
        val last = awaitReply(chat, null)
        val texts = texts(chat)
        assertTrue(texts.indexOf("明天见") in 0 until texts.indexOf(last.m.text))
        assertTrue(last.m.text!!.contains("明天见"))

        // 重新生成 asks again for the same text and tone, and gets another reply
        LiveEventBusKey.CHAT_MSG_RECREATE.get<ChatMsgEntity>().post(last.m)
        val again = awaitReply(chat, last)
        assertNotEquals(last.m.text, again.m.text)
        assertFalse(last.isLastMsg)
    }

    @Test
    fun storedHistoryKeepsTheIntervalsBetweenItsMessages() {
        val now = System.currentTimeMillis()
        // earlier messages in the store, five minutes apart (Room refuses the main thread)
        Executors.newSingleThreadExecutor().submit {
            val dao = RoomUtil.mChatMsgDao
            dao.insert(ChatMsgEntity.createUserText("早上好").apply { time = now - 600_000 })
            dao.insert(ChatMsgEntity.createRobotText("早呀").apply { time = now - 300_000 })
        }.get()
        val stored = openChat().mIMMessageAdapter.data.filterIsInstance<TextMsgBeen>()
        val first = stored.first { it.m.text == "早上好" }
        assertEquals(first.m.time, stored.first { it.m.text == "早呀" }.preItemTime)
    }

    /** The reply after [before], once the chat is settled: the last message, with its copy/recreate/report row. */
    private fun awaitReply(chat: HelpChatActivity, before: TextMsgBeen?): TextMsgBeen {
        awaitMain { (chat.mIMMessageAdapter.data.last() as? TextMsgBeen)?.let { it !== before && it.m.canCopy() } == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(chat.apiRequesting)
        assertTrue(texts(chat).none { it.endsWith("正在思考") })
        val reply = chat.mIMMessageAdapter.data.last() as TextMsgBeen
        assertTrue(reply !== before && reply.isLastMsg && reply.m.canCopy())
        return reply
    }

    @Test
    fun switchingToConsultSetsTheInputForItAndTheSystemLineShowsWithoutMarkup() {
        val chat = openChat()
        LiveEventBusKey.CHANGE_CHAT_MODE.getInt().post(2)
        val line = "已为您切换为【情感咨询】模式"
        awaitMain { lines(chat).contains(line) }

        assertEquals("输入或粘贴你的问题...", chat.binding.edit.hint.toString())
        assertEquals(View.GONE, chat.binding.vZanTie.visibility)
        assertEquals("情感咨询", chat.binding.tvTitleEnd.text.toString())
        assertTrue(lines(chat).contains(line))
    }

    @Test
    fun pastTheFreeRepliesTheServersMessageShows() {
        val chat = openChat()
        repeat(6) {
            send(chat, "在吗$it")
            awaitMain { !chat.apiRequesting && chat.mIMMessageAdapter.data.last().let { it is SystemMsgBeen || it is TextMsgBeen && it.isLastMsg && it.m.canCopy() } }
            // the send button takes one tap in 500 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        val used = chat.mIMMessageAdapter.data.last()
        assertTrue(used is SystemMsgBeen)
        assertEquals("权益赠送次数用完了", (used as SystemMsgBeen).m.text)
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

    /** The system lines as the list shows them. */
    private fun lines(chat: HelpChatActivity) = (0 until chat.binding.rcvMsg.childCount)
        .mapNotNull { chat.binding.rcvMsg.getChildAt(it).findViewById<TextView>(R.id.tvSimpleInfo)?.text?.toString() }

    private fun texts(chat: HelpChatActivity) = chat.mIMMessageAdapter.data.filterIsInstance<TextMsgBeen>().map { it.m.text.orEmpty() }
}
