/*
 * Gates logging of strings, exceptions and throwables on the ad module's showLog flag. Each
 * extension scans ModuleManager.moduleMap for the first value that is an XyAdModule. Only when
 * that module exists and its showLog is true does it pass the receiver and tag to the matching
 * scommon log call. The lookup runs again on every call and nothing is cached, so a module
 * registered or switched on later takes effect with the next message. While no XyAdModule is
 * registered, every message is dropped.
 */
package com.tornenia.adxy.ext

import com.tornenia.adxy.XyAdModule
import com.tornenia.scommon.ext.assertLog
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.errorLog
import com.tornenia.scommon.ext.infoLog
import com.tornenia.scommon.ext.releaseLog
import com.tornenia.scommon.ext.verboseLog
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager

/**
 * Assert-level gated log; a null receiver is passed on unchanged to assertLog, and the tag
 * defaults to "SAdXuanYuan" here as in every overload.
 */
fun String?.logAssert(tag: String = "SAdXuanYuan") {
    // Holds the first XyAdModule found; it stays null when none is registered, which turns logging
    // off.
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        // A failing cast of one entry is printed and skipped, so the scan goes on to the remaining
        // entries.
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                // Stops at the first match, so with several XyAdModule instances the earliest in
                // the map's iteration order decides.
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // This cast cannot fail, because result is only ever assigned an XyAdModule or left null.
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.assertLog(tag)
    }
}

fun String?.logDebug(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.debugLog(tag)
    }
}

/**
 * Chosen over the Throwable overload when the receiver's static type is Exception?, because Kotlin
 * resolves to the more specific extension.
 */
fun Exception?.logError(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.errorLog(tag)
    }
}

fun String?.logError(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.errorLog(tag)
    }
}

/**
 * Covers Throwables that are not Exceptions, such as Errors, with the same showLog gate.
 */
fun Throwable?.logError(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.errorLog(tag)
    }
}

fun String?.logInfo(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.infoLog(tag)
    }
}

/**
 * The release-level call is still suppressed unless the module's showLog is true.
 */
fun String?.logRelease(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.releaseLog(tag)
    }
}

fun String?.logVerbose(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.verboseLog(tag)
    }
}

fun String?.logWarn(tag: String = "SAdXuanYuan") {
    var result: IModule<*>? = null
    for (entry in ModuleManager.moduleMap) {
        try {
            val tempModule = entry.value as IModule<*>?
            if (tempModule is XyAdModule) {
                result = tempModule
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val xyAdModule = result as XyAdModule?
    if (xyAdModule?.showLog == true) {
        this.debugLog(tag)
    }
}
