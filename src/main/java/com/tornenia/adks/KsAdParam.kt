/*
 * Holds the settings that KsAdModule reads: app id, debug and permission flags, and the module
 * name.
 */
package com.tornenia.adks

import com.tornenia.smodules.ModuleName
import com.tornenia.smodules.ModuleParam

class KsAdParam : ModuleParam() {
    var adPlatformId: String? = null
    var splashDefaultAdId: String? = null
    var timeOut = 3000
    var adPermission = true
    override fun moduleName(): ModuleName = ModuleName.AD_KS
}
