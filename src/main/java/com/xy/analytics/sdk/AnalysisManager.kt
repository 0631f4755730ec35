package com.xy.analytics.sdk

import com.alibaba.fastjson.JSONObject as FastJsonObject
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.common.module.IAnalysis
import com.xy.network.NetworkManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

/**
 * The analytics SDK: each event is sent at once, through the network layer, to
 * [XBaseConfig.trackUploadAddress] as
 * `{"event", "time", "distinct_id", "app_key", "properties"}`. The properties are the app's
 * common ones (version, channels, AB ids, resource, the values set with [updateParamForAnalytics])
 * overlaid with the event's own. Without an upload address events are not sent.
 */
class AnalysisManager private constructor() : IAnalysis {

    private val params = ConcurrentHashMap<String, Any>()

    @Volatile
    private var userId: String? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A common property sent with every later event; a null value removes it. */
    fun updateParamForAnalytics(key: String, value: Any?) {
        if (value == null) params.remove(key) else params[key] = value
    }

    fun updateUserId(id: String?) {
        userId = id
    }

    override fun track(event: String, properties: JSONObject?) {
        val body = buildEvent(event, properties)
        if (XBaseConfig.isWatchAnalysisLog) debugLog(body.toJSONString(), "Analysis")
        val address = XBaseConfig.trackUploadAddress
        val root = address?.toHttpUrlOrNull()?.resolve("/")?.toString() ?: return
        scope.launch {
            try {
                NetworkManager.buildWithBaseUrl(root, "XAnalytics").createService(AnalysisApi::class.java)
                    .upload(address, body)
            } catch (e: Exception) {
                debugLog("upload of $event failed: ${e.message}", "Analysis")
            }
        }
    }

    internal fun buildEvent(event: String, properties: JSONObject?): FastJsonObject {
        val all = JSONObject()
        all.putOpt("\$app_version", XBaseConfig.appVersion)
        all.putOpt("\$channel", XBaseConfig.appChannel)
        all.putOpt("track_channel", XBaseConfig.trackChannel)
        all.putOpt("ab_exp", XBaseConfig.abExp)
        all.putOpt("ab_isol", XBaseConfig.abIsol)
        NedBaseInfoConfig.getInstance().fill(all)
        params.forEach { (key, value) -> all.put(key, value) }
        properties?.keys()?.forEach { all.put(it, properties.opt(it)) }
        return FastJsonObject().apply {
            put("event", event)
            put("time", System.currentTimeMillis())
            put("distinct_id", userId?.takeIf { it.isNotEmpty() } ?: DeviceInfo.deviceId)
            put("app_key", XBaseConfig.appKey)
            put("properties", FastJsonObject.parseObject(all.toString()))
        }
    }

    companion object {
        private val sInstance by lazy { AnalysisManager() }

        @JvmStatic
        fun getInstance(): AnalysisManager = sInstance
    }
}
