/*
 * Each older item is updated in place at its adapter position before the new message is appended
 * and the list is scrolled with scrollToBottom(0).
 */
package com.net.common.ui.chat

import com.net.common.ui.chat.bean.BaseMsgBeen
import com.net.common.ui.chat.bean.TextMsgBeen

/**
 * 把之前的消息标记为非最新并刷新
 * 也把最新的消息插入到列表中
 */
private suspend fun HelpChatActivity.updateMsgList(
    fm: List<*>,
    msg: BaseMsgBeen,
) {
    // Every element of fm must be a TextMsgBeen, or the cast throws.
    for (o in fm) {
        (o as TextMsgBeen).apply {
            isLastMsg = false
            val pos = mIMMessageAdapter.data.indexOf(this)
            // Skips items missing from the adapter (-1).
            if (pos >= 0) {
                mIMMessageAdapter.setData(pos, this)
            }
        }
    }
    mIMMessageAdapter.addData(msg)
    scrollToBottom(0)
}
