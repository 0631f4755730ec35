/*
 * Loads a splash ad for one activity and either shows it at once or holds it until the caller is
 * ready. loadAd reads the configured splash id, builds load parameters and hands them to
 * AdStrategyManager. On success the returned AdBean is stored, and perloadMode decides between
 * firing perloadReadyCallback and calling showAd directly. showAd passes the stored bean's loader
 * the container and relays show, error, close and click events to adLoadCallback, while
 * trackListener receives request, filling and show-failure records. perloadMode is read only when
 * the load succeeds and again after a show, so it must be set before loadAd is called.
 */
package com.zalrotia.xadv4

import android.app.Activity
import android.widget.FrameLayout

import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.iloadad.ISplashAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.tornenia.adxy.bean.AdLoadParams
import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.adxy.strategy.AdStrategyManager
import com.tornenia.adxy.strategy.IAdLoadListener
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.scommon.ext.debugLog
import com.xy.common.device.DeviceInfo

class XSplashAd(var activity: Activity, var container: FrameLayout?) {

    /**
     * Set only by loadAd. Until a load starts it stays empty, so any tracking record built before
     * that carries an empty space id.
     */
    var mAdId: String = ""
    var adBean: AdBean? = null
    /**
     * Runs instead of showAd when a load succeeds in preload mode. The caller must then call
     * showAd itself.
     */
    var perloadReadyCallback: (() -> Unit)? = null
    var adLoadCallback: ISplashAdLoadListener? = null
    var perloadMode: Boolean = false

    /**
     * Clears the stored bean and both callbacks. A load that is still pending can still assign
     * adBean when it succeeds.
     */
    fun destroy() {
        adBean = null
        perloadReadyCallback = null
        adLoadCallback = null
    }

