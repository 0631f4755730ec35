/*
 * Base class for modules. ModuleManager first calls preInitParamHandle and later initParamHandle.
 * Each of these stores the context, casts the ModuleParam to the module's own type T, and forwards
 * it to preInit or init. outInit is an empty hook that subclasses may override.
 */
package com.tornenia.smodules

import android.content.Context

import kotlin.Unit

/*
    IModule模块，所有模块继承至IModule

 */
abstract class IModule<T : ModuleParam> {
    var initParm: T? = null
    var showLog: Boolean = false
    var showFileLog: Boolean = false
    lateinit var context: Context


    open fun outInit(
        extraMap: Map<String, Any?>?=null,
        initOutCallback: ((success: Boolean, code: Int?, desc: String?) -> Unit)?=null
    ) {

    }


    fun initParamHandle(context: Context, param: ModuleParam?) {
        this.context = context
        init(param as T?)

    }

    abstract fun init(param: T?)


    fun preInitParamHandle(context: Context, param: ModuleParam?) {
        this.context = context
        preInit(param as T?)
    }


    abstract fun preInit(param: T?)


}
