/*
 * Runs a chat questionnaire step that asks the user to confirm or change their sex. "Yes" hands
 * off to ConfirmCurrentSexFlow. "Change" starts ChangeSexFlow and also opens a sex picker. The
 * picker saves any new gender, then posts the user's answer and the next robot question 500 ms
 * apart, and finally opens an emotion-stage dialog. The shared cme reference always holds the
 * latest inserted message for the follow-on flows. The map collects profile fields across saves,
 * so gender is still in it when emotionStage is saved.
 */
package com.net.common.ui.chat

import android.os.Bundle
import com.net.common.bean.EmotionBean
import com.net.common.manager.UserManager
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.dialog.FellingStageDialog
import com.net.common.ui.chat.dialog.SexChangeDialog
import com.net.common.ui.chat.dialog.YesOrChangeDialog
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * cme and map are shared with the caller, so writes to them are visible outside this flow.
 */
internal class ShowYesOrChangeDialogFlow(
    private val activity: HelpChatActivity,
    private val cme: Ref.ObjectRef<ChatMsgEntity?>,
    private val map: MutableMap<String, String>,
) {
    /**
     * Only wires callbacks and shows the first dialog, so it returns before the user makes a
     * choice.
     */
    suspend operator fun invoke() {
        YesOrChangeDialog()
            .setBtnCallBack { yesOrChange ->
                if (yesOrChange) {
                    activity.activityScope.launchDefaultCatch {
                        ConfirmCurrentSexFlow(cme, activity)()
                    }
                } else {
                    activity.activityScope.launchDefaultCatch {
                        // This flow is launched while SexChangeDialog is shown right after it, so
                        // both run at the same time.
                        ChangeSexFlow(cme, activity)()
                    }
                    SexChangeDialog()
                        .setBtnCallBack { sexIsMale: Boolean ->
                            val userInfo = UserManager.userInfo
                            // 1 = male, 2 = female
                            val gender = if (sexIsMale) 1 else 2
                            // Picking the gender already stored skips the save, but the chat
                            // messages and the next dialog still follow.
                            if (userInfo.gender != gender) {
                                userInfo.gender = gender
                                map["gender"] = if (sexIsMale) "1" else "2"
                                UserManager.saveUserExtendInfo(map, GenderSavedCallback(activity))
                            }
                            activity.activityScope.launchDefaultCatch {
                                delay(500)
                                cme.element = ChatMsgEntity.createUserText(if (sexIsMale) "男" else "女")
                                activity.insertMsg(cme.element!!)
                                delay(500)
                                cme.element = ChatMsgEntity.createRobotText("您当前的感情状态是?")
                                activity.insertMsg(cme.element!!)
                                delay(500)
                                withContextMain {
                                    val fellingStageDialog = FellingStageDialog()
                                    val bundle = Bundle()
                                    // The flags are passed as strings, so the cancelable value is
                                    // "false" rather than a boolean.
                                    bundle.putString("cancelable", "false")
                                    bundle.putString("pageCode", "chatPage")
                                    fellingStageDialog.arguments = bundle
                                    fellingStageDialog.setBtnCallBack { emotion: EmotionBean? ->
                                        var emotionCode: String? = "10"
                                        // If no emotion is chosen or it has no code, emotionStage
                                        // is saved as "10".
                                        emotion?.code?.let { emotionCode = it }
                                        map["emotionStage"] = emotionCode!!
                                        UserManager.saveUserExtendInfo(map, EmotionSavedCallback(emotion))
                                        activity.activityScope.launchDefaultCatch {
                                            EmotionChosenFlow(cme, emotion, activity)()
                                        }
                                    }.show(activity)
                                }
                            }
                        }.show(activity)
                }
            }.show(activity)
    }
}
