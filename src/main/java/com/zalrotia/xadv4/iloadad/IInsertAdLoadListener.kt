/*
 * Insert ad callbacks for the show outcome, click, close and a verify result. Each does nothing by
 * default.
 */
package com.zalrotia.xadv4.iloadad

import com.zalrotia.xadv4.bean.RewardAdVerifyResult
import com.tornenia.basead.AdShowInfo

/**
 * Unlike the other listeners here, onAdClick has no default for adShowInfo, so callers must pass
 * it explicitly, even when it is null.
 */
interface IInsertAdLoadListener {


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
    fun onAdClick(adId: String?, codeBits: String?, adShowInfo: AdShowInfo?) {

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
