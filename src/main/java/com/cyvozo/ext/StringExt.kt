package com.cyvozo.ext

import android.net.Uri
import com.alibaba.fastjson.JSON

/**
 * Adds [params] to the query of this route or H5 link, and [extra] (the tracking data of the
 * place the jump starts from) as JSON under `extend_param`, the key the router reads it from.
 * Null values are left out; null when the link is null.
 */
fun String?.addRouterParam(params: Map<String, Any?>? = null, extra: Map<String, Any?>? = null): String? {
    if (this == null) return null
    val builder = Uri.parse(this).buildUpon()
    params?.forEach { (key, value) ->
        if (value != null) builder.appendQueryParameter(key, value.toString())
    }
    if (!extra.isNullOrEmpty()) {
        builder.appendQueryParameter("extend_param", JSON.toJSONString(extra))
    }
    return builder.build().toString()
}
