/*
 * Ignores its Boolean argument. It requests the ad list via XAdManager, then preloads an ad for
 * userId and hands the result to callback.
 */
package com.zalrotia.xadv4.manage

import android.app.Activity
import com.zalrotia.xadv4.bean.AdTrackInfoBean

class CheckPostUserPriceCallback(
    private val activity: Activity,
    private val userId: String,
    private val callback: (value: AdTrackInfoBean?) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        XAdManager.requestAdList() {
            XAdManager.preLoadAd(activity, userId, callback)
        }
    }
}
