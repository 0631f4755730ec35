/*
 * Sets the chat footer height to 16 dp, optionally after a one-second pause.
 */
package com.net.common.ui.chat

import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.delay

/**
 * 描述： 咨询老师添加底部填充
 */
internal suspend fun HelpChatActivity.applyFootViewPadding(delayCall: Boolean) {
    if (delayCall) {
        delay(1000)
    }
    setFooterViewHeight(16.dpToPx())
}
