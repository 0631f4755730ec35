/*
 * Fetches keyboard tones with a request map that always sets newVersionFlag to 1.
 */
package com.net.common.network

import com.net.common.bean.ToneItem
import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager

suspend fun keyBoardToneList(gender: Int?, newUserGuideFlag: Int?): MBResponse<List<ToneItem>> {
    val map = HashMap<String, Any?>()
    // Only a null gender falls back to the stored user gender, which is added here without
    // toString.
    map["gender"] = gender ?: UserManager.userInfo.gender
    map["newUserGuideFlag"] = newUserGuideFlag
    map["newVersionFlag"] = 1
    return NetServiceManager.apiService.keyBoardToneList(map)
}
