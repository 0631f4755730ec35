/*
 * Gates the shared scommon logging extensions behind the ad module's log switch. Each helper looks
 * the module up through getModule on every call, with no caching, and then forwards its receiver
 * and tag to an scommon logger. The String, Exception and Throwable receivers are all nullable, so
 * a null value is passed on rather than filtered here. All helpers share the same default tag.
 */
package com.tornenia.adbqt.ext

import com.tornenia.adbqt.BqtAdModule
import com.tornenia.scommon.ext.assertLog
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.errorLog
import com.tornenia.scommon.ext.infoLog
import com.tornenia.scommon.ext.releaseLog
import com.tornenia.scommon.ext.verboseLog

// Each helper only logs when a BqtAdModule is registered and has showLog enabled.

fun String?.logAssert(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    // Comparing with true treats a missing module like showLog false, so nothing is logged before
    // a BqtAdModule is registered.
    if (module?.showLog == true) {
        assertLog(tag)
    }
}

fun String?.logDebug(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        debugLog(tag)
    }
}

fun String?.logInfo(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        infoLog(tag)
    }
}

fun String?.logWarn(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        debugLog(tag)
    }
}

fun String?.logError(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        errorLog(tag)
    }
}

fun String?.logRelease(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        releaseLog(tag)
    }
}

fun String?.logVerbose(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        verboseLog(tag)
    }
}

/**
 * When the value is typed as Exception, Kotlin picks this more specific overload over the
 * Throwable one.
 */
fun Exception?.logError(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        errorLog(tag)
    }
}

fun Throwable?.logError(tag: String = "SAdBqt") {
    val module = getModule<BqtAdModule>()
    if (module?.showLog == true) {
        errorLog(tag)
    }
}
