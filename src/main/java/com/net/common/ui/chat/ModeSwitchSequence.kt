/*
 * Switches the chat to emotional-counselling mode: it saves a system notice, resets the input area
 * on the main thread, then adds a greeting 100 ms later.
 */
package com.net.common.ui.chat

import androidx.core.view.isVisible
import com.net.common.room.entity.ChatMsgEntity
import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.delay

internal suspend fun HelpChatActivity.modeSwitchSequence() {

    insertMsg(ChatMsgEntity.createSystemText("已为您切换为<font color='$colorTextStyle'>【情感咨询】</font>模式"))
    withContextMain {
        val edit = binding.edit.text
        // Non-blank input keeps its text under edit mode 1; blank input is cleared and set to mode
        // 0.
        if (edit.isNotBlank()) {
            changeEditMode(1)
        } else {
            binding.edit.setText("")
            changeEditMode(0)
        }
        binding.edit.hint = "输入或粘贴你的问题..."
        binding.vZanTie.isVisible = false
        binding.lyFellTag.isVisible = false
    }
    delay(100)
    insertMsg(ChatMsgEntity.createRobotText("HI，我是你的专属恋爱导师，$robot，可以说说你遇到的问题吗？"))

}
