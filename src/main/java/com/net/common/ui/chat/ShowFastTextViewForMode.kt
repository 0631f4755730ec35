/*
 * Passes true to showFastTextView only when chatMode equals 2.
 */
package com.net.common.ui.chat

internal suspend fun HelpChatActivity.showFastTextViewForMode() {
    showFastTextView(chatMode == 2)
}
