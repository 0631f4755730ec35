/*
 * Retrofit POST of one analytics event as a JSON body to a full URL.
 */
package com.xy.analytics.sdk

import com.alibaba.fastjson.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface AnalysisApi {
    @POST
    suspend fun upload(@Url url: String, @Body event: JSONObject)
}
