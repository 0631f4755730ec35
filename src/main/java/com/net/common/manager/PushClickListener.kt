/*
 * Routes a clicked push URL. Blank URLs are ignored; otherwise the event source is marked as push.
 * URLs starting with lovevoice go to RouterManager, and any other URL opens in the web page route.
 */
package com.net.common.manager

import com.xy.common.ext.debugLog
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.util.TrackUtil
import com.xy.awake.rcdc.click.AfterClickUrlListener

class PushClickListener : AfterClickUrlListener {
    override fun afterClick(url: String) {
        debugLog("Receive url:$url")

        if (url.isBlank()) return
        TrackUtil.event_source = "push"
        if (url.startsWith("lovevoice")) {
            RouterManager.routerPare(url)
        } else {
            pageRouter("/app/WebActivity", LinkedHashMap<String, Any>().apply {
                put("url", url)
            }).navigation()
        }
    }
}
