/*
 * A mutable result of a rewarded-ad check, with the platform, ad ID, a validity flag that defaults
 * to false, and optional extra, event, transaction and error details.
 */
package com.tornenia.basead

class RewardAdVerify {
    var adPlatform: AdPlatform? = null
    var adId: String? = null
    var isRewardValid = false
    var extra: String? = null
    var eventCode: String? = null
    var transId: String? = null
    var errorCode: Int? = null
    var errorMsg: String? = null

    override fun toString(): String {
        // All eight fields appear in the string.
        return "adPlatform = $adPlatform, adId = $adId, " +
                "isRewardValid = $isRewardValid, extra = $extra, " +
                "eventCode = $eventCode, transId = $transId" + ", errorCode = $errorCode, errorMsg = $errorMsg"
    }
}
