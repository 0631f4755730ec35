/*
 * Suspends while scrollToBottom runs with a fixed 800L argument, so callers must be inside a
 * coroutine.
 */
package com.net.common.ui.chat

/**
 * 扩展函数：滚动到底部
 */
internal suspend fun HelpChatActivity.scrollChatToBottom() {
    scrollToBottom(800L)
}
