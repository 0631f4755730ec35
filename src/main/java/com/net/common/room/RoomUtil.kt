/*
 * Exposes one lazily created chat message DAO taken from the application-wide database singleton.
 */
package com.net.common.room

import com.net.common.MyApplication
import com.net.common.room.dao.ChatMsgDao

object RoomUtil {
    val mChatMsgDao: ChatMsgDao by lazy {
        ZjRoomDatabase.getDatabase(MyApplication.instance).chatMsgDao()
    }
}
