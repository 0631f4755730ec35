/*
 * Reports ad lifecycle events to the analytics module configured in XBaseConfig, one named event
 * per callback. Map-based callbacks write the ad SDK version into the caller's map before
 * converting it to a JSONObject. Because the map is changed in place, the caller sees the added
 * key afterwards. initAd and reqConfig instead build a fresh JSONObject from their arguments. If
 * anAnalysisModule is null, every method does nothing except for the map update.
 */
package com.zalrotia.xadv4.track

import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.inter.IAATrackListener
import com.xy.common.base.XBaseConfig
import org.json.JSONObject

class IAADefaultTrackListener: IAATrackListener {
    override fun adClick(map: MutableMap<String, Any?>) {
        // The same version key is added by every callback. If the map already holds
        // "iaa_ad_sdk_version", it is overwritten.
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        XBaseConfig.anAnalysisModule?.track("iaa_ad_click", JSONObject(map))
    }

    override fun adClose(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        XBaseConfig.anAnalysisModule?.track("iaa_ad_close", JSONObject(map))
    }

    override fun adShow(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        XBaseConfig.anAnalysisModule?.track("iaa_ad_show", JSONObject(map))
    }

    override fun adShowResult(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        // A show result is reported under the "iaa_ad_show_valid" event, not a name taken from the
        // method.
        XBaseConfig.anAnalysisModule?.track("iaa_ad_show_valid", JSONObject(map))
    }

    override fun callReady(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        XBaseConfig.anAnalysisModule?.track("iaa_ready_call", JSONObject(map))
    }

    override fun comparisonAd(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        XBaseConfig.anAnalysisModule?.track("iaa_comparison", JSONObject(map))
    }

    override fun initAd(status: Int, errorCode: Int?, errorMsg: String?, consumeTime: Long) {
        XBaseConfig.anAnalysisModule?.track("iaa_ad_init", JSONObject().apply {
            put("iaa_status", status)
            // errorCode is nullable here. JSONObject.put with a null value removes the key instead
            // of storing null, so a successful init sends no "iaa_error_code" field.
            put("iaa_error_code", errorCode)
            put("iaa_error_msg", errorMsg)
            put("iaa_time_consuming", consumeTime)
            put("iaa_ad_sdk_version", AdLoaderManager.version(AdPlatform.XY))
        })
    }

    override fun loadAd(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        // loadAd reports "iaa_ad_req", while reqAd below reports the separate "iaa_req" event.
        XBaseConfig.anAnalysisModule?.track("iaa_ad_req", JSONObject(map))
    }

    override fun reqAd(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        XBaseConfig.anAnalysisModule?.track("iaa_req", JSONObject(map))
    }

    /**
     * Unlike initAd, every argument here is non-null, so all five fields are always present in the
     * event.
     */
    override fun reqConfig(status: Int, errorCode: Int, errorMsg: String, consumeTime: Long) {
        XBaseConfig.anAnalysisModule?.track("iaa_config_req", JSONObject().apply {
            put("iaa_status", status)
            put("iaa_error_code", errorCode)
            put("iaa_error_msg", errorMsg)
            put("iaa_time_consuming", consumeTime)
            put("iaa_ad_sdk_version", AdLoaderManager.version(AdPlatform.XY))
        })
    }

    override fun reqTraffic(map: MutableMap<String, Any?>) {
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        XBaseConfig.anAnalysisModule?.track("iaa_traffic_req", JSONObject(map))
    }

}
