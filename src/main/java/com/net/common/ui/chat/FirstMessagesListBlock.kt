/*
 * Maps each stored chat entity to a message bean and replaces the activity adapter's whole list
 * with the result.
 */
package com.net.common.ui.chat

import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.bean.BaseMsgBeen

class FirstMessagesListBlock(
    private val activity: HelpChatActivity,
    private val list: List<ChatMsgEntity>,
) {
    operator fun invoke() {
        activity.mIMMessageAdapter.setList(list.map { BaseMsgBeen.obtain(it) })
    }

}
