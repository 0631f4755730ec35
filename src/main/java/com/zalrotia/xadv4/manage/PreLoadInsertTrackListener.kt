/*
 * Tracks an insert ad preload: each request event labels the tracking bean as a preload and
 * forwards it to callback.
 */
package com.zalrotia.xadv4.manage

import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.iloadad.ITrackListener

class PreLoadInsertTrackListener(val callback: ((AdTrackInfoBean?) -> Unit)?) : ITrackListener {

    override fun trackAdFilling(bean: AdTrackInfoBean?) {
        super.trackAdFilling(bean)
    }

    override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {
        super.trackAdRequest(adTrackInfoBean)
        // Only request events reach callback. A null bean skips the label, but callback still gets
        // null.
        adTrackInfoBean?.advertisingName = "预加载 -- 插屏广告"
        callback?.invoke(adTrackInfoBean)
    }

    override fun trackAdShowFail(bean: AdTrackInfoBean?) {
        super.trackAdShowFail(bean)
    }
}
