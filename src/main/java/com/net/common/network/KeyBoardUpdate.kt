/*
 * Saves the chosen chat tones by sending their ids and flags to the API service.
 */
package com.net.common.network

import com.net.common.bean.ToneItem
import com.net.common.manager.NetServiceManager

/**设置特聊语气*/
suspend fun keyBoardUpdate(
    toneId: List<Int>?,
    toneIdList: List<ToneItem>?,
    newUserGuideFlag: Int?
): MBResponse<Any> {
    val map = HashMap<String, Any?>()
    // toneId wins when not null; otherwise items with ids 3 and 7 give [3, 7], and if both are
    // null the key holds null.
    val collection = toneId ?: toneIdList?.map {
        it.id
    }
    map["toneIdList"] = collection
    map["newUserGuideFlag"] = newUserGuideFlag
    map["newVersionFlag"] = 1
    return NetServiceManager.apiService.keyBoardUpdate(map)
}
