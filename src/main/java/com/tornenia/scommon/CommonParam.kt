/*
 * Marks parameters as the COMMON module and carries an optional two-string log-upload callback.
 */
package com.tornenia.scommon

import com.tornenia.smodules.ModuleName
import com.tornenia.smodules.ModuleParam

class CommonParam : ModuleParam() {

    override fun moduleName(): ModuleName = ModuleName.COMMON

    var uploadLog: ((String, String) -> Unit)? = null
}
