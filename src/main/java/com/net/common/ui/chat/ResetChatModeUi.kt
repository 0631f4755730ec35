/*
 * Sets the same title and hidden views as showEmotionConsultUi, then calls showModeUi, but leaves
 * the edit hint and fast text view unchanged.
 */
package com.net.common.ui.chat

import android.view.View

/**
 *重置聊天模式的用户界面。
 */
internal fun HelpChatActivity.resetChatModeUi() {
    binding.tvTitleEnd.setText("情感咨询")
    binding.vZanTie.visibility = View.GONE
    binding.lyFellTag.visibility = View.GONE
    showModeUi()
}
