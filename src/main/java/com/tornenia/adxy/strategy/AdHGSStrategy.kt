/*
 * Extends AdMapStrategy by counting every loader across the grouped map and logging the grouping,
 * then, unless it has already timed out, starting parallel requests from group index 0 only.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import com.tornenia.scommon.ext.debugLog
import com.xy.common.ext.toJsonString

/**
 * 从第 0 组开始发起并行请求 - 继承于[AdMapStrategy]
 */
class AdHGSStrategy : AdMapStrategy() {
    override fun startLoadAd(activity: Activity) {
        totalLoadAdRequest = 0
        for (entry in adPriceLoaderMap.entries) {
            totalLoadAdRequest += entry.value.size
        }
        debugLog(
            "总的代码位分组结果($totalLoadAdRequest)：(${adPriceLoaderMap.size}) = ${adPriceLoaderMap.toJsonString()}",
            "AdStrategyManager"
        )
        if (isAdTimeout()) return
        parallelRequestAd(activity, 0)
    }
}
