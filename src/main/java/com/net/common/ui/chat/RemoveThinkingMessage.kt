/*
 * Takes the thinking placeholder out of the adapter, cancels its job and clears the job reference.
 */
package com.net.common.ui.chat

import com.net.common.ui.chat.bean.TextMsgBeen

suspend fun removeThinkingMessage(activity: HelpChatActivity, thinkingMsg: TextMsgBeen) {
    activity.mIMMessageAdapter.remove(thinkingMsg)
    thinkingMsg.job?.cancel()
    thinkingMsg.job = null
}
