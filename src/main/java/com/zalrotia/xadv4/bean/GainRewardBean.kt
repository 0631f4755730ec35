package com.zalrotia.xadv4.bean

/**
 * The data of `api/order/adCompleteV2`, the reward granted for a watched reward ad.
 */
class GainRewardBean {
    /** Whether the reply's extendData carries a non-empty popupDataList. */
    var havePopupDataList: Boolean = false
}
