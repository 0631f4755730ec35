package com.net.common.ui.chat

import android.view.View

/**
 *显示感受标签。
 */
internal fun HelpChatActivity.showFellTag() {
    // Only lyFellTag is shown; vZanTie keeps whatever the current mode set.
    binding.lyFellTag.visibility = View.VISIBLE
}
