/*
 * Requests one page of love-talk items, filtered by the signed-in user's gender.
 */
package com.net.common.network

import com.net.common.bean.LoveTalkBean
import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager

suspend fun loveTalkList(pageNum: Int?, pageSize: Int?): MBResponse<LoveTalkBean> {
    return NetServiceManager.apiService.loveTalkList(hashMapOf<String, Any?>().apply {
        // Gender is sent as text, and null page values stay in the map as nulls.
        put("gender", UserManager.getUserInfo().gender.toString())
        put("pageNum", pageNum)
        put("pageSize", pageSize)
    })
}
