package com.xy.track

import com.xy.common.base.XBaseConfig
import org.json.JSONObject

/**
 * Sends the app's tracking events through the analysis module
 * ([XBaseConfig.module].analysisImp, the analytics SDK).
 */
object TrackManager {

    fun post(event: String, properties: JSONObject) {
        XBaseConfig.anAnalysisModule?.track(event, properties)
    }
}
