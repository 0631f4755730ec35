/*
 * Shows a splash ad in the given container by taking the preloaded ad from PreloadAdManager when
 * it reports valid, and otherwise clearing it and preloading a new one. The new PreLoadAd is
 * stored in the manager before preloading begins. Its ready callback calls requestAd again with
 * the same container and listeners, so the stored ad is then shown.
 */
package com.zalrotia.xadv4

import android.app.Activity
import android.widget.FrameLayout

import com.zalrotia.xadv4.iloadad.IAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.zalrotia.xadv4.preload.PreLoadAd
import com.zalrotia.xadv4.preload.PreloadSplashAd
import com.xy.common.ext.debugLog

/**
 * Description: 开屏
 */
open class SplashAd(var activity: Activity) {
    open fun requestAd(container: FrameLayout?, adLoadCallback: IAdLoadListener? = null, trackListener: ITrackListener? = null) {
        val perLoadAd = PreloadAdManager.preLoadSplashAd
        debugLog("PreloadSplashAd preLoadAd.isValid()=${perLoadAd?.isValid()}", "PreloadSplashAd")
        if (perLoadAd != null && perLoadAd.isValid()) {
            // The listeners are set on the stored ad just before it is shown, replacing any
            // listeners left from an earlier request.
            perLoadAd.adLoadListener = adLoadCallback
            perLoadAd.adTrackListener = trackListener
            perLoadAd.showAd(activity, container)
        } else {
            PreloadAdManager.clearPreLoadSplashAd()
            requestNewAd(container, adLoadCallback, trackListener)
        }
    }

    private fun requestNewAd(container: FrameLayout?, adLoadCallback: IAdLoadListener? = null, trackListener: ITrackListener? = null) {
        val preloadSplashAd = PreloadSplashAd(activity).apply {
            this.adLoadCallback = adLoadCallback
            this.adTrackCallback = trackListener
            perloadReadyCallback = {
                requestAd(container, adLoadCallback, trackListener)
            }
        }
        PreloadAdManager.preLoadSplashAd = PreLoadAd().also {
            it.preloadAd = preloadSplashAd
        }
        preloadSplashAd.preloadAd(trackListener)
    }
}
