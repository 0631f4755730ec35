/*
 * Base parameter object registered with ModuleManager. Subclasses override moduleName to choose
 * their map key; a subclass that does not is stored under NONE.
 */
package com.tornenia.smodules

import kotlin.Unit

/*
    模块参数基超  所有模块继承至ModuleParam 子参数只保留自己独有的扩展，基参数主要用作初始化返回值

 */
abstract class ModuleParam {

    var isDebug = false
    open fun moduleName(): ModuleName {
        return ModuleName.NONE
    }

    var showLog = false
    var initCallback: ((success: Boolean, code: Int?, desc: String?) -> Unit)? = null

    var preInitCallback: ((success: Boolean, code: Int?, desc: String?) -> Unit)? = null
}
