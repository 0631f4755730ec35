/*
 * Picks a Ks loader from an AdBean's ad type: splash, banner, feed, insert, full-screen video or
 * reward. It loads through that loader and keeps the latest one for each type, so showAd can find
 * it later. showAd needs an earlier loadAd of the same type, or it returns without doing anything.
 */
package com.tornenia.adks

import android.app.Activity
import android.widget.FrameLayout
import com.tornenia.adks.ad.KsBannerAdLoader
import com.tornenia.adks.ad.KsFeedAdLoader
import com.tornenia.adks.ad.KsFullScreenVideoAdLoader
import com.tornenia.adks.ad.KsInsertAdLoader
import com.tornenia.adks.ad.KsRewardAdLoader
import com.tornenia.adks.ad.KsSplashAdLoader
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IAdLoader
import com.tornenia.basead.inter.IPlatformLoader
import com.tornenia.basead.inter.XyAdLoader

class KsAdPlatformLoader : IPlatformLoader {

    /**
     * One loader per AdType: a second load of the same type replaces the first.
     */
    private val adLoaderMap = mutableMapOf<AdType, IAdLoader>()
    override fun createAdLoader(adBean: AdBean): XyAdLoader? {
        val loader = when (adBean.adType) {
            AdType.SPLASH -> KsSplashAdLoader()
            AdType.BANNER -> KsBannerAdLoader()
            AdType.FEED -> KsFeedAdLoader()
            AdType.INSERT -> KsInsertAdLoader()
            AdType.FULL_SCREEN_VIDEO -> KsFullScreenVideoAdLoader()
            AdType.REWARD -> KsRewardAdLoader()
            else -> null
        }
        return loader
    }

    override fun loadAd(activity: Activity, adBean: AdBean, adListener: IAdListener?) {
        // A bean with no type is ignored without telling the listener.
        adBean.adType ?: return
        val adLoader = createAdLoader(adBean)
        if (adLoader == null) {
            // Unsupported types get AD_TYPE_NO_SUPPORT; adPlatform is asserted non-null here.
            adListener?.onError(adBean.adPlatform!!, adBean.adType!!, adBean.adCodeId, AdErrorCode.AD_TYPE_NO_SUPPORT)
            return
        }
        adLoader.loadAd(activity, adBean, adListener)
        // Stored once loadAd is called, whether or not the load later succeeds.
        adLoaderMap[adBean.adType!!] = adLoader
    }

    override fun showAd(activity: Activity?, adBean: AdBean, adContainer: FrameLayout?, adListener: IAdListener?) {
        // Looked up by type alone, so this shows whatever loader of that type was stored last.
        val loader = adLoaderMap[adBean.adType] ?: return
        loader.showAd(activity, adContainer, adListener)
    }

}
