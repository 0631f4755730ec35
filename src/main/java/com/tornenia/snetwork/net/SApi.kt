package com.tornenia.snetwork.net

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.tornenia.snetwork.bean.SResponse

interface SApi {

    @GET
    suspend fun <T : Any> getRequest(
        @Url url: String, @QueryMap queryMap: MutableMap<String, Any> = LinkedHashMap()
    ): SResponse<T>?


    @GET
    suspend fun <T : Any> getRequestByAny(
        @Url url: String, @QueryMap queryMap: MutableMap<String, Any> = LinkedHashMap()
    ): T?


    @POST
    suspend fun <T : Any> postRequest(
        @Url url: String, @Body bodyMap: MutableMap<String, Any> = LinkedHashMap()
    ): SResponse<T>?


    @POST
    suspend fun <T : Any> postRequestByAny(
        @Url url: String, @Body bodyMap: MutableMap<String, Any> = LinkedHashMap()
    ): T?
}
