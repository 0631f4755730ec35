/*
 * Requests AI replies to a picture in the given chat scene, sent as a fastjson JSON object.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.PictureChatAiReplyBean
import com.net.common.manager.NetServiceManager

suspend fun searchAiPicReply(
    imageUrl: String?,
    chatSceneCode: String
): MBResponse<PictureChatAiReplyBean> {
    return NetServiceManager.apiService.searchAiPicReply(JSONObject().apply {
        // The image URL goes in the keyword field.
        put("keyword", imageUrl)
        put("chatBizType", "13")
        put("chatSceneCode", chatSceneCode)
    })
}
