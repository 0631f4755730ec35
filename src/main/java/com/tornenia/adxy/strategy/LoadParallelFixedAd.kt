/*
 * This extension forwards straight to parallelLoadFixedAd for the given activity.
 */
package com.tornenia.adxy.strategy

import android.app.Activity

/**
 * 并行加载固定价广告
 */
internal fun AdBaseStrategy.loadParallelFixedAd(activity: Activity) {
    parallelLoadFixedAd(activity)
}
