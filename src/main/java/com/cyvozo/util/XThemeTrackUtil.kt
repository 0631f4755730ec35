/*
 * Both public calls build one JSON properties object through track and differ only in the event
 * name; when no analytics module is set, the event is dropped.
 */
package com.cyvozo.util

import com.xy.common.base.XBaseConfig
import org.json.JSONObject

/**
 * Click and show events of module resources, handed to the app's analytics module.
 */
object XThemeTrackUtil {

    fun resourceClick(id: String?, type: String, name: String?, position: Int?, resourceId: String?, extra: Map<String, Any> = mapOf()) =
        track("resource_click", id, type, name, position, resourceId, extra)

    fun resourceShow(id: String?, type: String, name: String?, position: Int?, resourceId: String?, extra: Map<String, Any> = mapOf()) =
        track("resource_show", id, type, name, position, resourceId, extra)

    private fun track(event: String, id: String?, type: String, name: String?, position: Int?, resourceId: String?, extra: Map<String, Any>) {
        val properties = JSONObject()
        // org.json removes a key whose value is null, so a null id, name, position or code leaves
        // that key out.
        properties.put("resource_id", id)
        properties.put("resource_type", type)
        properties.put("resource_name", name)
        properties.put("resource_position", position)
        properties.put("resource_code", resourceId)
        // Extra entries are written after the fixed keys, so an extra key such as resource_id
        // replaces the fixed value.
        extra.forEach { (key, value) -> properties.put(key, value) }
        XBaseConfig.anAnalysisModule?.track(event, properties)
    }
}
