/*
 * Routes ad load and show requests to a loader chosen by ad type. loadAd builds a new loader for
 * each request and stores it by type. showAd then uses the loader from the most recent load of
 * that type, and a new load of the same type replaces the earlier loader.
 */
package com.tornenia.adylh

import android.app.Activity
import android.widget.FrameLayout
import com.tornenia.adylh.ad.YlhBannerAdLoader
import com.tornenia.adylh.ad.YlhFeedAdLoader
import com.tornenia.adylh.ad.YlhFullScreenVideoAdLoader
import com.tornenia.adylh.ad.YlhInsertAdLoader
import com.tornenia.adylh.ad.YlhRewardAdLoader
import com.tornenia.adylh.ad.YlhSplashAdLoader
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IAdLoader
import com.tornenia.basead.inter.IPlatformLoader
import com.tornenia.basead.inter.XyAdLoader

class YlhAdPlatformLoader:IPlatformLoader {

    private val adLoaderMap = mutableMapOf<AdType, IAdLoader>()

    override fun loadAd(
        activity: Activity,
        adBean: AdBean,
        adListener: IAdListener?,
    ) {
        // A bean with no ad type is dropped without notifying the listener.
        val adType = adBean.adType ?: return
        val adLoader = createAdLoader(adBean)
        // Unsupported types report AD_TYPE_NO_SUPPORT, and this path expects adPlatform to be
        // non-null.
        adLoader?.loadAd(activity, adBean, adListener) ?: adListener?.onError(adBean.adPlatform!!, adBean.adType!!, adBean.adCodeId, AdErrorCode.AD_TYPE_NO_SUPPORT)
        adLoader?.let {
            adLoaderMap[adType] = it
        }
    }

    override fun showAd(
        activity: Activity?,
        adBean: AdBean,
        adContainer: FrameLayout?,
        adListener: IAdListener?,
    ) {
        // If no load of this type has happened yet, nothing is shown and the listener is not
        // called.
        adLoaderMap[adBean.adType]?.showAd(activity, adContainer, adListener)
    }

    /**
     * 创建对应的广告渠道
     */
    override fun createAdLoader(adBean: AdBean): XyAdLoader? {
        // Any type other than these six returns null, which loadAd reports as unsupported.
        return when(adBean.adType) {
            AdType.SPLASH -> YlhSplashAdLoader()
            AdType.BANNER -> YlhBannerAdLoader()
            AdType.FEED -> YlhFeedAdLoader()
            AdType.INSERT -> YlhInsertAdLoader()
            AdType.FULL_SCREEN_VIDEO -> YlhFullScreenVideoAdLoader()
            AdType.REWARD -> YlhRewardAdLoader()
            else -> null
        }
    }
}
