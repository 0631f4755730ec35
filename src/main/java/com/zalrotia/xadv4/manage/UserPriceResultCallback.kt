/*
 * On a successful price result it refreshes the ad list and preloads afterwards; otherwise it
 * preloads at once.
 */
package com.zalrotia.xadv4.manage

import android.app.Activity

import com.zalrotia.xadv4.bean.AdTrackInfoBean

internal class UserPriceResultCallback(
    private val activity: Activity,
    private val userId: String,
    private val callback: ((adTrackInfoBean: AdTrackInfoBean?) -> Unit)?
) :
    (Boolean, Int?, String?) -> Unit {

    override fun invoke(success: Boolean, price: Int?, appToken: String?) {
        if (success) {
            // 先刷新广告位列表，再预加载
            XAdManager.requestAdList(UserPriceAdListCallback(activity, userId, callback))
        } else {
            // 预加载广告
            XAdManager.preLoadAd(activity, userId, callback)
        }
    }
}
