/*
 * Starts loading ads from the price-ordered candidate list by calling parallelRequestAd with an
 * index. With a positive delay, a main-thread coroutine makes one call per interval. Otherwise
 * only one call is made at once.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import com.tornenia.scommon.ext.debugLog
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdHOSStrategy : AdListStrategy() {// 高价并行瀑布流

    override fun startLoadAd(activity: Activity) {
        totalLoadAdRequest = adPriceLoaderList.size
        debugLog("总的代码位分组结果：($totalLoadAdRequest) = ${adPriceLoaderList.toJsonString()}", "AdStrategyManager")
        if (isAdTimeout()) return

        // 延时并行请求广告时长
        debugLog("广告策略-延时并行请求时长：$delayParallelRequestTimeout 毫秒", "AdStrategyManager")
        if (delayParallelRequestTimeout > 0) {
            delayLoadAdJob = CoroutineScope(Dispatchers.Main).launch {
                var loadAdIndex = 0
                // Runs until timeout or an empty list. The wait and the index step happen even for
                // skipped indexes, so with a 500 ms delay, index 1 comes at 500 ms.
                while (!isAdTimeout() && adPriceLoaderList.isNotEmpty()) {
                    if (hasLoadIndexMap[loadAdIndex] != true) {
                        parallelRequestAd(activity, loadAdIndex)
                    }
                    delay(delayParallelRequestTimeout)
                    loadAdIndex++
                }
            }
        } else {
            // A zero or negative delay requests only index 0 here.
            parallelRequestAd(activity, 0)
        }
    }
}
