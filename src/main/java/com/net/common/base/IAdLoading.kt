package com.net.common.base

/**
 * A page that shows a loading while an ad loads: [loadingType] "2" is the ad dialog, any other
 * the plain loader.
 */
interface IAdLoading {

    fun showAdLoading(loadingType: String?)

    /** Closes the loading of [loadingType] after [time] ms; [allClose] closes both kinds. */
    fun dismissAdLoading(loadingType: String? = "1", time: Long = 0, allClose: Boolean = false)
}
