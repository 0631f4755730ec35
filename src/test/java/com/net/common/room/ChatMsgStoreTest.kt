/*
 * Exercises the chat message DAO from ZjRoomDatabase on a background thread. It inserts a user
 * message and a robot message, reads them back in insertion order, edits one, and then deletes
 * everything. get() on the submitted task rethrows any assertion failure on the test thread, so
 * the test fails whenever the block does.
 */
package com.net.common.room

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.net.common.room.entity.ChatMsgEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executors
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMsgStoreTest {

    /**
     * get() waits for the block, and let { } makes the function return Unit, as JUnit expects of a
     * test.
     */
    @Test
    fun storesChatMessagesAndReadsThemBackInOrder() = Executors.newSingleThreadExecutor().submit {
        // Room refuses the main thread; the app reaches the store from its IO dispatcher
        val dao = ZjRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).chatMsgDao()
        dao.insert(ChatMsgEntity.createUserText("在吗"))
        dao.insert(ChatMsgEntity.createRobotText("在的"))

        val list = dao.getChatMsgList()
        assertEquals(listOf("在吗", "在的"), list.map { it.text })
        // The user's message carries rightMsgFlag 1 and the robot's carries 0.
        assertEquals(1, list[0].rightMsgFlag)
        assertEquals(0, list[1].rightMsgFlag)

        list[1].text = "改过"
        // update returns the number of rows changed, one for the edited message.
        assertEquals(1, dao.update(list[1]))
        assertEquals("改过", dao.getChatMsgList()[1].text)

        dao.deleteAll()
        // deleteAll leaves the list empty, not null.
        assertEquals(0, dao.getChatMsgList().size)
    }.get().let { }
}
