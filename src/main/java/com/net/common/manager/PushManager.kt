package com.net.common.manager

/** The link of a tapped notification, kept until the app's screens can open it. */
object PushManager {

    /** The link waiting to be opened. */
    @Volatile
    var jumpUrl: String? = null

    /** Opens the waiting link (once) the way a tapped notification opens. */
    fun jumpInvoke() {
        val url = jumpUrl ?: return
        jumpUrl = null
        PushClickListener().afterClick(url)
    }
}
