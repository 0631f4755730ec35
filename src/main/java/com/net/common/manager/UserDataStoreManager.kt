package com.net.common.manager

import com.net.common.bean.UserExtendInfo
import com.net.common.bean.UserInfo

/** The stored data of the user account on this phone. */
object UserDataStoreManager {

    /** Replaces the stored user and extended info with empty ones (after the account is cancelled). */
    fun update() {
        UserManager.updateUserInfo(UserInfo())
        UserManager.cacheUserExtendInfo = UserExtendInfo()
    }
}
