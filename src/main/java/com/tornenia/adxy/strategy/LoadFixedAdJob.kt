/*
 * Calls loadFixedAd with the index held in the IntRef, read when this runs.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import kotlin.jvm.internal.Ref

/**
 * 加载指定下标的固定价广告
 */
internal fun AdBaseStrategy.loadFixedAdJob(activity: Activity, fixedIndex: Ref.IntRef) {
    loadFixedAd(activity, fixedIndex.element)
}
