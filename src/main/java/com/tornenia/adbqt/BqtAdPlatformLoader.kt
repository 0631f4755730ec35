/*
 * Maps an ad's type to a dedicated loader, starts loading through it, and keeps the loader so
 * showAd can later display what was loaded. Loaders are keyed only by AdType, so a second load of
 * the same type replaces the first. showAd for a type never loaded does nothing.
 */
package com.tornenia.adbqt

import android.app.Activity
import android.widget.FrameLayout
import com.tornenia.adbqt.ad.BqtBannerAdLoader
import com.tornenia.adbqt.ad.BqtFeedAdLoader
import com.tornenia.adbqt.ad.BqtFullScreenVideoAdLoader
import com.tornenia.adbqt.ad.BqtInsertAdLoader
import com.tornenia.adbqt.ad.BqtRewardAdLoader
import com.tornenia.adbqt.ad.BqtSplashAdLoader
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IAdLoader
import com.tornenia.basead.inter.IPlatformLoader
import com.tornenia.basead.inter.XyAdLoader

/**
 * 百青藤广告平台加载器
 */
class BqtAdPlatformLoader : IPlatformLoader {

    /**
     * One entry per ad type, holding the most recently loaded loader of that type.
     */
    private val adLoaderMap = mutableMapOf<AdType, IAdLoader>()

    override fun createAdLoader(adBean: AdBean): XyAdLoader? {
        return when (adBean.adType) {
            AdType.SPLASH -> BqtSplashAdLoader()
            AdType.BANNER -> BqtBannerAdLoader()
            AdType.FEED -> BqtFeedAdLoader()
            AdType.INSERT -> BqtInsertAdLoader()
            AdType.FULL_SCREEN_VIDEO -> BqtFullScreenVideoAdLoader()
            AdType.REWARD -> BqtRewardAdLoader()
            else -> null
        }
    }

    override fun loadAd(activity: Activity, adBean: AdBean, adListener: IAdListener?) {
        // An ad with no type is dropped silently, with no listener call.
        if (adBean.adType == null) return
        val adLoader = createAdLoader(adBean)
        if (adLoader == null) {
            // Types not matched in createAdLoader are reported as AD_TYPE_NO_SUPPORT, and nothing
            // is stored.
            adListener?.onError(
                adBean.adPlatform!!,
                adBean.adType!!,
                adBean.adCodeId,
                AdErrorCode.AD_TYPE_NO_SUPPORT
            )
            return
        }
        adLoader.loadAd(activity, adBean, adListener)
        // Stored after loadAd returns, replacing any earlier loader of this type.
        adLoaderMap[adBean.adType!!] = adLoader
    }

    override fun showAd(
        activity: Activity?,
        adBean: AdBean,
        adContainer: FrameLayout?,
        adListener: IAdListener?
    ) {
        // Looked up by type alone, ignoring adCodeId, so it shows whatever loader was last stored
        // for that type.
        val adLoader = adLoaderMap[adBean.adType]
        adLoader?.showAd(activity, adContainer, adListener)
    }
}
