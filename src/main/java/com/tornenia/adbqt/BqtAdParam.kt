/*
 * Carries the app id and the permission switch read at SDK setup, tagged AD_BQT through
 * moduleName.
 */
package com.tornenia.adbqt

import com.tornenia.smodules.ModuleName
import com.tornenia.smodules.ModuleParam

/**
 * 百青藤广告平台参数
 */
class BqtAdParam : ModuleParam() {

    /**
     * 平台ID
     */
    var adPlatformId: String? = null

    /**
     * 是否开放广告SDK权限
     */
    var adPermission = true

    override fun moduleName(): ModuleName {
        return ModuleName.AD_BQT
    }
}
