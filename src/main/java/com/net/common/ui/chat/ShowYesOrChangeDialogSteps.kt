package com.net.common.ui.chat

import com.net.common.bean.EmotionBean
import com.net.common.bean.UserInfo
import com.net.common.room.entity.ChatMsgEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// The steps of the sex/emotion confirmation dialogue (ShowYesOrChangeDialogFlow, LastQuestionDialogBlock).

/** "Yes, that's right": the stored sex and stage are kept and the last question follows. */
internal class ConfirmCurrentSexFlow(
    private val cme: Ref.ObjectRef<ChatMsgEntity?>,
    private val activity: HelpChatActivity,
) {
    suspend operator fun invoke() = sendYesReply(activity, cme)
}

/** "No, choose again": the user's answer, then the robot asks for the sex. */
internal class ChangeSexFlow(
    private val cme: Ref.ObjectRef<ChatMsgEntity?>,
    private val activity: HelpChatActivity,
) {
    suspend operator fun invoke() = sendRetryReply(activity, cme)
}

/** The chosen stage as the user's answer, then the last question. */
internal class EmotionChosenFlow(
    private val cme: Ref.ObjectRef<ChatMsgEntity?>,
    private val emotion: EmotionBean?,
    private val activity: HelpChatActivity,
) {
    suspend operator fun invoke() = sendEmotionReply(activity, cme, emotion)
}

/** Once the gender is saved, the user info is read back and the chat refreshed. */
internal class GenderSavedCallback(private val activity: HelpChatActivity) : () -> Unit {
    override fun invoke() = RequestUserInfoCallback(activity)()
}

/** Once the stage is saved, the local user info takes it over. */
internal class EmotionSavedCallback(private val emotion: EmotionBean?) : () -> Unit {
    override fun invoke() = EmotionStageSetter(emotion)()
}

/** The user info read after the guidance flag is saved needs no further step. */
internal class LastQuestionUserInfoCallback : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) = HelpChatUserInfoHandler(info)
}

/** Chat mode 1 shows the tone tag once the chosen image is echoed. */
internal fun LastQuestionChatModeBlock(activity: HelpChatActivity): suspend CoroutineScope.() -> Unit =
    { activity.showLastQuestionTag() }

/** Other modes keep the tone tag hidden. */
internal fun LastQuestionNonChatModeBlock(activity: HelpChatActivity): suspend CoroutineScope.() -> Unit =
    { activity.hideLastQuestionTag() }

/** After the closing robot reply the quick messages follow the mode. */
internal fun LastQuestionRobotReplyMainBlock(activity: HelpChatActivity): suspend CoroutineScope.() -> Unit =
    { activity.showFastTextViewForMode() }

/** The stored sex and stage, shown by loadFirstMessages, are put to the user for confirmation. */
internal suspend fun saveFirstMessages(activity: HelpChatActivity, entity: ChatMsgEntity, map: MutableMap<String, String>) {
    val cme = Ref.ObjectRef<ChatMsgEntity?>()
    cme.element = entity
    ShowYesOrChangeDialogFlow(activity, cme, map)()
}
