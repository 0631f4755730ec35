package com.net.common.ui.chat

import androidx.core.view.isVisible

internal suspend fun HelpChatActivity.hideLastQuestionTag() {
    // Only lyFellTag is hidden. The text set on fellText stays.
    binding.lyFellTag.isVisible = false;
}
