/*
 * Feed ad callbacks for the show outcome, click and close. Each has an empty default body that
 * implementers may override selectively.
 */
package com.zalrotia.xadv4.iloadad

import com.tornenia.basead.AdShowInfo

interface IFeedAdLoadListener {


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
