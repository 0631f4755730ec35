/*
 * Returns the first value in ModuleManager.moduleMap that is a T, or null when none is.
 */
package com.tornenia.adcsj.ext

import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager

inline fun <reified T> getModule(): T? {
    ModuleManager.moduleMap.entries.forEach {
        try {
            val m = it.value as IModule<*>
            // Because T is reified, this is a real runtime type check.
            if (m is T) {
                return m
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