    /**
     * @param callback 加载结果回调
     * @param trackListener 物料埋点
     */
    fun loadAd(
        callback: ISplashAdLoadListener? = null,
        trackListener: ITrackListener? = null
    ) {
        val splashId = XAdDataStoreManager.adConfig.splashAd
        // When no id is configured, no request is sent. The result goes through the callback
        // parameter because adLoadCallback has not been assigned yet at this point.
        if (splashId.isNullOrEmpty()) {
            "XSplashAd 广告id is null".debugLog(tag = "adLoad")
            callback?.onShow(false)
            return
        }
        mAdId = splashId
        adLoadCallback = callback
        // A new order number is created for every load. The screen size values are cut to Int, so
        // a width of 1080.7 becomes 1080.
        val params = AdLoadParams().apply {
            adId = mAdId
            mOrderNo = XAdManager.createOrderNo()
            adType = AdType.SPLASH
            useXYAd = AdLoaderManager.isUseXYAd()
            withDp = DeviceInfo.screenWidth.toInt()
            heightDp = DeviceInfo.screenHeight.toInt()
            segmentInfo = XAdManager.getSegmentInfoStr()
        }
        AdStrategyManager.loadAd(
            activity,
            params, object : IAdLoadListener {
                override fun onSuccess(bean: AdBean) {
                    super.onSuccess(bean)
                    adBean = bean
                    // Status "1" records a successful request, and the platform, type and code id
                    // fields are taken from the bean just stored.
                    trackListener?.trackAdRequest(
                        AdTrackInfoBean().apply {
                            advertisingSpace = mAdId
                            advertisingName= "开屏广告"
                            adStatus = "1"
                            advertisingPlatformName = adBean?.adPlatform?.NAME
                            advertisingType = adBean?.adType?.NAME
                            codeBits = adBean?.adCodeId
                        }
                    )
                    // In preload mode the ad is only cached here. Otherwise it is shown right away
                    // in the container given to the constructor.
                    if (perloadMode) {
                        "XSplashAd 广告缓存成功 广告ID = $mAdId ".debugLog(tag = "XSplashAd")
                        perloadReadyCallback?.invoke()
                    } else {
                        "XSplashAd 广告加载成功 广告ID = $mAdId ".debugLog(tag = "XSplashAd")
                        showAd(container, trackListener)
                    }
                }

                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // A load failure reaches the listener as onShow(false). Because failCode uses
                    // a string template, a null code is stored as the text "null".
                    adLoadCallback?.onShow(false)
                    trackListener?.trackAdRequest(
                        AdTrackInfoBean().apply {
                            advertisingSpace = mAdId
                            advertisingName= "开屏广告"
                            adStatus = "0"
                            failCode = "$code"
                            failReason = msg
                        }
                    )
                }
            })
    }

    fun showAd(
        container: FrameLayout?, trackListener: ITrackListener?
    ) {
        // The filling record is sent before the show is attempted. If adBean is null, its
        // platform, type and code fields are null.
        trackListener?.trackAdFilling(
            AdTrackInfoBean().apply {
                advertisingSpace = mAdId
                advertisingName= "开屏广告"
                adStatus = "1"
                advertisingPlatformName = adBean?.adPlatform?.NAME
                advertisingType = adBean?.adType?.NAME
                codeBits = adBean?.adCodeId
            }
        )
        // If adBean or its loader is null, nothing is shown and no listener event fires, so the
        // caller gets no result at all.
        adBean?.adLoader?.showAd(activity, container, object : IAdListener {
            override fun onShow(
                platform: AdPlatform, adType: AdType, adCodeId: String, adShowInfo: AdShowInfo
            ) {
                super.onShow(platform, adType, adCodeId, adShowInfo)
                "XSplashAd : 广告展示成功 广告ID = $mAdId".debugLog(tag = "XSplashAd")
                adLoadCallback?.onShow(true, mAdId, adShowInfo)
                // Only a successful show asks XAdManager for the next splash id. Inside that
                // callback, the next ad is preloaded only in preload mode.
                XAdManager.requestNextAd("splashAd", mAdId) {
                    "XSplashAd 广告展示成功 广告ID　= $mAdId requestNextAd splashAd, perloadMode=$perloadMode".debugLog(tag = "adLoad")
                    // 广告开始预加载下一广告
                    if (perloadMode) {
                        PreloadAdManager.preLoadSplashAd(activity, trackListener)
                    }
                }
            }

            override fun onError(
                platform: AdPlatform, adType: AdType, adCodeId: String, adErrorCode: AdErrorCode
            ) {
                super.onError(platform, adType, adCodeId, adErrorCode)
                "XSplashAd 广告展示失败 : adId = $mAdId , code = ${adErrorCode.CODE},message = ${adErrorCode.MSG}".debugLog(
                    tag = "adLoad"
                )
                // A show failure is reported as onShow(false) and does not request the next ad.
                adLoadCallback?.onShow(false)
                trackListener?.trackAdShowFail(
                    AdTrackInfoBean().apply {
                        advertisingSpace = mAdId
                        advertisingName= "开屏广告"
                        adStatus = "0"
                        failCode = "${adErrorCode.CODE}"
                        failReason = adErrorCode.MSG
                        advertisingPlatformName = adBean?.adPlatform?.NAME
                        advertisingType = adBean?.adType?.NAME
                        codeBits = adBean?.adCodeId
                    }
                )
            }

            override fun onClosed(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onClosed(adPlatform, adType, adCodeId, adShowInfo)
                // Close is forwarded without clearing any state here. Cleanup is left to destroy.
                adLoadCallback?.onAdClosed()
                "XSplashAd onClosed adLoadCallback=$adLoadCallback".debugLog(tag = "XSplashAd")
            }

            override fun onClick(
                adPlatform: AdPlatform,
                adType: AdType,
                adCodeId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onClick(adPlatform, adType, adCodeId, adShowInfo)
                // The click callback receives both the configured space id and the code id of the
                // loaded ad.
                adLoadCallback?.onAdClick(mAdId, adBean?.adCodeId, adShowInfo)
            }
        })
    }

}
