/*
 * Retrofit suspend call that POSTs a fastjson object to the push-device save endpoint, returning a
 * CommonResponse.
 */
package com.xy.awake.recall.net.service

import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.net.bean.CommonResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApiService {
    @POST("/api/push_device/save")
    suspend fun uploadPushDeivce(@Body jsonBody: JSONObject): CommonResponse
}
