package com.net.common.ui.chat

import androidx.core.view.isVisible

private suspend fun HelpChatActivity.hideLastQuestionTag() {
    // Only j is hidden. The text set on h stays.
    binding.lyFellTag.isVisible = false;
}
