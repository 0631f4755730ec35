/*
 * Exposes a top-level function value that takes a nullable UserInfo.
 */
package com.net.common.ui.chat

import com.net.common.bean.UserInfo

val HelpChatUserInfoHandler: (UserInfo?) -> Unit = { userInfo ->


}
