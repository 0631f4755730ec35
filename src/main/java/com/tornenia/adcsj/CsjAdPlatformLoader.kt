/*
 * Routes a platform's ad requests to one loader per ad type. loadAd builds a loader through
 * createAdLoader, starts the load, and then stores the loader in adLoaderMap under the ad type.
 * showAd later fetches that loader by the same type to display the ad. Only one loader is kept per
 * type, so a second load of a type replaces the first, and showAd acts on the most recent load.
 */
package com.tornenia.adcsj

import android.app.Activity
import android.widget.FrameLayout
import com.tornenia.adcsj.ad.CsjBannerAdLoader
import com.tornenia.adcsj.ad.CsjFeedAdLoader
import com.tornenia.adcsj.ad.CsjFullScreenVideoAdLoader
import com.tornenia.adcsj.ad.CsjInsertAdLoader
import com.tornenia.adcsj.ad.CsjRewardAdLoader
import com.tornenia.adcsj.ad.CsjSplashAdLoader
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IAdLoader
import com.tornenia.basead.inter.IPlatformLoader
import com.tornenia.basead.inter.XyAdLoader

class CsjAdPlatformLoader : IPlatformLoader {

    // Loaders kept by ad type so showAd can reach the one that loaded the ad
    private val adLoaderMap = mutableMapOf<AdType, IAdLoader>()

    override fun createAdLoader(adBean: AdBean): XyAdLoader? {
        val adLoader = when (adBean.adType) {
            AdType.SPLASH -> CsjSplashAdLoader()
            AdType.FEED -> CsjFeedAdLoader()
            AdType.INSERT -> CsjInsertAdLoader()
            AdType.REWARD -> CsjRewardAdLoader()
            AdType.FULL_SCREEN_VIDEO -> CsjFullScreenVideoAdLoader()
            AdType.BANNER -> CsjBannerAdLoader()
            else -> null
        }
        return adLoader
    }

    override fun loadAd(activity: Activity, adBean: AdBean, adListener: IAdListener?) {
        // With no ad type, the call returns silently and the listener is never told.
        if (adBean.adType == null) {
            return
        }
        val adLoader = createAdLoader(adBean)
        if (adLoader == null) {
            adListener?.onError(
                adBean.adPlatform!!,
                adBean.adType!!,
                adBean.adCodeId,
                AdErrorCode.AD_TYPE_NO_SUPPORT
            )
            return
        }
        adLoader.loadAd(activity, adBean, adListener)
        adLoaderMap[adBean.adType!!] = adLoader
    }

    override fun showAd(
        activity: Activity?,
        adBean: AdBean,
        adContainer: FrameLayout?,
        adListener: IAdListener?
    ) {
        // A null type, or a type that was never loaded, leaves showAd doing nothing, without any
        // listener callback.
        val adLoader = adLoaderMap[adBean.adType ?: return]
        adLoader?.let {
            adLoader.showAd(activity, adContainer, adListener)
        }
    }

}
