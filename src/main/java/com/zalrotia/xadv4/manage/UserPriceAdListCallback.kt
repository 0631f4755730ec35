/*
 * Starts ad preloading once the ad list result arrives, whether or not a list came back. The bean
 * itself is not read.
 */
package com.zalrotia.xadv4.manage

import android.app.Activity

import com.zalrotia.xadv4.bean.AdIdBean
import com.zalrotia.xadv4.bean.AdTrackInfoBean

internal class UserPriceAdListCallback(
    private val activity: Activity,
    private val userId: String,
    private val callback: ((adTrackInfoBean: AdTrackInfoBean?) -> Unit)?
) :
    (AdIdBean?) -> Unit {

    override fun invoke(bean: AdIdBean?) {  // 预加载广告
        XAdManager.preLoadAd(activity, userId, callback)
    }
}
