/*
 * Finds registered modules in ModuleManager.moduleMap, either by ModuleName key or by runtime
 * type.
 */
package com.tornenia.adxy.ext

import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager
import com.tornenia.smodules.ModuleName

fun getModule(moduleName: ModuleName): IModule<*>? {
    return ModuleManager.moduleMap[moduleName] as IModule<*>?
}

/**
 * The reified T enables the is check; it returns the first match in iteration order or null,
 * printing and skipping failed casts.
 */
inline fun <reified T> getModule(): T? {
    ModuleManager.moduleMap.forEach {
        try {
            val value = it.value as IModule<*>?
            if (value is T) {
                return value as T
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
