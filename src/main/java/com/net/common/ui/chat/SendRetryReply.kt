/*
 * Posts a user reply asking to choose again, waits 500 ms, then has the robot ask for gender
 * again.
 */
package com.net.common.ui.chat

import com.net.common.room.entity.ChatMsgEntity

import kotlin.jvm.internal.Ref

internal suspend fun sendRetryReply(
    activity: HelpChatActivity, cme: Ref.ObjectRef<ChatMsgEntity?>
) {
    cme.element = ChatMsgEntity.createUserText("不对哦，我要重新选择")
    activity.insertMsg(cme.element!!)
    kotlinx.coroutines.delay(
        500
    )
    // The caller's reference ends up holding this robot message, not the user reply.
    cme.element = ChatMsgEntity.createRobotText("您的性别是?")
    activity.insertMsg(cme.element!!)
}
