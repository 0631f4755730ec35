/*
 * On a failed user-value report, resets userEcpmTagLoadFlag to "0" in the stored ad config and
 * passes false to callback.
 */
package com.zalrotia.xadv4.manage

import com.tornenia.scommon.ext.debugLog
import com.xy.network.XResponseThrowable

class PostUserPriceErrorCallback(
    private val callback: ((result: Boolean) -> Unit)?
) : (XResponseThrowable) -> Unit {
    override fun invoke(it: XResponseThrowable) {
        debugLog("上报用户价值失败", "adLoad")
        // Assigning the object back after apply runs any setter defined on adConfigData.
        XAdDataStoreManager.adConfigData =
            XAdDataStoreManager.adConfigData.apply {
                userEcpmTagLoadFlag = "0"
            }
        callback?.invoke(false)
    }

}
