package com.xy.track.observer

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import org.json.JSONObject

/**
 * Tracks one screen's visits: "page_show" each time it comes to the front and "page_leave" with
 * the time spent (ms) each time it leaves it.
 */
class ActivityLifecycleObserver(private val activity: Activity, private val pageName: String) :
    DefaultLifecycleObserver {

    private var shownAt = 0L

    private fun pageProperties() = JSONObject().apply {
        put("page", pageName)
        put("page_code", (activity as? IActivityPoint)?.pageCode ?: activity.javaClass.simpleName)
    }

    override fun onResume(owner: LifecycleOwner) {
        shownAt = System.currentTimeMillis()
        TrackManager.post("page_show", pageProperties())
    }

    override fun onPause(owner: LifecycleOwner) {
        TrackManager.post("page_leave", pageProperties().put("duration", System.currentTimeMillis() - shownAt))
    }
}
