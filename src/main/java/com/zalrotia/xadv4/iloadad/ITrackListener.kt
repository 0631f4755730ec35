package com.zalrotia.xadv4.iloadad

import com.zalrotia.xadv4.bean.AdTrackInfoBean

/**
 * Tracking of an ad's request, fill and failed show; each method does nothing by default.
 */
interface ITrackListener {

    fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) {}

    fun trackAdFilling(adTrackInfoBean: AdTrackInfoBean?) {}

    fun trackAdShowFail(adTrackInfoBean: AdTrackInfoBean?) {}
}
