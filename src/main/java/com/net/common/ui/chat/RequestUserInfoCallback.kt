package com.net.common.ui.chat

import com.net.common.manager.UserManager

class RequestUserInfoCallback(
    private val activity: HelpChatActivity
) : () -> Unit {

    override operator fun invoke() {
        // the first parameter keeps its default value
        UserManager.requestUserInfo { UserInfoChangedCallback(activity)(it) }
    }
}
