/*
 * Switches the screen to emotion-consult mode by setting its title and hint, hiding vZanTie and
 * lyFellTag, and showing the fast text view, the reverse of showHelpModeUi.
 */
package com.net.common.ui.chat

import android.view.View

/**
 *显示情感咨询的用户界面。
 */
internal fun HelpChatActivity.showEmotionConsultUi() {
    binding.tvTitleEnd.setText("情感咨询")
    binding.vZanTie.visibility = View.GONE
    binding.lyFellTag.visibility = View.GONE
    binding.edit.hint = "输入或粘贴你的问题..."
    showModeUi()
    showFastTextView(true)
}
