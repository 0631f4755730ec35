/*
 * Fetches the list of reply tones available in search, sending only the current user's gender as
 * text in a JSON body.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.ChatReplyToneBean
import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager

suspend fun getSearchToneList(): MBResponse<List<ChatReplyToneBean>> {
    val jsonObject = JSONObject()
    jsonObject.put("gender", UserManager.userInfo.gender.toString())
    return NetServiceManager.apiService.getSearchToneList(jsonObject)
}
