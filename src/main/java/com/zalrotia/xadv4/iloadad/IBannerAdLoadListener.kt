/*
 * Banner ad callbacks for the show outcome and for clicks. Both bodies are empty, so implementers
 * override only what they use.
 */
package com.zalrotia.xadv4.iloadad

import com.tornenia.basead.AdShowInfo

interface IBannerAdLoadListener {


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
}
