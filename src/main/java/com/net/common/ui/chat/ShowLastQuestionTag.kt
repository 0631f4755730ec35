package com.net.common.ui.chat

import androidx.core.view.isVisible

internal suspend fun HelpChatActivity.showLastQuestionTag() {
    // The text of fellText is set to two spaces before lyFellTag shows.
    binding.fellText.text = "  "
    binding.lyFellTag.isVisible = true
}
