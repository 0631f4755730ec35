/*
 * Shows the fast text view by passing true to showFastTextView, mirroring disableFastTextView.
 */
package com.net.common.ui.chat

/**
 *显示快速输入框。
 */
internal fun HelpChatActivity.enableFastTextView() {
    showFastTextView(true)
}
