/*
 * Adds the message held in the shared reference to the chat adapter's list.
 */
package com.net.common.ui.chat

import com.net.common.ui.chat.bean.BaseMsgBeen

import kotlin.jvm.internal.Ref

private fun addBaseMsgSecond(
    activity: HelpChatActivity,
    baseMsg: Ref.ObjectRef<BaseMsgBeen?>
) {
    activity.mIMMessageAdapter.addData(baseMsg.element!!)
}
