package com.zalrotia.xadv4.bean

/**
 * What a reward ad reports on its reward or close, sent to `api/order/adCompleteV2`.
 */
class RewardAdVerifyResult {
    var extra: String? = null
    var adId: String? = null
    var eventCode: String? = null
    var transId: String? = null
    var adPlatform: String? = null
    var errorCode: Int? = null
    var errorMsg: String? = null
}
