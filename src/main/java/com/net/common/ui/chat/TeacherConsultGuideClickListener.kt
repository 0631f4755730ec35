/*
 * Click handler that records a tracking event, then sends its stored text through the activity.
 */
package com.net.common.ui.chat

import android.view.View
import com.net.common.bean.AMSecondLevel
import com.net.common.util.itemClick

class TeacherConsultGuideClickListener(
    private val activity: HelpChatActivity,
    private val data: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        AMSecondLevel().apply {
            itemClick(this, "teacher_consult_guide_click")
        }
        // Tracking fires before the stored text is posted.
        activity.postMsgForResult(data, null)
    }
}
