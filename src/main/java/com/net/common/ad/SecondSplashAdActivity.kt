package com.net.common.ad

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.net.common.databinding.ActivitySecondSplashAdBinding
import com.net.common.ext.navigation
import com.net.common.util.TrackUtil
import com.tornenia.basead.AdShowInfo
import com.zalrotia.lovevoice.R
import com.zalrotia.xadv4.SplashAd
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.iloadad.IAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener

/**
 * The splash ad shown again when the app comes back from the background after the configured
 * time: the ad fills the page; once it is closed or fails, the page closes and opens [routerUrl]
 * when one was given.
 */
@Route(path = "/app/SecondSplashAdActivity")
class SecondSplashAdActivity : XThemeBaseActivity<ActivitySecondSplashAdBinding, XThemeBaseViewModel>() {

    @Autowired
    @JvmField
    var notTwice: String? = null

    @Autowired
    @JvmField
    var routerUrl: String? = null

    private val adName = "热启动开屏"

    private var closed = false

    override fun getLayoutId(): Int = R.layout.activity_second_splash_ad

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "二次开屏"

    override fun initView() {
        SplashAd(this).requestAd(binding.splashContainer, object : IAdLoadListener {
            override fun onShow(adType: Int, result: Boolean, adId: String?, adPrimeName: String?, adShowInfo: AdShowInfo?, errorMsg: String?) {
                if (result) {
                    TrackUtil.adShow(advSpace = adId, adName = adName, adType = "开屏广告", adShowInfo = adShowInfo)
                } else {
                    next()
                }
            }

            override fun onAdClick(adType: Int, adId: String?, codeBits: String?, adPrimeName: String?, adShowInfo: AdShowInfo?) {
                TrackUtil.adClick(advSpace = adId, adName = adName, adType = "开屏广告", adShowInfo = adShowInfo)
            }

            override fun onAdClosed() {
                next()
            }
        }, object : ITrackListener {
            override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
                super.trackAdRequest(adTrackInfoBean)
                adTrackInfoBean?.advertisingName = adName
                TrackUtil.adRequestEvent(adTrackInfoBean)
            }
        })
    }

    /** Leaves the ad: closes the page and opens [routerUrl], once. */
    private fun next() {
        if (closed) return
        closed = true
        finish()
        routerUrl?.takeIf { it.isNotBlank() }?.navigation()
    }

    /** Back does not skip the ad. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}
}
