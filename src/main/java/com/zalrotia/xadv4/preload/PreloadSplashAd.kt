/*
 * Lets a splash ad be loaded early and shown later. preloadAd starts an XSplashAd in preload mode,
 * and its ready callback marks this wrapper ready and records the time. isValid gates reuse on
 * that state and on age. showAd then gives the ad an activity and the container field. Listener
 * events are forwarded to adLoadCallback, and the ad is retired after a close or a failed show.
 */
package com.zalrotia.xadv4.preload

import android.app.Activity
import android.widget.FrameLayout
import com.zalrotia.xadv4.XSplashAd
import com.zalrotia.xadv4.iloadad.IPreLoad
import com.zalrotia.xadv4.iloadad.ISplashAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.tornenia.basead.AdShowInfo
import com.xy.common.ext.debugLog

class PreloadSplashAd(
    var activity: Activity,
    var isAgain: Boolean = false
) : IPreLoad() {

    var xSplashAd: XSplashAd? = null
    var container: FrameLayout? = null
    var perloadTimestamp = 0L
    /**
     * Holds the lifecycle state: 0 means loading or unused, 1 means ready, 2 means show was
     * called, and -1 means destroyed, closed or failed to show. Only state 1 passes isValid.
     */
    var perloadReady = 0
    var adPrimeName: String? = null
    override fun destroy() {
        perloadReady = -1
        xSplashAd?.destroy()
        xSplashAd = null
        perloadReadyCallback = null
    }

    override fun isValid(): Boolean {
        // The cache time is in minutes and is converted to milliseconds. For example, an
        // adCacheTime of 30 gives 1,800,000 ms, so an ad that became ready 31 minutes ago is no
        // longer valid.
        return perloadReady == 1 && System.currentTimeMillis() - perloadTimestamp < (PreloadAdManager.adCacheTime * 60 * 1000)
    }

    fun preloadAd(trackListener: ITrackListener? = null) {
        xSplashAd = XSplashAd(activity, null)
        xSplashAd!!.perloadMode = true
        xSplashAd?.perloadReadyCallback = {
            perloadReady = 1
            perloadTimestamp = System.currentTimeMillis()
            perloadReadyCallback?.invoke()

        }

        xSplashAd?.loadAd(object : ISplashAdLoadListener {
            override fun onAdClick(adId: String?, codeBits: String?, adShowInfo: AdShowInfo?) {
                adLoadCallback?.onAdClick(1, adId, codeBits, adPrimeName, adShowInfo)
            }

            override fun onAdClosed() {
                perloadReady = -1
                perloadTimestamp = 0
                adLoadCallback?.onAdClosed()
                debugLog("PreloadSplashAd onAdClosed adLoadCallback=$adLoadCallback", "PreloadSplashAd")
            }

            override fun onShow(result: Boolean, adId: String?, adShowInfo: AdShowInfo?) {
                debugLog("PreloadSplashAd onShow result = $result", "PreloadSplashAd")
                // A failed show resets both the state and the timestamp, so isValid stays false
                // and this preloaded ad is not offered again.
                if (!result) {
                    perloadReady = -1
                    perloadTimestamp = 0
                }
                adLoadCallback?.onShow(1, result, adId, adPrimeName, adShowInfo)
            }

        }, trackListener)
    }

    override fun showAd(activity: Activity) {
        xSplashAd?.apply {
            // Setting state 2 before showing makes isValid false at once, so the same preloaded ad
            // cannot be handed out twice.
            perloadReady = 2
            this.activity = activity
            this.showAd(this@PreloadSplashAd.container, adTrackCallback)
        }
    }
}
