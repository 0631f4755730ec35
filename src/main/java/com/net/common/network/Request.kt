package com.net.common.network

import com.net.common.bean.SlangListBean
import com.net.common.bean.ToneItem
import com.net.common.bean.UnPayOrderBean
import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager

object Request {

    /**
     * Null arguments still go into the map, as keys with null values.
     */
    suspend fun slangList(id: String?, pageNum: Int?, pageSize: Int?): MBResponse<SlangListBean> =
        NetServiceManager.apiService.slangList(HashMap<String, Any?>().also {
            it["id"] = id
            it["pageNum"] = pageNum
            it["pageSize"] = pageSize
        })

    suspend fun toneList(gender: String? = null): MBResponse<List<ToneItem>> =
        NetServiceManager.apiService.toneList(HashMap<String, Any?>().also {
            // With no gender passed, the user's gender from UserManager is sent.
            it["gender"] = gender ?: UserManager.userInfo.gender
        })

    suspend fun unPayOrder(): MBResponse<UnPayOrderBean> =
        NetServiceManager.apiService.unPayOrder()

    suspend fun userCollection(bizType: Int, operateType: Int, dateId: String?): MBResponse<Any> =
        NetServiceManager.apiService.userCollection(HashMap<String, Any?>().also {
            it["bizType"] = bizType
            it["operateType"] = operateType
            it["dateId"] = dateId
            // userId always comes from UserManager, so callers never pass it.
            it["userId"] = UserManager.userID
        })
}
