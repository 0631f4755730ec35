/*
 * Stores chat mode 2 in DataStoreManager; setHelpChatMode stores 1 instead.
 */
package com.net.common.ui.chat

import com.net.common.manager.DataStoreManager

/**
 *将聊天模式设置为情感咨询模式。
 */
internal fun setEmotionChatMode() {
    DataStoreManager.chatMode = 2
}
