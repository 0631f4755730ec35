/*
 * Reacts to user info updates by requesting all chat tones, refreshing every message row, and
 * posting true on the gender-change bus.
 */
package com.net.common.ui.chat

import com.net.common.bean.UserInfo
import com.net.common.ext.getBoolean
import com.net.common.ext.LiveEventBusKey

class UserInfoChangedCallback(
    private val activity: HelpChatActivity
) : (UserInfo?) -> Unit {

    override operator fun invoke(info: UserInfo?) {
        activity.viewModel.getAllChatTone()
        // The range spans every current item and is zero when the list is empty.
        activity.mIMMessageAdapter.notifyItemRangeChanged(0, activity.mIMMessageAdapter.data.size)
        LiveEventBusKey.USER_SEX_CHANGE.getBoolean()
            .post(true)
    }
}
