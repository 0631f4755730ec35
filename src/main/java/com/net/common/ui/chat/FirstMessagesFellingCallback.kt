/*
 * Applies a fixed feeling selection to the activity and shows the feeling tag layout only when
 * chatMode is 1.
 */
package com.net.common.ui.chat

import android.view.View
import com.net.common.databinding.ActivityHelpChatBinding

class FirstMessagesFellingCallback(private val activity: HelpChatActivity) : () -> Unit {
    override fun invoke() {
        activity.changeFellingSelect("\u604b\u604b\u5e2e\u56de")
        if (activity.chatMode == 1) {
            (activity.binding as ActivityHelpChatBinding).lyFellTag.visibility = View.VISIBLE
        }
    }
}
