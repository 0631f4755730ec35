/*
 * Reverses showEmotionConsultUi by setting the help-mode title and hint, showing vZanTie and
 * lyFellTag, and hiding the fast text view.
 */
package com.net.common.ui.chat

import android.view.View

/**
 *显示帮回模式的用户界面。
 */
internal fun HelpChatActivity.showHelpModeUi() {
    binding.tvTitleEnd.setText("帮回模式")
    binding.vZanTie.visibility = View.VISIBLE
    binding.lyFellTag.visibility = View.VISIBLE
    binding.edit.hint = "输入或粘贴Ta说的话..."
    showModeUi()
    showFastTextView(false)
}
