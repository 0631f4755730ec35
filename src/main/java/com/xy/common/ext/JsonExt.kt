package com.xy.common.ext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * The value as JSON text; null for null or when it can't be written.
 */
fun Any?.toJsonString(): String? {
    if (this == null) return null
    return try {
        JSON.toJSONString(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

@JvmName("toJsonStringOf")
fun toJsonString(obj: Any?): String? = obj.toJsonString()

/**
 * A JSON text parsed, or a bean converted, to a JSONObject; an empty one when that fails.
 */
fun Any?.toJsonObject(): JSONObject {
    return try {
        when (this) {
            null -> JSONObject()
            is JSONObject -> this
            is String -> JSON.parseObject(this) ?: JSONObject()
            else -> JSON.toJSON(this) as? JSONObject ?: JSONObject()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        JSONObject()
    }
}

/**
 * True for a JSON object or array text.
 */
fun String.isJson(): Boolean {
    val text = trim()
    if (!(text.startsWith("{") && text.endsWith("}")) && !(text.startsWith("[") && text.endsWith("]"))) return false
    return try {
        JSON.parse(text)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * True for a well-formed XML document text.
 */
fun String.isXml(): Boolean {
    val text = trim()
    if (!text.startsWith("<")) return false
    return try {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(text))
        while (parser.next() != XmlPullParser.END_DOCUMENT) Unit
        true
    } catch (e: Exception) {
        false
    }
}
