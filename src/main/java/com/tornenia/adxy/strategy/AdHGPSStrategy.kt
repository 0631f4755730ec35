/*
 * Extends AdMapStrategy by counting the loaders across the grouped map, then, unless it has
 * already timed out, requesting one group index at a time on a main-thread coroutine, with
 * delayParallelRequestTimeout milliseconds between groups.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import com.tornenia.scommon.ext.debugLog
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 按分组下标逐组延时发起并行请求 - 继承于[AdMapStrategy]
 */
class AdHGPSStrategy : AdMapStrategy() {

    override fun startLoadAd(activity: Activity) {
        // The total is recounted from zero on each call, so groups of sizes 2 and 3 give 5.
        totalLoadAdRequest = 0
        for (entry in adPriceLoaderMap.entries) {
            totalLoadAdRequest += entry.value.size
        }
        debugLog(
            "总的代码位分组结果($totalLoadAdRequest)：(${adPriceLoaderMap.size}) = ${adPriceLoaderMap.toJsonString()}",
            "AdStrategyManager"
        )
        if (isAdTimeout()) return
        debugLog(
            "广告策略-延时并行请求时长：$delayParallelRequestTimeout 毫秒",
            "AdStrategyManager"
        )
        delayLoadAdJob = CoroutineScope(Dispatchers.Main).launch {
            var startIndex = 0
            // The loop stops once a timeout is reported or the map is empty; indices already
            // marked in hasLoadIndexMap are skipped, but they still cost one delay.
            while (!isAdTimeout()) {
                if (adPriceLoaderMap.isEmpty()) {
                    break
                }
                if (hasLoadIndexMap[startIndex] != true) {
                    parallelRequestAd(activity, startIndex)
                }
                delay(delayParallelRequestTimeout)
                startIndex++
            }
        }
    }
}
