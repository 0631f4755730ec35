/*
 * Saves extended user fields, passing a mutable copy of the given read-only map.
 */
package com.net.common.network

import com.net.common.bean.UserExtendInfo
import com.net.common.manager.NetServiceManager

suspend fun saveUserInfo(map: Map<String, String>): MBResponse<UserExtendInfo> {
    return NetServiceManager.apiService.saveUserExtendInfo(map.toMutableMap())
}
