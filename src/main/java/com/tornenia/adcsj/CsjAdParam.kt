/*
 * Holds the settings for the CSJ ad module, which is registered under ModuleName.AD_CSJ. Every
 * setting is mutable and starts with a default.
 */
package com.tornenia.adcsj

import com.tornenia.smodules.ModuleName
import com.tornenia.smodules.ModuleParam

class CsjAdParam : ModuleParam() {

    var adPlatformId: String? = null
    var useMediation = false
    var timeOut = 10000
    var splashDefaultAdId: String? = null
    var flowGroup: Map<String, String>? = null
    var adPermission = true

    override fun moduleName(): ModuleName = ModuleName.AD_CSJ

}
