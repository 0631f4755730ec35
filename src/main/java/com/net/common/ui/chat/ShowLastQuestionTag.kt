package com.net.common.ui.chat

import androidx.core.view.isVisible

private suspend fun HelpChatActivity.showLastQuestionTag() {
    // The text of h is set to two spaces before j shows.
    binding.fellText.text = "  "
    binding.lyFellTag.isVisible = true
}
