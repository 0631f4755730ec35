/*
 * Posts three robot text messages at the start of a help chat, one second apart. Each message is
 * inserted through the chat DAO on the calling coroutine, wrapped with BaseMsgBeen.obtain, and
 * appended to the activity's adapter on the main thread. The third entity, which shows the user's
 * gender and emotion stage, then goes to saveFirstMessages with an empty ordered map.
 */
package com.net.common.ui.chat

import com.net.common.manager.UserManager
import com.net.common.room.RoomUtil
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.bean.BaseMsgBeen
import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.delay

suspend fun loadFirstMessages(activity: HelpChatActivity) {
    lateinit var mHiMsgBeen: BaseMsgBeen
    ChatMsgEntity.createRobotText("Hi，我是你的专属恋爱导师${activity.robot}").apply {
        RoomUtil.mChatMsgDao.insert(this)
        mHiMsgBeen = BaseMsgBeen.obtain(this)
    }

    withContextMain {
        activity.mIMMessageAdapter.addData(mHiMsgBeen)
    }

    delay(1000L)

    lateinit var haveSpread: BaseMsgBeen

    ChatMsgEntity.createRobotText("为了给你更合适的回复，请先确认一些基本信息").apply {
        RoomUtil.mChatMsgDao.insert(this)
        haveSpread = BaseMsgBeen.obtain(this)
        haveSpread.preItemTime = System.currentTimeMillis()
    }

    withContextMain {
        activity.mIMMessageAdapter.addData(haveSpread)
    }

    delay(1000L)

    // Gender 1 shows 男, and any other gender value shows 女.
    val mHaveSexEntity = ChatMsgEntity.createRobotText(
        "您的性别是【${
            if (UserManager.userInfo.gender == 1) {
                "男"
            } else {
                "女"
            }
        }】\n" + "您当前的感情状态是【${UserManager.userInfo.emotionStageName}】"
    ).apply {
        RoomUtil.mChatMsgDao.insert(this)
        // haveSpread is reused for this third message, while the entity itself stays in
        // mHaveSexEntity for saveFirstMessages.
        haveSpread = BaseMsgBeen.obtain(this)
        haveSpread.preItemTime = System.currentTimeMillis()
    }

    withContextMain {
        activity.mIMMessageAdapter.addData(haveSpread)
    }

    delay(1000L)

    val welcomeMsg = linkedMapOf<String, String>()

    withContextMain {
        saveFirstMessages(activity, mHaveSexEntity, welcomeMsg)
    }
}
