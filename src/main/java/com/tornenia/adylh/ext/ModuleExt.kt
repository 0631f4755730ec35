/*
 * Returns the first value in ModuleManager.moduleMap that is an instance of T, or null if none is.
 */
package com.tornenia.adylh.ext

import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager

inline fun <reified T> getModule(): T? {
    for (entry in ModuleManager.moduleMap) {
        try {
            // A value that is not an IModule throws here; the exception is printed and the scan
            // moves on to the next entry.
            val value = entry.value as IModule<*>
            if (value is T) {
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
