/*
 * Stores the init outcome as 1 or 0 in XAdManager.initResult. It relays the outcome via
 * callBackResult only inside the ad list request's block, while xYAdModuleCallback gets the
 * elapsed time as soon as requestAdList returns.
 */
package com.zalrotia.xadv4.manage

import android.util.Log

class InitAdModuleCallback(
    private val startInitTime: Long
) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(result: Boolean, code: Int?, msg: String?) {
        XAdManager.initResult = if (result) 1 else 0
        val initEndTime = System.currentTimeMillis() - startInitTime
        XAdManager.requestAdList {
            Log.d("monitor", "广告模块初始化完成 耗时：${initEndTime} ms")
            XAdManager.callBackResult(result, code, msg)
        }
        XAdManager.xYAdModuleCallback(initEndTime, result, code, msg)
    }
}
