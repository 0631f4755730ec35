/*
 * Process-wide registry that builds modules by reflection and drives a two-phase startup. Callers
 * register parameters with addModuleParam. preInitModule then creates each ModuleName class and
 * stores it, and initModule runs init on every stored module with its parameter. Both maps are
 * keyed by ModuleName and keep insertion order.
 */
package com.tornenia.smodules

import android.content.Context
import android.util.Log

import java.util.LinkedHashMap

/*
    模块管理类

 */
object ModuleManager {
    //模块集合
    var moduleMap: MutableMap<ModuleName, IModule<*>> = LinkedHashMap()

    //模块入参集合
    var moduleParamMap: MutableMap<ModuleName, ModuleParam> = LinkedHashMap()

    /**
     * 添加并创建缓存模块入参
     * moduleParam： 基础模块入参  子类有不同的扩展参数
     */
    fun addModuleParam(moduleParam: ModuleParam) {
        // A later parameter with the same moduleName replaces the earlier one. A parameter must be
        // added before preInitModule runs if preInit is to receive it.
        moduleParamMap[moduleParam.moduleName()] = moduleParam
    }

    /**
     * 根据模块名取对象
     * moduleName： 模块名称  :通过点取。
     */
    fun getModule(moduleName: ModuleName): IModule<*>? {
        return moduleMap[moduleName]
    }


    /**
     * 根据模块取对象
     */
    inline fun <reified T> getModule(): T? {
        val entrySet = moduleMap.entries
        for (entry in entrySet) {
            try {
                val iModule = entry.value as IModule<*>
                if (iModule is T)
                    return iModule
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    fun initModule(context: Context) {
        // Only modules stored by preInitModule are initialised. A module with no registered
        // parameter gets null, and a failure in one module is logged without stopping the rest.
        moduleMap.entries.forEach {
            try {
                it.value.initParamHandle(
                    context,
                    moduleParamMap[it.key]
                )
                Log.d("XLog-SModules", "${it.key.moduleName}初始化成功")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("XLog-SModules", "${it.key.moduleName}初始化失败")
            }

        }
    }

    fun preInitModule(context: Context) {
        for (module in ModuleName.values()) {
            preInitModule(context, module)
        }
    }

    fun preInitModule(
        context: Context,
        module: ModuleName
    ) {
        try {
            // NONE is skipped because it names no module class.
            if (module.name != ModuleName.NONE.name) {
                val clazz = Class.forName(module.moduleClassName)
                // The class needs a public no-argument constructor. A class missing from the
                // classpath, or one without that constructor, lands in the catch block and is only
                // logged.
                val anyModule = clazz.getConstructor().newInstance()
                if (anyModule is IModule<*>) {
                    anyModule.preInitParamHandle(
                        context,
                        moduleParamMap[module]
                    )
                    // The module is stored only after preInit returns, so a module whose preInit
                    // throws never reaches moduleMap or initModule.
                    moduleMap[module] = anyModule
                    Log.d("XLog-SModules", "${module.moduleName}预初始化成功")

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("XLog-SModules", "${module.moduleName}预初始化失败")
        }
    }
}
