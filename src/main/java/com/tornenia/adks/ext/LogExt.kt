/*
 * Each function logs its receiver through a logger from the common library, with the default tag
 * "SAdKs", only when a registered KsAdModule has showLog set to true. If no such module is
 * registered or the flag is off, the call does nothing.
 */
package com.tornenia.adks.ext

import com.tornenia.adks.KsAdModule
import com.tornenia.scommon.ext.assertLog
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.errorLog
import com.tornenia.scommon.ext.infoLog
import com.tornenia.scommon.ext.releaseLog
import com.tornenia.scommon.ext.verboseLog

fun String?.logAssert(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)assertLog(tag)
}
fun String?.logDebug(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)debugLog(tag)
}

/**
 * For an Exception receiver, Kotlin picks this overload over the Throwable one because it is more
 * specific. The String overload covers plain messages.
 */
fun Exception?.logError(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)errorLog(tag)
}
fun String?.logError(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)errorLog(tag)
}
fun Throwable?.logError(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)errorLog(tag)
}
fun String?.logInfo(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)infoLog(tag)
}
fun String?.logRelease(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)releaseLog(tag)
}
fun String?.logVerbose(tag: String = "SAdKs") {
    if (getModule<KsAdModule>()?.showLog == true)verboseLog(tag)
}
fun String?.logWarn(tag: String = "SAdKs") {
    // This warning call writes through debugLog.
    if (getModule<KsAdModule>()?.showLog == true)debugLog(tag)
}
