/*
 * Wraps XLog with tag-scoped calls for each level and drops a null or blank message before
 * logging, except in the two throwable-taking methods, which log whatever they receive. json and
 * xml test the text's format first and fall back to plain info output when it does not match.
 * Output goes to whichever trees WatchManager.initWatch has planted.
 */
package com.xy.common.monitor

import androidx.annotation.Keep
import com.xy.common.ext.isJson
import com.xy.common.ext.isXml
import e.p.a.XLog

@Keep
object WatchLog {

    fun verbose(tag: String? = null, msg: String? = null) {
        msg?.let {
            if (it.isNotBlank()) {
                XLog.tag(tag).verbose(msg)
            }
        }
    }

    fun debug(tag: String? = null, msg: String? = null) {
        msg?.let { if (it.isNotBlank()) XLog.tag(tag).debug(msg) }
    }


    fun info(tag: String? = null, msg: String? = null) {
        msg?.let { if (it.isNotBlank()) XLog.tag(tag).info(msg) }
    }


    fun warn(tag: String? = null, msg: String? = null) {
        msg?.let { if (it.isNotBlank()) XLog.tag(tag).warn(msg) }
    }


    fun assert(tag: String? = null, msg: String? = null) {
        msg?.let { if (it.isNotBlank()) XLog.tag(tag).assert(msg) }
    }

    fun json(tag: String? = null, msg: String? = null) {
        msg?.let {
            if (it.isNotBlank()) {
                // A non-blank message that fails isJson is still logged at info level rather than
                // dropped.
                if (msg.isJson()) {
                    XLog.tag(tag).json(msg);
                } else {
                    XLog.tag(tag).info(msg);
                }
            }
        }
    }

    fun xml(tag: String? = null, msg: String? = null) {
        msg?.let {
            if (it.isNotBlank()) {
                if (msg.isXml()) {
                    XLog.tag(tag).xml(msg);
                } else {
                    XLog.tag(tag).info(msg);
                }
            }
        }
    }

    fun error(tag: String? = null, msg: String? = null) {
        msg?.let {
            if (it.isNotBlank()) {
                // msg fills the %s after a fixed caught-exception prefix; two-argument calls land
                // here and skip blank messages.
                XLog.tag(tag).error("已捕获异常，不会崩溃：%s \n", msg)
            }
        }
    }

    fun error(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        // Passing a throwable selects this overload, which has no blank check, so it logs even
        // when msg is null.
        XLog.tag(tag).error(throwable, "已捕获异常，不会崩溃：%s \n", msg)
    }

    fun uncaughtException(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        // Same as the throwable error call, but with an uncaught, will-crash prefix.
        XLog.tag(tag).error(throwable, "未捕获异常，会崩溃：%s \n", msg)
    }
}
