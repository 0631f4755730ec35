/*
 * Finds a registered module by its runtime type. It scans ModuleManager.moduleMap and returns the
 * first value that is a T, or null when none matches.
 */
package com.tornenia.adks.ext

import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager

//按类型获取已注册的模块
inline fun <reified T>getModule():T? {
    for (entry in ModuleManager.moduleMap) {
        try {
            val module: IModule<*> = entry.value
            if (module is T) {
                return module
            }
        } catch (e: Exception) {
            // If checking one entry throws, the error is printed and the scan moves on to the next
            // entry.
            e.printStackTrace()
        }
    }
    return null
}
