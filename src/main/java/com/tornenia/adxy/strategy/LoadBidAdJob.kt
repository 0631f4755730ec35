/*
 * Calls loadBidAd with the IntRef's value as it is read at call time.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import kotlin.jvm.internal.Ref

/**
 * 加载指定下标的竞价广告
 */
internal fun AdBaseStrategy.loadBidAdJob(activity: Activity, bidIndex: Ref.IntRef) {
    loadBidAd(activity, bidIndex.element)
}
