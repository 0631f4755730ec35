/*
 * Clears loadSuccess, then calls startLoadAd again for the same activity.
 */
package com.tornenia.adxy.strategy

import android.app.Activity

/**
 * 重新加载广告
 */
internal fun AdBaseStrategy.restartLoadAd(activity: Activity) {
    loadSuccess = false
    startLoadAd(activity)
}
