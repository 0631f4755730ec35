package com.xy.common.ext

import com.xy.common.monitor.WatchLog

/**
 * Debug log through [WatchLog]; the receiver form is `"text".debugLog(tag)`.
 */
fun String?.debugLog(tag: String) {
    WatchLog.debug(tag, this)
}

/**
 * The plain-function form, `debugLog(msg, tag)`.
 */
@JvmName("debugLogMessage")
fun debugLog(msg: String?, tag: String = "XLog") {
    msg.debugLog(tag)
}
