/*
 * OkHttp interceptor that turns any exception thrown further down the chain into a synthetic
 * response. Callers therefore receive a JSON body with an error code instead of an exception.
 */
package com.tornenia.snetwork.net

import com.alibaba.fastjson.JSONObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * [拦截器] 将请求异常转换为自定义返回类型
 */
class NetErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The same request copy is sent on and attached to the synthetic response, so the response
        // refers to the call that failed.
        val request = chain.request().newBuilder().build()
        return try {
            chain.proceed(request)
        } catch (e: Exception) {
            // Prefers the cause's message over the wrapper's own, and a missing message becomes an
            // empty string.
            val message = if (null != e.cause) {
                e.cause?.message ?: ""
            } else {
                e.message ?: ""
            }

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val jsonObj = JSONObject()
            jsonObj["code"] = 1000
            jsonObj["message"] = "客户端异常：${message}"
            // Builds a response with HTTP status 450 whose JSON body has code 1000, which
            // SResponse treats as fail because only code 1 is success.
            Response.Builder()
                    .code(450)
                    .protocol(Protocol.HTTP_1_1)
                    .body(jsonObj.toJSONString().toResponseBody(mediaType))
                    .message(message)
                    .request(request)
                    .build()
        }


    }
}
