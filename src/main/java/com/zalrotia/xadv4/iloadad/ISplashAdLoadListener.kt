/*
 * Splash ad callbacks for the show outcome, click and close. Each default body does nothing, so
 * overriding any of them is optional.
 */
package com.zalrotia.xadv4.iloadad

import com.tornenia.basead.AdShowInfo

interface ISplashAdLoadListener {


    /**
     * 展示回调
     */
    fun onShow(
        result: Boolean,
        adId: String? = null,
        adShowInfo: AdShowInfo? = null
    ) {
    }

    /**
     * 点击回调
     */
    fun onAdClick(adId: String?, codeBits: String?, adShowInfo: AdShowInfo? = null) {

    }

    /**
     * 关闭回调
     */
    fun onAdClosed() {

    }
}
