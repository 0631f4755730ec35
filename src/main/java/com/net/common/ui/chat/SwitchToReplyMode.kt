/*
 * Announces reply mode, reconfigures the input field, then posts a robot prompt asking for pasted
 * text.
 */
package com.net.common.ui.chat

import androidx.core.view.isVisible
import com.net.common.room.entity.ChatMsgEntity
import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.delay

/**
 * 描述：切换为回复模式
 */
internal suspend fun HelpChatActivity.switchToReplyMode() {
    val content = "已为您切换为<font color='" + colorTextStyle + "'>【帮你回复】</font>模式"
    val systemMessage = ChatMsgEntity.createSystemText(content)
    insertMsg(systemMessage)
    withContextMain {
        // A blank field is reset to empty and gets edit mode 0; otherwise mode 1 keeps the typed
        // text.
        if (binding.edit.text.isBlank()) {
            binding.edit.setText("")
            changeEditMode(0)
        } else {
            changeEditMode(1)

        }
        binding.edit.hint = "输入或粘贴Ta说的话..."
        binding.vZanTie.isVisible =true
        binding.lyFellTag.isVisible =true
    }
    // Waits 100 ms between the system notice and the robot prompt.
    delay(100)
    val leaveMessage = ChatMsgEntity.createRobotText("可以输入或者粘贴TA说的话吧")
    leaveMessage.textMode = 2
    insertMsg(leaveMessage)
}
