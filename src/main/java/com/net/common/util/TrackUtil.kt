package com.net.common.util

import com.alibaba.fastjson.JSON
import com.net.common.bean.AMSecondLevel
import com.xy.track.TrackManager

import org.json.JSONObject

fun AMSecondLevel.itemClick(itemCode: String) = TrackUtil.itemClick(itemCode, this)

fun AMSecondLevel.itemShow(itemCode: String) = TrackUtil.itemShow(itemCode, this)

/**
 * A null itemCode becomes "". The first-level object, with this attached as item_attr, is
 * serialized with fastjson before posting.
 */
fun AMSecondLevel.postEvent(eventName: String, itemCode: String? = null) {
    TrackUtil.getFirstLevel(itemCode ?: "").apply {
        item_attr = this@postEvent
        val jsonString = JSON.toJSONString(this)
        TrackManager.post(eventName, JSONObject(jsonString))
    }
}
