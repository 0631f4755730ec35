package com.net.common.util

import android.util.Log
import org.json.JSONObject

/** Reports the app's exceptions (caught ones passed to [report], and crashes) as app_exception events. */
object ExceptionLocalReport {

    private var installed = false

    /** Reports each crash before the handler that was in place before it gets the crash. */
    fun init() {
        if (installed) return
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            report(e, "crash")
            previous?.uncaughtException(thread, e)
        }
    }

    fun report(e: Throwable) = report(e, "caught")

    private fun report(e: Throwable, kind: String) {
        try {
            val json = JSONObject()
            json.put("exception_type", kind)
            json.put("exception_name", e.javaClass.name)
            json.put("exception_message", e.message ?: "")
            json.put("exception_stack", Log.getStackTraceString(e).take(4000))
            TrackUtil.appException(json)
        } catch (t: Throwable) {
            Log.e("ExceptionLocalReport", "report failed", t)
        }
    }
}
