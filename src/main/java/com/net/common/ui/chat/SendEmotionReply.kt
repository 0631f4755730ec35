/*
 * Posts the picked emotion's title as a user message, waits 500 ms, then hands off to the
 * activity's lastQuestion step.
 */
package com.net.common.ui.chat

import com.net.common.bean.EmotionBean
import com.net.common.room.entity.ChatMsgEntity

import kotlin.jvm.internal.Ref

internal suspend fun sendEmotionReply(
    activity: HelpChatActivity, cme: Ref.ObjectRef<ChatMsgEntity?>,
    eb: EmotionBean?
) {
    // A null emotion or a null title yields an empty message.
    val e = eb?.title ?: ""
    cme.element = ChatMsgEntity.createUserText(e)
    activity.insertMsg(cme.element!!)
    kotlinx.coroutines.delay(500)
    activity.lastQuestion()
}
