/*
 * Reward ad callbacks for the show outcome, click, close and a verify result. Each has an empty
 * default body.
 */
package com.zalrotia.xadv4.iloadad

import com.zalrotia.xadv4.bean.RewardAdVerifyResult
import com.tornenia.basead.AdShowInfo

/**
 * Besides the usual show arguments, this onShow also takes optional codeId and adPlatform values,
 * which both default to null.
 */
interface IRewardAdLoadListener {


    /**
     * 展示回调
     */
    fun onShow(
        result: Boolean,
        adId: String? = null,
        adShowInfo: AdShowInfo? = null,
        codeId: String? = null,
        adPlatform: String? = null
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

    /**
     * 广告验证结果回调
     */
    fun verifyAd(verifyResult: RewardAdVerifyResult) {
    }
}
