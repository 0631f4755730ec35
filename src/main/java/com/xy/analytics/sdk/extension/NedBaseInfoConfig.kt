package com.xy.analytics.sdk.extension

import org.json.JSONObject

/**
 * The resource the user came through (source, id, name); every analytics event carries it.
 */
class NedBaseInfoConfig private constructor() {

    @Volatile
    private var resource = Triple<String?, String?, String?>(null, null, null)

    fun updateResource(eventSource: String?, resourceId: String?, resourceName: String?) {
        resource = Triple(eventSource, resourceId, resourceName)
    }

    /** Puts the resource into [properties] (absent parts are left out). */
    internal fun fill(properties: JSONObject) {
        val (source, id, name) = resource
        properties.putOpt("event_source", source)
        properties.putOpt("resource_id", id)
        properties.putOpt("resource_name", name)
    }

    companion object {
        private val instance = NedBaseInfoConfig()

        @JvmStatic
        fun getInstance(): NedBaseInfoConfig = instance
    }
}
