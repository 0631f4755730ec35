/*
 * Returns the first entry of ModuleManager.moduleMap that is a T, in the map's iteration order, or
 * null if none is.
 */
package com.tornenia.adbqt.ext

import com.tornenia.smodules.ModuleManager

inline fun <reified T> getModule(): T? {
    ModuleManager.moduleMap.forEach { entry ->
        try {
            val module = entry.value
            if (module is T) {
                return module
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
