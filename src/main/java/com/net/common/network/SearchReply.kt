/*
 * Requests AI reply suggestions, building a fastjson body from the caller's fields plus the
 * current user's gender.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.AiReplyData
import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager

suspend fun searchReply(
    chatSceneCode: String?,
    chatBizType: Int?,
    keyword: String?,
    itemId: Int?,
    toneName: String?,
    appUseFlag: Int?,
    packageName: String?
): MBResponse<List<AiReplyData>> {
    return NetServiceManager.apiService.searchReply(JSONObject().apply {
        put("chatSceneCode", chatSceneCode)
        put("chatBizType", chatBizType)
        put("keyword", keyword)
        // Gender is put as the raw value here, while loveTalkList sends it as a string.
        put("gender", UserManager.getUserInfo().gender)
        // itemId fills both keywordId and toneId, so the two always match.
        put("keywordId", itemId)
        put("toneId", itemId)
        put("toneName", toneName)
        put("appUseFlag", appUseFlag)
        put("packageName", packageName)
    })
}
