/*
 * Handles the "rightOrDown" event: deletes all stored chat messages, empties the message list,
 * then posts a greeting chosen by chat mode.
 */
package com.net.common.ui.chat

import com.net.common.room.RoomUtil
import com.net.common.room.entity.ChatMsgEntity
import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.delay

class ChatEventObserver(val activity: HelpChatActivity) : (String) -> Unit {
    override fun invoke(eventName: String) {
        if (eventName == "rightOrDown") {
            // Each matching event starts its own coroutine. The delete finishes before the adapter
            // is cleared because both calls suspend in sequence.
            activity.activityScope.launchWhenStarted {
                withContextDefault {
                    // 删除全部聊天记录
                    RoomUtil.mChatMsgDao.deleteAll()
                }
                withContextMain {
                    // 清除全部聊天记录
                    activity.mIMMessageAdapter.setList(null)
                }
                // Waits half a second after clearing before inserting the greeting.
                delay(500)
                // Modes other than 1 and 2 get no message. Mode 1's prompt uses text mode 2.
                when (activity.chatMode) {
                    1 -> {
                        val leaveMessage = ChatMsgEntity.createRobotText("可以输入或者粘贴TA说的话吧")
                        leaveMessage.textMode = 2
                        activity.insertMsg(leaveMessage)
                    }
                    2 -> {
                        val leaveMessage = ChatMsgEntity.createRobotText("HI，我是你的专属恋爱导师，${activity.robot}，可以说说你遇到的问题吗？")
                        activity.insertMsg(leaveMessage)
                    }
                }
            }
        }
    }
}
