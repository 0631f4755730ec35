/*
 * Sends an image URL and chat scene code to the AI picture reply endpoint and returns the parsed
 * reply bean.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.PictureChatAiReplyBean
import com.net.common.manager.NetServiceManager

/**
 * 解析AI回复图片
 */
suspend fun explainAiPicReply(imageUrl: String?, chatSceneCode: String): MBResponse<PictureChatAiReplyBean> {
    val apiService = NetServiceManager.apiService
    val jsonObject = JSONObject().apply {
        // The image URL is sent in the keyword field.
        put("keyword", imageUrl)
        // The business type is a fixed string and is not taken from the caller.
        put("chatBizType", "13")
        put("chatSceneCode", chatSceneCode)
    }
    return apiService.explainAiPicReply(jsonObject)
}
