/*
 * Callbacks for a general ad load. Each method has an empty default body, so an implementer
 * overrides only the events it needs: show result, click, reward verification, close and load
 * success.
 */
package com.zalrotia.xadv4.iloadad

import com.zalrotia.xadv4.bean.GainRewardBean
import com.tornenia.basead.AdShowInfo

/**
 * onShow and onAdClick take an int adType. In onShow, result tells whether the show succeeded and
 * errorMsg may carry the reason.
 */
interface IAdLoadListener {


    /**
     * 展示回调
     */
    fun onShow(
        adType: Int,
        result: Boolean,
        adId: String? = null,
        adPrimeName: String? = null,
        adShowInfo: AdShowInfo? = null,
        errorMsg: String? = null
    ) {}

    /**
     * 点击回调
     */
    fun onAdClick(
        adType: Int,
        adId: String?,
        codeBits: String?,
        adPrimeName: String? = null,
        adShowInfo: AdShowInfo? = null
    ) {

    }

    /**
     * 激励回调 激励广告验证奖励结果回调
     */
    fun onRewardVerify(
        result: GainRewardBean? = null,
        toastMsg: String? = null
    ) {

    }

    /**
     * 关闭回调
     */
    fun onAdClosed() {

    }


    /**
     * 广告加载成功回调
     */
    fun onAdLoad() {}
}
