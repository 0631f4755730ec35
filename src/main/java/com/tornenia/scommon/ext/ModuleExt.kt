/*
 * Looks up modules in ModuleManager.moduleMap, scanning entries in insertion order and returning
 * the first match or null. requestBaseConfig does the same for CommonModule and returns its init
 * parameter as CommonParam.
 */
package com.tornenia.scommon.ext

import com.tornenia.scommon.CommonModule
import com.tornenia.scommon.CommonParam
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager

inline fun <reified T> getModule(): T? {
    val entrySet = ModuleManager.moduleMap.entries
    for (entry in entrySet) {
        try {
            val iModule = entry.value as IModule<*>
            if (iModule is T) return iModule
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

fun requestBaseConfig(): CommonParam? {
    ModuleManager.moduleMap.entries.forEach {
        try {
            if (it.value is CommonModule) {
                val module = it.value as CommonModule
                // The first CommonModule found ends the scan. If its initParm is not a
                // CommonParam, the cast throws, the exception is caught and the scan continues.
                return module.initParm as CommonParam?
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
