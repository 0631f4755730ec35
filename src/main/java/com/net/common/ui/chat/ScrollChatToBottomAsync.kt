/*
 * Starts scrollChatToBottom in a new Deferred on the main dispatcher, so callers on any thread get
 * a handle they may await or ignore.
 */
package com.net.common.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 扩展函数：聊天消息列表滚至底部 [HelpChatActivity.scrollChatToBottom]
 */
internal fun CoroutineScope.scrollChatToBottomAsync(activity: HelpChatActivity) = async(Dispatchers.Main) {
    activity.scrollChatToBottom()
}
