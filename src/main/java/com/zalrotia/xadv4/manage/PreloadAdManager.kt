/*
 * Keeps one preloaded ad wrapper per ad kind (splash, insert, full screen, reward) in a singleton,
 * so a later show step can pick it up. Each preload method reads that kind's id from
 * XAdDataStoreManager.adConfig. It keeps the current wrapper only when the id is blank and the
 * wrapper reports isValid(). Otherwise it builds a new loader, stores it in a fresh PreLoadAd and
 * starts loading. The clear methods destroy the held wrapper and null the field, so the next
 * preload always builds a new one.
 */
package com.zalrotia.xadv4.manage

import android.app.Activity
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.preload.PreLoadAd
import com.zalrotia.xadv4.preload.PreloadInsertAd
import com.zalrotia.xadv4.preload.PreloadRewardAd
import com.zalrotia.xadv4.preload.PreloadSplashAd
import com.tornenia.scommon.ext.debugLog

object PreloadAdManager {
    var preLoadSplashAd: PreLoadAd? = null
    var preLoadInsertAd: PreLoadAd? = null
    //全屏视频广告
    var preLoadFullScreenAd: PreLoadAd? = null
    var preLoadRewardAd: PreLoadAd? = null

    //广告缓存时间，默认30
    var adCacheTime = 30L

    /***
     * 清理全屏视频广告
     */
    fun clearPreLoadFullScreenAd() {
        // destroy runs on the held wrapper before the field is cleared, and ?. skips it when
        // nothing is held.
        preLoadFullScreenAd?.destroy()
        preLoadFullScreenAd = null
    }

    /***
     * 清理插屏广告
     */
    fun clearPreLoadInsertAd() {
        preLoadInsertAd?.destroy()
        preLoadInsertAd = null
    }

    /***
     * 清理激励视频广告
     */
    fun clearPreLoadRewardAd() {
        preLoadRewardAd?.destroy()
        preLoadRewardAd = null
    }

    /***
     * 清理开屏广告
     */
    fun clearPreLoadSplashAd() {
        preLoadSplashAd?.destroy()
        preLoadSplashAd = null
    }

    /***
     * 预加载全屏视频广告
     * @param activity Activity 上下文
     */
    fun preLoadFullScreenAd(activity: Activity, trackListener : ITrackListener? = null) {
        val adId = XAdDataStoreManager.adConfig.insertFullScreenAd //全屏视频广告
        // The validity shortcut applies only when the configured id is null or blank. With a
        // non-blank id the method always falls through and overwrites the field with a new load.
        if (adId.isNullOrBlank()) {
            //如果广告ID为空，则在广告有效时，不用请求
            preLoadFullScreenAd?.run {
                // Because run is inline, this return exits preLoadFullScreenAd itself, not just
                // the run block.
                if (isValid()) return  //广告可用，直接返回
            }
        }
        //否则加载广告
        val preloadAd = PreloadInsertAd(activity)       //创建广告对象
        // Full screen uses PreloadInsertAd with the same preloadAd(true, listener) call as
        // preLoadInsertAd; only the field it lands in differs.
        preLoadFullScreenAd = PreLoadAd().apply {
            this.preloadAd = preloadAd
        }       //预加载广告实现类
        // The wrapper is stored before loading starts, so the field is already set while the load
        // is in progress.
        preloadAd.preloadAd(true,trackListener)           //预加载广告
    }

    /***
     * 预加载插屏广告
     * @param activity Activity 上下文
     */
    fun preLoadInsertAd(activity: Activity, trackListener : ITrackListener? = null) {
        val adId = XAdDataStoreManager.adConfig.insertAd //插屏广告
        if (adId.isNullOrBlank()) {
            //如果广告ID为空，则在广告有效时，不用请求
            preLoadInsertAd?.run {
                if (isValid()) return  //广告可用，直接返回
            }
        }
        //否则加载广告
        val preloadAd = PreloadInsertAd(activity)       //创建广告对象
        preLoadInsertAd = PreLoadAd().apply {
            this.preloadAd = preloadAd
        }       //预加载广告实现类
        preloadAd.preloadAd(true,trackListener)           //预加载广告
    }

    /***
     * 预加载激励视频广告
     * @param activity Activity 上下文
     * @param userId 用户ID
     */
    fun preLoadRewardAd(activity: Activity, userId: String , trackListener : ITrackListener? = null) {
        debugLog("预加载激励视频广告 preLoadRewardAd userId=$userId,activity=$activity","adload")
        val adId = XAdDataStoreManager.adConfig.rewardVideoAd //激励视频广告
        if (adId.isNullOrBlank()) {
            //如果广告ID为空，则在广告有效时，不用请求
            preLoadRewardAd?.run {
                if (isValid()) return  //广告可用，直接返回
            }
        }
        //否则加载广告
        val preloadAd = PreloadRewardAd(activity, userId)   //创建广告对象
        // One order number is made per call and shared. It feeds the service data and is kept on
        // the wrapper, and that same service data goes to both the wrapper's extra and the loader.
        val orderNo = XAdManager.createOrderNo(userId)
        val serviceData = XAdManager.getServiceData(null,orderNo)
        preLoadRewardAd = PreLoadAd().apply {
            this.preloadAd = preloadAd
            this.extra = serviceData
            // Read again from config here, so on the null-or-blank path this stores that null or
            // blank value.
            this.adPrimeId = XAdDataStoreManager.adConfig.rewardVideoAd      //设置广告ID
            this.orderNo = orderNo
        }       //预加载广告实现类
        preloadAd.preloadAd(serviceData,trackListener)           //预加载广告
    }

    /**
     * 预加载闪屏广告
     */
    fun preLoadSplashAd(activity: Activity, trackListener : ITrackListener?){
        val adId = XAdDataStoreManager.adConfig.splashAd //开屏广告
        if (adId.isNullOrBlank()) {
            //如果广告ID为空，则在广告有效时，不用请求
            preLoadSplashAd?.run {
                if (isValid()) return  //广告可用，直接返回
                //否则继续下一步
            }
        }
        //否则加载广告
        val preloadAd = PreloadSplashAd(activity, false) //创建广告对象
        preLoadSplashAd = PreLoadAd().apply {
            this.preloadAd = preloadAd
        }       //预加载广告实现类
        // The splash loader takes only the listener, unlike the insert loaders' boolean or the
        // reward loader's service data.
        preloadAd.preloadAd(trackListener)           //预加载广告
    }
}
