package com.net.common.network

import com.alibaba.fastjson.JSON
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.xframework.extensions.getMD5
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.util.TreeMap
import java.util.UUID

/**
 * Adds the common headers to every app request: app key, device id, channel, app version,
 * platform, the user's token, and the signature (timestamp, nonce and sign, where sign is the
 * upper-case MD5 of [getSign] followed by the app secret; [RetryInterceptor] signs again the same way).
 */
class HeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        val deviceId = DeviceInfo.deviceId
        val channel = channel()
        val sign = (getSign(request, nonce, timestamp, deviceId, channel) + AppManager.appSecret).getMD5(true)
        val newRequest = request.newBuilder()
            .header("appKey", AppManager.getAppKey())
            .header("deviceId", deviceId)
            .header("channel", channel)
            .header("version", XBaseConfig.appVersion)
            .header("platform", "android")
            .header("token", UserManager.getUserToken())
            .header("timestamp", timestamp)
            .header("nonce", nonce)
            .header("sign", sign)
            .build()
        return chain.proceed(newRequest)
    }

    companion object {

        /** The custom track channel, else the track channel, else the app channel. */
        private fun channel(): String {
            val custom = DataStoreManager.customTrackChannel
            if (custom.isNotBlank()) return custom
            val trackChannel = XBaseConfig.trackChannel
            return if (trackChannel.isNullOrBlank()) XBaseConfig.appChannel ?: "" else trackChannel
        }

        /**
         * The text that is signed: "key=value" pairs joined with "&", sorted by key, of the app key,
         * [deviceId], [channel], [nonce], [timestamp], the query parameters and the fields of a JSON
         * body; pairs without a value are left out.
         */
        fun getSign(request: Request, nonce: String, timestamp: String, deviceId: String?, channel: String): String {
            val map = TreeMap<String, Any?>()
            map["appKey"] = AppManager.getAppKey()
            map["deviceId"] = deviceId
            map["channel"] = channel
            map["nonce"] = nonce
            map["timestamp"] = timestamp
            val url = request.url
            url.queryParameterNames.forEach { map[it] = url.queryParameter(it) }
            val body = request.body
            if (body != null && body.contentType()?.subtype == "json") {
                val buffer = Buffer()
                body.writeTo(buffer)
                val text = buffer.readUtf8()
                if (text.startsWith("{")) JSON.parseObject(text)?.forEach { (k, v) -> map[k] = v }
            }
            return map.filterValues { it != null }.entries.joinToString("&") { "${it.key}=${it.value}" }
        }
    }
}
