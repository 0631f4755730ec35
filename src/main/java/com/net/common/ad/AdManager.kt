package com.net.common.ad

import androidx.appcompat.app.AppCompatActivity
import com.net.common.base.IAdLoading
import com.net.common.manager.UserManager
import com.net.common.util.TrackUtil
import com.tornenia.basead.AdShowInfo
import com.xy.common.ext.showToast
import com.zalrotia.xadv4.RewardAd
import com.zalrotia.xadv4.XInsertAd
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.iloadad.IAdLoadListener
import com.zalrotia.xadv4.iloadad.IInsertAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener

/**
 * The app's ad calls that routes and pages make: an insert ad, and a reward video that a web
 * page asks for; each reports its request, show, click and close to the tracking.
 */
object AdManager {

    private fun trackListener(adName: String?) = object : ITrackListener {
        override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
            super.trackAdRequest(adTrackInfoBean)
            adTrackInfoBean?.advertisingName = adName
            TrackUtil.adRequestEvent(adTrackInfoBean)
        }
    }

    /**
     * Loads and shows an insert ad ([isFullScreen]: the full-screen slot) over [activity];
     * [callback] runs once it is closed or could not be shown.
     */
    fun showInsertAd(activity: AppCompatActivity, adName: String?, isFullScreen: Boolean, callback: (() -> Unit)? = null) {
        val adType = if (isFullScreen) "全屏插屏广告" else "插屏广告"
        val track = trackListener(adName)
        val insertAd = XInsertAd(activity)
        insertAd.loadAd(isFullScreen, object : IInsertAdLoadListener {
            override fun onShow(result: Boolean, adId: String?, adShowInfo: AdShowInfo?) {
                if (result) {
                    TrackUtil.adShow(advSpace = adId, adName = adName, adType = adType, adShowInfo = adShowInfo)
                } else {
                    insertAd.destroy()
                    callback?.invoke()
                }
            }

            override fun onAdClick(adId: String?, codeBits: String?, adShowInfo: AdShowInfo?) {
                TrackUtil.adClick(advSpace = adId, adName = adName, adType = adType, adShowInfo = adShowInfo)
            }

            override fun onAdClosed() {
                TrackUtil.adClose(advSpace = insertAd.mAdId, adName = adName, codeBits = insertAd.adBean?.adCodeId)
                insertAd.destroy()
                callback?.invoke()
            }
        }, track)
    }

    /**
     * Plays a reward video that a web page asked for; [bizParams] and [bizAdType] tell the server
     * what the reward is for. While it loads, a host that is an [IAdLoading] shows the loading of
     * [loadingType].
     */
    fun playRewardAdForWeb(activity: AppCompatActivity, bizParams: String?, bizAdType: String?, loadingType: String?) {
        val adName = "网页激励视频"
        val loading = activity as? IAdLoading
        loading?.showAdLoading(loadingType)
        var shownAdId: String? = null
        RewardAd(activity, UserManager.getUserID()).requestAd(bizParams, object : IAdLoadListener {
            override fun onAdLoad() {
                loading?.dismissAdLoading(loadingType, 300)
            }

            override fun onShow(adType: Int, result: Boolean, adId: String?, adPrimeName: String?, adShowInfo: AdShowInfo?, errorMsg: String?) {
                if (result) {
                    shownAdId = adId
                    TrackUtil.adShow(advSpace = adId, adName = adName, adType = "激励视频", customdata = bizAdType, adShowInfo = adShowInfo)
                } else {
                    loading?.dismissAdLoading(loadingType, allClose = true)
                    errorMsg.showToast()
                }
            }

            override fun onAdClick(adType: Int, adId: String?, codeBits: String?, adPrimeName: String?, adShowInfo: AdShowInfo?) {
                TrackUtil.adClick(advSpace = adId, adName = adName, adType = "激励视频", customdata = bizAdType, adShowInfo = adShowInfo)
            }

            override fun onRewardVerify(result: GainRewardBean?, toastMsg: String?) {
                toastMsg?.takeIf { it.isNotBlank() }?.showToast()
            }

            override fun onAdClosed() {
                TrackUtil.adClose(advSpace = shownAdId, adName = adName)
            }
        }, trackListener(adName))
    }
}
