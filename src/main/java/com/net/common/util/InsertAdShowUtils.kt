/*
 * Decides when to show an interstitial ad after a page change. Callers arm it by calling
 * `activityFinish` or `jumpPage`, which set `activityEnable`, or `clickTab`, which sets
 * `tabEnable`. The resume hooks then check those flags and launch `show` once the activity is
 * resumed. `show` clears both flags before any later check, so each arming yields at most one
 * attempt. With `enable` fixed to false, both resume hooks and `show` return before any of this
 * runs.
 */
package com.net.common.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.net.common.ad.AdManager
import com.net.common.manager.DataStoreManager
import com.xy.common.ext.debugLog
import kotlin.random.Random

// name: 插屏
// sence: 切换页面->插屏广告
object InsertAdShowUtils {
    private const val TAG = "@AD"
    private val enable = false
    /**
     * Set from outside this object. Until it is true, `show` disarms the activity flag and shows
     * nothing.
     */
    var inited = false
    private var activityEnable = false
    private var tabEnable = false
    private val namesIgnore = mutableListOf("SplashActivity", "SecondSplashAdActivity")
    private val mRandom by lazy { Random(System.currentTimeMillis()) }

    fun activityFinish() {
        activityEnable = true
    }

    fun activityResume(activity: AppCompatActivity) {
        if (enable && activityEnable) {
            val name = activity.javaClass.simpleName
            if (namesIgnore.contains(name)) {
                reset()
                debugLog("activityResume() ignore $name", TAG)
                return
            }
            // `launchWhenResumed` suspends the block until the activity is at least RESUMED.
            activity.lifecycleScope.launchWhenResumed {
                show(activity)
            }
        }
    }

    fun clickTab() {
        tabEnable = true
    }

    fun fragmentResume(fragment: Fragment) {
        val appCompatActivity = fragment.activity as? AppCompatActivity ?: return
        if (enable && tabEnable && !appCompatActivity.isFinishing) {
            val name = appCompatActivity.javaClass.simpleName
            if (namesIgnore.contains(name)) {
                reset()
                debugLog("fragmentResume() ignore $name", TAG)
                return
            }
            appCompatActivity.lifecycleScope.launchWhenResumed {
                // Checks the fragment again because the deferred block may run after it has left
                // the resumed state.
                if (fragment.isResumed) show(appCompatActivity)
            }
        }
    }

    fun jumpPage() {
        activityEnable = true
    }

    fun reset() {
        activityEnable = false
        tabEnable = false
    }

    /**
     * 切换页面广告需要根据开关来展示
     */
    fun show(activity: AppCompatActivity) {
        if (!enable) return
        if (DataStoreManager.functionSwitchBean.examine_insert_ad_switch == 0) return
        if (!inited) {
            activityEnable = false
            return
        }
        activityEnable = false
        tabEnable = false
        val name = activity.javaClass.simpleName
        if (namesIgnore.contains(name)) {
            reset()
            debugLog("show() change page ignore $name", TAG)
            return
        }
        if (DynamicDataListUtils.hasAnimationDialogWillShow) {
            debugLog("hasAnimationDialogWillShow = ${DynamicDataListUtils.hasAnimationDialogWillShow}", TAG)
            return
        }
        // `nextInt(99)` yields 0 to 98, and 0 to 49 count as full screen, so 50 of the 99 outcomes
        // choose full screen.
        val isFullScreen = mRandom.nextInt(99) < 50
        debugLog("change page showInsertAd $name isFullScreen=$isFullScreen", TAG)
        AdManager.showInsertAd(activity, "切换页面--插屏广告", isFullScreen) { }
    }
}
