/*
 * Shows a status choice dialog and then runs the closing guidance flow on the activity's scope. In
 * chatMode 1 the choice is first added as a user message. A mode-specific block then runs on the
 * main thread, the feeling is applied and the guidance flag is saved. The save callback refreshes
 * the user and member info and opens a success dialog whose button adds msg2 as a robot message
 * before a robot reply block runs.
 */
package com.net.common.ui.chat

import com.net.common.manager.UserManager
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.dialog.MyStatueChooseDialog
import com.net.common.ui.chat.dialog.SettingSuccessTipsDialog
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class LastQuestionDialogBlock(
    private val activity: HelpChatActivity,
    private val cme: Ref.ObjectRef<ChatMsgEntity>,
    private val msg2: String,
) {
    operator fun invoke() {
        MyStatueChooseDialog().setBtnCallBack { selected ->
            // "NONE" falls back to the default feeling
            val msg2Enum = when (selected) {
                "NONE" -> "\u604b\u604b\u5e2e\u56de"
                else -> selected
            }


            // The work moves into a coroutine, so the dialog callback returns without suspending.
            activity.activityScope.launchDefaultCatch {
                if (activity.chatMode == 1) {

                    // The user message shows the mapped choice, so "NONE" is never displayed.
                    val userMsg = ChatMsgEntity.createUserText(msg2Enum)
                    activity.insertMsg(userMsg)

                    withContextMain(LastQuestionChatModeBlock(activity))

                } else {
                    withContextMain(LastQuestionNonChatModeBlock(activity))
                }


                // This runs after either branch, so the feeling is applied in both chat modes.
                withContextMain {

                    activity.changeFellingSelect(msg2Enum)
                    // The half-second pause comes before the guidance flag is saved.
                    delay(500)
                    UserManager.saveUserExtendInfo(
                        mutableMapOf(
                            "guidanceSetFlag" to "1"
                        )
                    ) {

                        UserManager.requestUserInfo { LastQuestionUserInfoCallback() }

                        activity.viewModel.getSearchMemberInfo()
                        SettingSuccessTipsDialog().setBtnCallBack {
                            activity.activityScope.launchDefaultCatch {
                                // The new message is written into the shared reference, so holders
                                // of cme see it after this callback.
                                cme.element = ChatMsgEntity.createRobotText(msg2)


                                activity.insertMsg(cme.element)
                                delay(500)
                                withContextMain(LastQuestionRobotReplyMainBlock(activity))
                            }
                        }.show(activity)

                    }
                }
            }


        }.show(activity)
    }

}
