/*
 * Mutable holder for one payment outcome, posted on the event bus with string status codes.
 */
package com.net.common.ui.pay

import androidx.annotation.Keep

import com.zalrotia.pay.PayParams

@Keep
class PayResultEvent {
    var status: String? = null
    var tradeNo: String? = null
    var errCode: String? = null
    var errMsg: String? = null
    var payParams: PayParams? = null
}
