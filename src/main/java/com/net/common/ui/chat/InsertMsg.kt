/*
 * Saves a chat message through the Room DAO first, then wraps it with BaseMsgBeen.obtain and
 * passes it to insertMsg.
 */
package com.net.common.ui.chat

import com.net.common.room.RoomUtil
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.bean.BaseMsgBeen

internal suspend fun HelpChatActivity.insertMsg(m: ChatMsgEntity) {
        RoomUtil.mChatMsgDao.insert(m)
        BaseMsgBeen.obtain(m).let {
            insertMsg(it)
        }
    }
