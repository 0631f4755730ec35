/*
 * Keeps the network log's user id in step with the signed-in user: later user-info changes are
 * observed, and the current value, if any, is applied at once.
 */
package com.net.common

import com.net.common.manager.UserManager
import com.xy.common.ext.debugLog
import com.xy.netlog.NetLogManager
import kotlinx.coroutines.delay

suspend fun startNetLog(){
    UserManager.userInfoLiveData.observeForever{
        NetLogManager.updateUserId(it.id.toString())
    }
    UserManager.userInfoLiveData.value?.let {
        NetLogManager.updateUserId(it.id.toString())
    }
    delay(100)
    debugLog(buildString(20) { repeat(20) { append('-') } },"NetLog",)
}
