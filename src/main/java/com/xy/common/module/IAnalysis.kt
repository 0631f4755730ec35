package com.xy.common.module

import org.json.JSONObject

/**
 * Analytics sink that the framework and the ad code report events to.
 */
interface IAnalysis {
    fun track(event: String, properties: JSONObject?)
}
