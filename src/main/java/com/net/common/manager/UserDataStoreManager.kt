package com.net.common.manager

import com.google.gson.Gson
import com.net.common.bean.UserExtendInfo
import com.net.common.bean.UserInfo
import com.xy.common.dataStore.CacheStore

/** The stored data of the user account on this phone. */
object UserDataStoreManager {

    /** Replaces the stored user and extended info with empty ones (after the account is cancelled). */
    fun update() {
        UserManager.updateUserInfo(UserInfo())
        UserManager.cacheUserExtendInfo = UserExtendInfo()
        // UserManager keeps no user of id 0 in its store: the cleared one is written there, so the
        // next start has no token of the cancelled account
        CacheStore.getCacheStoreWithKey("UserStore").write("UserInfo", Gson().toJson(UserInfo()))
    }
}
