/*
 * Re-sends a request whose response is not successful, up to maxRetry more times. Each new attempt
 * gets a fresh nonce, timestamp and signature, built from HeadInterceptor.getSign and the app
 * secret. A request whose clientNoRetry header is true returns after its first attempt. Exceptions
 * from chain.proceed are not caught, so only unsuccessful HTTP responses are retried.
 */
package com.net.common.network

import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.xframework.extensions.getMD5
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * 重试拦截器
 */
class RetryInterceptor(
    /**
     * 最大重试次数
     */
    var maxRetry: Int = 3,

    /**
     * 当前重试次数
     */
    var retryNum: Int = 0
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (request.headers["clientNoRetry"] == "true") return response
        // The count belongs to this request: one interceptor serves every request of the client.
        var retryNum = 0
        // With maxRetry 3, a request can be sent up to four times, and the last response is
        // returned whatever its status.
        while (!response.isSuccessful && retryNum < maxRetry) {
            retryNum++
            response.close()

            // The channel falls back from the stored custom channel to XBaseConfig.trackChannel,
            // then to appChannel, then to an empty string.
            var channel = DataStoreManager.customTrackChannel
            if (channel.isBlank()) {
                val trackChannel = XBaseConfig.trackChannel
                channel = if (trackChannel.isNullOrBlank()) XBaseConfig.appChannel ?: "" else trackChannel
            }
            val headers = request.headers
            val newNonce = UUID.randomUUID().toString()
            val newTimestamp = System.currentTimeMillis().toString()
            val newSign = HeadInterceptor.getSign(
                request,
                newNonce,
                newTimestamp,
                headers["deviceId"],
                channel
            )
            // The original headers are copied and only timestamp, nonce and sign are replaced, so
            // the earlier signature is not re-sent.
            val newRequest = request.newBuilder()
                .headers(headers)
                .header("timestamp", newTimestamp)
                .header("nonce", newNonce)
                .header("sign", (newSign + AppManager.appSecret).getMD5(true))
                .build()
            response = chain.proceed(newRequest)
        }
        return response
    }
}
