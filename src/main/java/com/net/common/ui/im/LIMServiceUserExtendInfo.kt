/*
 * Extension run on LIMService from a coroutine: it requests the latest user info and only
 * afterwards hides the clHotSet view.
 */
package com.net.common.ui.im

import android.view.View
import com.net.common.bean.UserExtendInfo
import com.net.common.manager.UserManager

internal suspend fun LIMService.onUserExtendInfo(info: UserExtendInfo?) {
    // 再同步最新的用户信息
    UserManager.requestUserInfo()
    binding.clHotSet.visibility = View.GONE
}
