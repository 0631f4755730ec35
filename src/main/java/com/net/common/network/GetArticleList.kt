/*
 * Packs seven optional filter and paging values into a JSON body and posts it to the article list
 * endpoint. The response holds one page of results as a category article bean.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.CategoryArticleBean
import com.net.common.manager.NetServiceManager

suspend fun getArticleList(
    gender: String?,
    keyword: String?,
    pageNum: Int?,
    pageSize: Int?,
    queryType: String?,
    tagType: String?,
    categoryId: String?
): MBResponse<CategoryArticleBean> {
    val apiService = NetServiceManager.apiService
    val jsonObject = JSONObject().apply {
        put("gender", gender)
        put("keyword", keyword)
        // The paging values are put into the body as numbers, while every other field is put in as
        // a string.
        put("pageNum", pageNum)
        put("pageSize", pageSize)
        put("queryType", queryType)
        put("tagType", tagType)
        put("categoryId", categoryId)
    }
    return apiService.getArticleList(jsonObject)
}
