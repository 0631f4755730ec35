/*
 * Hides the fast text view by passing false to showFastTextView.
 */
package com.net.common.ui.chat

/**
 *禁用快速输入框的显示。
 */
internal fun HelpChatActivity.disableFastTextView() {
    showFastTextView(false)
}
