/*
 * An OkHttp interceptor that adds app and device info headers to each outgoing request, plus a
 * timestamp, a random nonce and an MD5 signature. intercept calls commonHead, which refreshes
 * baseInfoMap through baseInfo and then calls getSign. getSign reads baseInfoMap, so commonHead
 * must assign it first. The signature covers the base fields, nonce, timestamp, URL query
 * parameters and top-level JSON body keys, sorted by key and followed by the module's appSecret.
 * baseInfoMap and adModule are mutable fields shared across requests and rewritten as requests
 * pass through.
 */
package com.tornenia.adxy.net

import android.net.Uri
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.tornenia.adxy.XyAdModule
import com.tornenia.adxy.ext.logDebug
import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.basead.AdPlatform
import com.tornenia.scommon.ext.getMD5
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager
import com.xy.common.device.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.TreeMap
import java.util.UUID

class AdHeadInterceptor : Interceptor {

    /**
     * Result of the latest baseInfo call; getSign dereferences it with !!, so commonHead must set
     * it before signing.
     */
    var baseInfoMap: Map<String, String?>? = null
    var adModule: XyAdModule? = null

    /**
     * adModule is resolved from ModuleManager on first use and then reused; while no module is
     * registered, the scan is retried on each request.
     */
    private fun baseInfo(): Map<String, String?> {
        // Insertion order here sets the order in which headers are added; the signing order comes
        // from the TreeMap in getSign instead.
        val map = linkedMapOf<String, String?>()
        if (adModule == null) {
            for (entry in ModuleManager.moduleMap) {
                try {
                    val tempModule = entry.value as IModule<*>?
                    if (tempModule is XyAdModule) {
                        adModule = tempModule
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        map["appKey"] = adModule?.appKey ?: ""
        map["sdkVersion"] = AdLoaderManager.version(AdPlatform.XY)
        map["deviceId"] = DeviceInfo.deviceId ?: ""
        map["platform"] = "android"
        map["appPackage"] = adModule?.appPackage
        map["brand"] = DeviceInfo.brand
        map["manufacturer"] = DeviceInfo.manufacturer
        map["model"] = DeviceInfo.model
        map["os"] = "android"
        map["osVersion"] = DeviceInfo.osVersion
        map["screenHeight"] = DeviceInfo.screenHeight
        map["screenWidth"] = DeviceInfo.screenWidth
        map["serial"] = DeviceInfo.serial
        map["androidId"] = DeviceInfo.androidId
        map["imei"] = DeviceInfo.imei
        map["oaid"] = DeviceInfo.oaid
        map["mac"] = DeviceInfo.mac
        map["meid"] = DeviceInfo.meid
        map["esn"] = DeviceInfo.esn
        map["imsi"] = DeviceInfo.imsi
        map["userAgent"] = DeviceInfo.UserAgent
        map["idfa"] = ""
        map["udid"] = ""
        map["idfv"] = ""
        return map
    }

    private fun commonHead(request: Request): Map<String, String?> {
        val map = linkedMapOf<String, String?>()
        baseInfoMap = baseInfo()
        // baseInfo returns a non-null map, so the !! holds right after the assignment.
        map.putAll(baseInfoMap!!)
        //签名
        val nonce = UUID.randomUUID().toString()
        // Epoch milliseconds as a decimal string. The random UUID nonce makes two requests sent in
        // the same millisecond sign differently.
        val time = System.currentTimeMillis().toString()
        map["timestamp"] = time
        map["nonce"] = nonce
        // The same nonce and time are passed into the signature, so the header values match what
        // was signed.
        map["sign"] = getSign(request, nonce, time)
        return map
    }

    /**
     * Copies the body into an okio Buffer. It returns null when there is no body, no content type,
     * or writing throws; a content type without a charset is read as UTF-8.
     */
    private fun getBodyContent(request: Request): String? {
        return try {
            val body = request.body
            val buffer = Buffer()
            body?.writeTo(buffer)
            body?.contentType()?.charset(Charset.forName("UTF-8"))
                ?.let { buffer.readString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Re-parses the URL with android.net.Uri; for a repeated name, getQueryParameter returns only
     * the first value. Returns null if parsing throws.
     */
    private fun getQueryParameters(request: Request): Map<String, String?>? {
        return try {
            val map = linkedMapOf<String, String?>()
            val uri = request.url.toString()
            val parse = Uri.parse(uri)
            val queryParameterNames = parse.queryParameterNames
            queryParameterNames.forEach {
                map[it] = parse.getQueryParameter(it)
            }
            map
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Signs the sorted "key=value&..." string of headers, query and JSON body, followed by the app secret
    private fun getSign(request: Request, nonce: String, time: String): String? {
        // The TreeMap keeps keys in natural String order, which fixes the order of the signed
        // string.
        val map = TreeMap<String, Any?>()
        map.putAll(baseInfoMap!!)
        map["nonce"] = nonce
        map["timestamp"] = time

        val queryParam = getQueryParameters(request)
        if (!queryParam.isNullOrEmpty()) {
            for (next in queryParam.entries) {
                if (next.value != null) {
                    // Query values replace base fields of the same name; parameters without a
                    // value are left out.
                    map[next.key] = next.value as String
                }
            }
        }

        getBodyContent(request)?.let { json ->
            if (json.isNotEmpty()) {
                // Only a JSON object parses into the map; invalid JSON gives null and adds
                // nothing. Body keys override query and header keys, and nested values are later
                // appended as text via toString.
                val map1 = json.toObject<Map<String, Any>>()
                map1?.forEach { (s, o) ->
                    map[s] = o
                    "getBodyContent key = ${s}, value =  ${o}".logDebug()
                }
            }
        }

        val array = map.keys.toTypedArray()
        Arrays.sort(array)

        val sb = StringBuilder()
        for (i in array.indices) {
            // Null values are skipped, e.g. appPackage when no module is found. For example,
            // appKey=k, nonce=n, timestamp=1 builds "appKey=k&nonce=n&timestamp=1&".
            if (map[array[i]] != null) {
                sb.append(array[i]).append("=").append(map[array[i]]).append("&")
            }
        }

        var result: String = sb.toString()
        // Removes the trailing "&", giving "appKey=k&nonce=n&timestamp=1" in the example above.
        result = result.substring(0, sb.length - 1)
        "签名前：$result".logDebug()
        // The secret is appended with no separator; when adModule is null, Kotlin string
        // concatenation appends the text "null".
        result = result + adModule?.appSecret
        val md5 = result.getMD5(true)
        "签名后：$md5".logDebug()
        return md5
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toUri()
        val commonMap = commonHead(request)
        val okBuilder = request.newBuilder()
        commonMap.keys.forEach {
            val value = commonMap[it]
            if (value != null) {
                try {
                    // OkHttp's addHeader rejects values with characters outside its allowed set,
                    // so the catch retries with a filtered copy.
                    okBuilder.addHeader(it, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // keep only characters allowed in a header value
                    val stringBuilder = StringBuilder(value.length)
                    for (i in value) {
                        // Keeps tab and printable ASCII 0x20 to 0x7E; a model name with CJK
                        // characters, for instance, loses those characters.
                        if (i == '\t' || i in ' ' until '\u007F') {
                            stringBuilder.append(i)
                        }
                    }
                    // If nothing printable remains, the header is left out entirely.
                    if (stringBuilder.isNotBlank()) {
                        okBuilder.addHeader(it, stringBuilder.toString())
                    }
                }
            }
        }
        val response: Response = chain.proceed(okBuilder.build())
        return response
    }

}

/**
 * Parses with fastjson, using an anonymous TypeReference to carry the reified T. Null or blank
 * input and any parse exception both return null.
 */
inline fun <reified T> String?.toObject(): T? {
    try {
        if (!this.isNullOrBlank()) {
            return JSON.parseObject(this, object : TypeReference<T>() {})
        }
    } catch (e: Exception) {
    }
    return null
}
