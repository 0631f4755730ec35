/*
 * Replaces one ad type's slot id and show count in the stored config from a response map, then
 * signals callBack.
 */
package com.zalrotia.xadv4.manage

import com.tornenia.scommon.ext.debugLog
import com.xy.common.ext.toJsonString

internal class NextAdUpdater(private val bizAdType: String, private val callBack: (() -> Unit)?) {

    /**
     * Nothing changes unless data holds a non-empty adPrimeId, and callBack runs either way. An
     * unknown bizAdType matches no branch, yet the unchanged beans are still logged and assigned
     * back. A missing count is stored as null.
     */
    fun update(data: Map<String, String>?) {
        if (!data.isNullOrEmpty() && !data["adPrimeId"].isNullOrEmpty()) {
            val adIdBean = XAdDataStoreManager.adConfig
            val adShowTime = XAdDataStoreManager.adShowTime
            // Example: for "bannerAd" with adPrimeId "b2" and count "3", only the bannerAd fields
            // become "b2" and "3", and every other type keeps its values.
            when (bizAdType) {
                "splashAd" -> {
                    adIdBean.splashAd = data["adPrimeId"]
                    adShowTime.splashAd = data["count"]
                }

                "bannerAd" -> {
                    adIdBean.bannerAd = data["adPrimeId"]
                    adShowTime.bannerAd = data["count"]
                }

                "feedAd" -> {
                    adIdBean.feedAd = data["adPrimeId"]
                    adShowTime.feedAd = data["count"]
                }

                "rewardVideoAd" -> {
                    adIdBean.rewardVideoAd = data["adPrimeId"]
                    adShowTime.rewardVideoAd = data["count"]
                }

                "insertAd" -> {  // 插屏广告
                    adIdBean.insertAd = data["adPrimeId"]
                    adShowTime.insertAd = data["count"]
                }

                "insertFullScreenAd" -> { // 全面屏插屏
                    adIdBean.insertFullScreenAd = data["adPrimeId"]
                    adShowTime.insertFullScreenAd = data["count"]
                }
            }
            debugLog("更新广告信息：" + data.toJsonString(), "adLoad")
            XAdDataStoreManager.adConfig = adIdBean
            XAdDataStoreManager.adShowTime = adShowTime
        }
        callBack?.invoke()
    }
}
