/*
 * Preloads an interstitial through XInsertAd in preload mode and tracks whether the cached ad can
 * still be shown. preloadAd sets the state to 1 and records the time when the ready callback
 * fires. showAd moves the state to 2, while a failed show, closing the ad or destroy set it to -1.
 * isValid holds only in state 1 while the cache is younger than PreloadAdManager.adCacheTime
 * minutes. Click and show events go to the inherited adLoadCallback with a fixed first argument of
 * 1.
 */
package com.zalrotia.xadv4.preload

import android.app.Activity
import com.zalrotia.xadv4.XInsertAd
import com.zalrotia.xadv4.iloadad.IInsertAdLoadListener
import com.zalrotia.xadv4.iloadad.IPreLoad
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.tornenia.basead.AdShowInfo

class PreloadInsertAd(var activity: Activity) : IPreLoad() {
    var xInsertAd: XInsertAd? = null
    /**
     * The starting value is 0, which also makes isValid false until the ready callback fires.
     */
    var perloadReady = 0    //-1:未开始预加载，此时isVaild()为false  1:缓存完成 2:使用中
    var perloadTimestamp: Long = 0
    var adPrimeName: String? = null


    fun preloadAd(
        isInsertFullscreenAd: Boolean = false,
        trackListener: ITrackListener? = null
    ) {
        xInsertAd = XInsertAd(activity)
        xInsertAd?.perloadMode = true
        // State and timestamp are set before perloadReadyCallback runs, so a listener that checks
        // isValid at that point gets true.
        xInsertAd?.perloadReadyCallback = {
            perloadReady = 1
            perloadTimestamp = System.currentTimeMillis()
            perloadReadyCallback?.invoke()
        }
        xInsertAd?.loadAd(
            isInsertFullscreenAd,
            object : IInsertAdLoadListener {

                override fun onAdClick(adId: String?, codeBits: String?, adShowInfo: AdShowInfo?) {
                    adLoadCallback?.onAdClick(1, adId, codeBits, adPrimeName, adShowInfo)
                }

                override fun onShow(result: Boolean, adId: String?, adShowInfo: AdShowInfo?) {
                    if (!result) {    //展示失败，所有缓存的广告清除
                        perloadReady = -1
                        perloadTimestamp = 0
                    }
                    adLoadCallback?.onShow(1, result, adId, adPrimeName, adShowInfo)
                }

                // A closed ad counts as used, so the cache is cleared the same way as after a
                // failed show.
                override fun onAdClosed() {
                    perloadReady = -1
                    perloadTimestamp = 0
                    adLoadCallback?.onAdClosed()
                }
            }, trackListener
        )
    }

    override fun destroy() {
        perloadReady = -1
        xInsertAd?.destroy()
        xInsertAd = null
        perloadReadyCallback = null
    }

    override fun showAd(activity: Activity) {
        xInsertAd?.run {
            // Setting state 2 before showing makes isValid false during display, so the same ad is
            // not handed out twice. The qualified receiver is needed because inside run, this is
            // the XInsertAd.
            this@PreloadInsertAd.perloadReady = 2
            this.activity = activity
            showAd(this@PreloadInsertAd.adTrackCallback)
        }
    }

    override fun isValid(): Boolean {
        // With adCacheTime 30 the window is 30 × 60 × 1000 = 1,800,000 ms after the ready
        // callback.
        return perloadReady == 1 && System.currentTimeMillis() - perloadTimestamp < PreloadAdManager.adCacheTime * 60 * 1000
    }
}
