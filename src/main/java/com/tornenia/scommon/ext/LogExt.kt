/*
 * Logging helpers built on WatchLog, in two layers. The log* functions look up the first
 * CommonModule in ModuleManager.moduleMap. They forward to a matching *Log function only when that
 * module exists and its showLog flag is true, and drop the message otherwise. The *Log functions
 * write straight to WatchLog with no such check. releaseLog also hands the tag and message to the
 * module's uploadLog callback when one is set.
 */
package com.tornenia.scommon.ext

import com.tornenia.scommon.CommonModule
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager
import com.xy.common.monitor.WatchLog

/**
 * debug log
 */
fun String?.logDebug(tag: String = "SCommon") {
    // Same lookup as the size helpers: the first CommonModule in map iteration order wins, and an
    // entry that throws is printed and skipped. let runs even when nothing is found, so the null
    // check below decides whether anything is logged.
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        // The cast cannot fail because the lookup returns only CommonModule instances. When
        // showLog is false, this call is silent.
        if (it != null && (it as CommonModule).showLog) {
            this.debugLog(tag)
        }
    }
}

fun String?.logInfo(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            this.infoLog(tag)
        }
    }
}

fun String?.logError(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            // This resolves to the String? overload of errorLog, so the message is logged as text
            // with no throwable.
            this.errorLog(tag)
        }
    }
}

fun String?.logVerbose(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            this.verboseLog(tag)
        }
    }
}

/**
 * Gated like the others, so when showLog is false the message is neither written nor uploaded.
 * Calling releaseLog directly bypasses the flag.
 */
fun String?.logRelease(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            this.releaseLog(tag)
        }
    }
}

/**
 * release log upload
 */
fun String?.releaseLog(tag: String) {

    // The local copy gets a prefixed tag, so tag "Pay" is written as "releaseLog_Pay". The upload
    // below gets the bare tag.
    WatchLog.debug("releaseLog_$tag", this)
    // No showLog check here. If a CommonModule is found and its uploadLog is non-null, it receives
    // the tag and the message, and a null message is sent as an empty string.
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        (it as CommonModule?)?.uploadLog?.invoke(tag, this ?: "")
    }
}

/**
 * debug
 */
infix fun String?.debugLog(tag: String) {
    // Infix form, usable as msg debugLog "Tag". It writes unconditionally.
    WatchLog.debug(tag, this)
}

/**
 * The plain-function form, `debugLog(msg, tag)`.
 */
@JvmName("debugLogMessage")
fun debugLog(msg: String?, tag: String) {
    // @JvmName is needed because this function and the extension above both compile to a static
    // debugLog(String, String) in the same file class, which would clash on the JVM.
    msg.debugLog(tag)
}

/**
 * For a receiver typed as Exception, Kotlin picks this overload over the Throwable one.
 */
fun Exception?.logError(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            // Exception is a Throwable, so this resolves to Throwable?.errorLog, which passes the
            // exception with a null message.
            this.errorLog(tag)
        }
    }
}

fun Throwable?.errorLog(tag: String) {
    // The message slot is null, so all detail comes from the throwable, which may itself be null.
    WatchLog.error(tag, null, this)
}

/**
 * info
 */
fun String?.infoLog(tag: String) {
    WatchLog.info(tag, this)
}

/**
 * error
 */
fun String?.errorLog(tag: String) {
    WatchLog.error(tag, this)
}

/**
 * warn
 */
fun String?.warnLog(tag: String) {
    WatchLog.warn(tag, this)
}

/**
 * verbose
 */
fun String?.verboseLog(tag: String) {
    WatchLog.verbose(tag, this)
}

/**
 * 异常
 */
fun Throwable?.uncaughtException(tag: String) {
    WatchLog.uncaughtException(tag, null, this)
}

/**
 * json
 */
fun String?.jsonLog(tag: String) {
    WatchLog.json(tag, this)
}

/**
 * xml
 */
fun String?.xmlLog(tag: String) {
    WatchLog.xml(tag, this)
}

/**
 * assert
 */
fun String?.assertLog(tag: String) {
    WatchLog.assert(tag, this)
}



/**
 * Covers Throwable receivers not statically typed as Exception, such as an Error.
 */
fun Throwable?.logError(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            this.errorLog(tag)
        }
    }
}

fun String?.logWarn(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            this.warnLog(tag)
        }
    }
}
/**
 * Same showLog gate as logWarn above, ending in assertLog.
 */
fun String?.logAssert(tag: String = "SCommon") {
    ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }.let {
        if (it != null && (it as CommonModule).showLog) {
            this.assertLog(tag)
        }
    }
}
