/*
 * Posts the user's confirming reply with textMode set to 1, then calls the activity's lastQuestion
 * with no delay.
 */
package com.net.common.ui.chat

import com.net.common.room.entity.ChatMsgEntity

import kotlin.jvm.internal.Ref

//回复 是的，没错
internal suspend fun sendYesReply(
    activity: HelpChatActivity, cme: Ref.ObjectRef<ChatMsgEntity?>
) {
    cme.element = ChatMsgEntity.createUserText("是的，没错")
    cme.element!!.textMode = 1
    activity.insertMsg(cme.element!!)
    activity.lastQuestion()
}
