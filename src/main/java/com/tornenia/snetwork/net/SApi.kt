/*
 * Generic Retrofit endpoints whose target comes from @Url per call. GET methods send the map as
 * query parameters, while POST methods send it as a converter-serialized body. The ByAny variants
 * return the raw parsed result instead of SResponse.
 */
package com.tornenia.snetwork.net

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.tornenia.snetwork.bean.SResponse

interface SApi {

    @GET
    suspend fun getRequest(
        @Url url: String, @QueryMap queryMap: MutableMap<String, Any?> = LinkedHashMap()
    ): SResponse<Any>?


    @GET
    suspend fun getRequestByAny(
        @Url url: String, @QueryMap queryMap: MutableMap<String, Any?> = LinkedHashMap()
    ): Any?


    @POST
    suspend fun postRequest(
        @Url url: String, @Body bodyMap: MutableMap<String, Any?> = LinkedHashMap()
    ): SResponse<Any>?


    @POST
    suspend fun postRequestByAny(
        @Url url: String, @Body bodyMap: MutableMap<String, Any?> = LinkedHashMap()
    ): Any?
}
