package com.zalrotia.xadv4.iloadad

import android.app.Activity

/**
 * A preloaded ad: loaded ahead, kept while valid, shown later.
 */
abstract class IPreLoad {

    /** Called once the ad has loaded and waits to be shown. */
    var perloadReadyCallback: (() -> Unit)? = null

    /** The caller's listener that the ad's events are forwarded to. */
    var adLoadCallback: IAdLoadListener? = null

    /** The caller's tracking listener, passed on when the ad shows. */
    var adTrackCallback: ITrackListener? = null

    abstract fun destroy()

    abstract fun isValid(): Boolean

    abstract fun showAd(activity: Activity)
}
