/*
 * On a successful report, resets userEcpmTagLoadFlag to "0", just as the failure path does, then
 * passes true to callback.
 */
package com.zalrotia.xadv4.manage

import com.tornenia.scommon.ext.debugLog

fun postUserPriceSuccess(callback: ((result: Boolean) -> Unit)?) {
    debugLog("上报用户价值成功", "adLoad")
    XAdDataStoreManager.adConfigData =
        XAdDataStoreManager.adConfigData.apply {
            userEcpmTagLoadFlag = "0"
        }
    callback?.invoke(true)
}
