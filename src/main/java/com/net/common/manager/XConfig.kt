/*
 * Read-only shortcuts: sw and sys read the function switch and global config from DataStoreManager
 * on every access, so they reflect later updates.
 */
package com.net.common.manager

import com.net.common.bean.FunctionSwitchConfigBean
import com.net.common.bean.SysConfigBean

/**
 * @description： function switch and global config access
 */
object XConfig {

    val sw: FunctionSwitchConfigBean
        get() {
            return DataStoreManager.functionSwitchBean
        }

    val sys: SysConfigBean
        get() {
            return DataStoreManager.globalConfig
        }

}
