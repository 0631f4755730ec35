/*
 * Runs a search by packing its six optional filters into one JSON object sent through the API
 * service.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.SearchResultBean
import com.net.common.manager.NetServiceManager

/*搜索*/
suspend fun getSearchResult(
    gender: String?,
    keyword: String?,
    pageNum: Int?,
    pageSize: Int?,
    queryType: String?,
    searchType: String?
): MBResponse<SearchResultBean> {
    // A null argument is stored with a null value rather than skipped, so all six keys are always
    // put.
    val jsonObject = JSONObject()
    jsonObject.put("gender", gender)
    jsonObject.put("keyword", keyword)
    jsonObject.put("pageNum", pageNum)
    jsonObject.put("pageSize", pageSize)
    jsonObject.put("queryType", queryType)
    jsonObject.put("searchType", searchType)
    return NetServiceManager.apiService.getSearchResult(jsonObject)
}
