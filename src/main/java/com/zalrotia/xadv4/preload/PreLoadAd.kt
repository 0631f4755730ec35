package com.zalrotia.xadv4.preload

import android.app.Activity
import android.widget.FrameLayout
import com.zalrotia.xadv4.iloadad.IAdLoadListener
import com.zalrotia.xadv4.iloadad.IPreLoad
import com.zalrotia.xadv4.iloadad.ITrackListener

/**
 * The slot `PreloadAdManager` keeps per ad type: the preloaded ad with its order data, and the
 * listeners of whoever shows it.
 */
class PreLoadAd {
    var preloadAd: IPreLoad? = null
    var extra: String? = null
    var adPrimeId: String? = null
    var orderNo: String? = null
    var adLoadListener: IAdLoadListener? = null
    var adTrackListener: ITrackListener? = null

    fun isValid(): Boolean = preloadAd?.isValid() == true

    /**
     * Shows the preloaded ad with this slot's listeners, in [container] for a splash ad, under the
     * ad prime [name] when given.
     */
    fun showAd(activity: Activity, container: FrameLayout? = null, name: String? = null) {
        val ad = preloadAd ?: return
        ad.adLoadCallback = adLoadListener
        ad.adTrackCallback = adTrackListener
        when (ad) {
            is PreloadSplashAd -> {
                ad.container = container
                if (name != null) ad.adPrimeName = name
            }
            is PreloadInsertAd -> if (name != null) ad.adPrimeName = name
            is PreloadRewardAd -> if (name != null) ad.adPrimeName = name
        }
        ad.showAd(activity)
    }

    fun destroy() {
        preloadAd?.destroy()
        preloadAd = null
    }
}
