package com.xy.push

import android.app.Activity
import android.os.Bundle
import com.xy.awake.rcdc.click.AfterClickUrlListener

/**
 * The push SDK's page for a tapped notification: the notification opens it with the action
 * "com.xy.push.action.NOTIFICATION_CLICK" and its link in the extra "url"; it hands the link to
 * the listener the app registered and closes.
 */
class PushClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("url")?.let { afterClickUrlListener?.afterClick(it) }
        finish()
    }

    companion object {
        /** Told the link of each tapped notification; the app sets it when it starts its SDKs. */
        @JvmStatic
        var afterClickUrlListener: AfterClickUrlListener? = null
    }
}
