package com.net.common.ui.chat

import android.view.View

/**
 *重置聊天模式的用户界面。
 */
internal fun HelpChatActivity.resetChatModeUi() {
    // Emotion consult look, but leaves the hint and fast text view unchanged.
    binding.t.setText("情感咨询")
    binding.z.visibility = View.GONE
    binding.j.visibility = View.GONE
    showModeUi()
}
