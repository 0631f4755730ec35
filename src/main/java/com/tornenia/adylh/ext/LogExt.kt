/*
 * Gates every log call from this ad module on a registered YlhAdModule whose showLog is true,
 * forwarding the receiver and tag to the shared logging helpers. Each call looks the module up
 * again through getModule and uses "SAdYlh" as the tag unless a caller passes another.
 */
package com.tornenia.adylh.ext

import com.tornenia.adylh.YlhAdModule
import com.tornenia.scommon.ext.assertLog
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.errorLog
import com.tornenia.scommon.ext.infoLog
import com.tornenia.scommon.ext.releaseLog
import com.tornenia.scommon.ext.verboseLog

/**
 * If no YlhAdModule is registered, adModule is null, the safe call gives null, and null == true is
 * false, so the message is silently dropped.
 */
fun String?.logVerbose(tag: String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        verboseLog(tag)
    }
}

fun String?.logDebug(tag: String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        debugLog(tag)
    }
}
/**
 * The message goes through debugLog, so it appears at the same level as logDebug output.
 */
fun String?.logWarn(tag: String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        debugLog(tag)
    }
}
fun String?.logRelease(tag: String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        releaseLog(tag)
    }
}
fun String?.logError(tag: String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        errorLog(tag)
    }
}

/**
 * An Exception receiver resolves to this overload rather than the Throwable one, because it is the
 * more specific type.
 */
fun Exception?.logError(tag: String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        errorLog(tag)
    }
}

fun Throwable?.logError(tag: String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        errorLog(tag)
    }
}

fun String?.logInfo(tag : String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        infoLog(tag)
    }
}

fun String?.logAssert(tag : String = "SAdYlh") {
    val adModule = getModule<YlhAdModule>()
    if (adModule?.showLog == true) {
        assertLog(tag)
    }
}
