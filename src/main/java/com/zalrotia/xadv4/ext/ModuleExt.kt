/*
 * Finds a registered module by its type.
 */
package com.zalrotia.xadv4.ext

import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager

inline fun <reified T> getModule(): T? {
    // Returns the first map value, in iteration order, that is an IModule and a T, or null if none
    // matches.
    ModuleManager.moduleMap.forEach {
        try {
            // A value that is not an IModule throws here; the catch prints the stack trace and
            // moves on to the next entry.
            val iModule = it.value as IModule<*>
            if (iModule is T) {
                return iModule
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null

}
