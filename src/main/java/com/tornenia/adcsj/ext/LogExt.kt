/*
 * Extension loggers that pass a message or exception to the shared scommon log functions, but only
 * while the registered CsjAdModule has showLog set to true. Every call scans
 * ModuleManager.moduleMap again for the first entry whose value is a CsjAdModule, so a change to
 * showLog applies from the next call on. When no such module is registered, nothing is logged. All
 * variants share the default tag and the same gate.
 */
package com.tornenia.adcsj.ext

import com.tornenia.adcsj.CsjAdModule
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager
import com.tornenia.scommon.ext.assertLog
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.errorLog
import com.tornenia.scommon.ext.infoLog
import com.tornenia.scommon.ext.releaseLog
import com.tornenia.scommon.ext.verboseLog
import com.tornenia.scommon.ext.warnLog

fun String?.logVerbose(tag: String = "SAdCsj") {
    // firstOrNull follows the map's iteration order, so when several CsjAdModule entries exist,
    // only the first one found decides whether logging happens.
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            // An entry whose value is not an IModule makes this cast throw. The catch prints the
            // stack trace and treats the entry as a non-match, so the scan goes on to the next
            // entry.
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        // This cast cannot fail, because the predicate only accepts CsjAdModule values. Both a
        // null result from firstOrNull and a false showLog skip logging.
        if ((it?.value as CsjAdModule?)?.showLog == true){
            verboseLog(tag)
        }
    }
}

fun String?.logInfo(tag: String = "SAdCsj") {
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            infoLog(tag)
        }
    }
}

fun String?.logDebug(tag: String = "SAdCsj"){
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            debugLog(tag)
        }
    }
}

fun String?.logWarn(tag: String = "SAdCsj") {
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            warnLog(tag)
        }
    }
}

fun String?.logError(tag: String = "SAdCsj") {
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            errorLog(tag)
        }
    }
}

/**
 * For Exception receivers Kotlin picks the more specific Exception overload below, so this one
 * handles other Throwables such as Errors. Both use the same gate before errorLog.
 */
fun Throwable?.logError(tag: String = "SAdCsj") {
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            errorLog(tag)
        }
    }
}

fun Exception?.logError(tag: String = "SAdCsj") {
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            errorLog(tag)
        }
    }
}

fun String?.logAssert(tag: String = "SAdCsj") {
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            assertLog(tag)
        }
    }
}

/**
 * Release-level messages pass through the same showLog gate as every other level here, so they are
 * also dropped while logging is off.
 */
fun String?.logRelease(tag: String = "SAdCsj") {
    ModuleManager.moduleMap.entries.firstOrNull() {
        try {
            val m = it.value as IModule<*>
            m is CsjAdModule
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.let {
        if ((it?.value as CsjAdModule?)?.showLog == true){
            releaseLog(tag)
        }
    }
}
