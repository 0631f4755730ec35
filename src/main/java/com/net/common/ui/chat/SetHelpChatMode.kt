/*
 * Stores chat mode 1 in DataStoreManager; setEmotionChatMode stores 2 instead.
 */
package com.net.common.ui.chat

import com.net.common.manager.DataStoreManager

/**
 *将聊天模式设置为帮回模式。
 */
internal fun setHelpChatMode() {
    DataStoreManager.chatMode = 1
}
