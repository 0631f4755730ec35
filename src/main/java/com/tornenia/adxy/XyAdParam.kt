package com.tornenia.adxy

import com.tornenia.adxy.bean.AdPlatformConfig
import com.tornenia.smodules.ModuleName
import com.tornenia.smodules.ModuleParam

/**
 * Holds the settings for the module named ModuleName.AD_XY: a nullable app key, app secret and
 * platform config, plus an appInfo map that starts out empty.
 */
class XyAdParam : ModuleParam() {

    override fun moduleName(): ModuleName {
        return ModuleName.AD_XY
    }
    var appKey:String? = null
    var appSecret:String? = null
    var adPlatformConfig:AdPlatformConfig? = null
    var appInfo: MutableMap<String, Any?> = mutableMapOf()
}
