/*
 * Listens for the result of a keyboard payment. Each of its three outcomes logs, then posts a
 * PayResultEvent to KEYBOARD_PAY_RESULT that carries the original PayParams. The status is "-1"
 * for a cancel, "0" for an error and "1" for a success. Only the success path first asks for fresh
 * user info and also posts true on PAY_SUCCESS.
 */
package com.net.common.ui.im

import com.zalrotia.pay.ISimplePayListener
import com.zalrotia.pay.PayParams
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.manager.UserManager
import com.net.common.ui.pay.PayResultEvent
import com.xy.common.ext.debugLog

import e.f.a.o

/**
 * The PayParams held here are copied into every result event, so receivers can match a result to
 * the request that started it.
 */
internal class LIMServiceLocalPay1(private val payParams: PayParams) : ISimplePayListener() {
    override fun onPayCancel(
        webUuid: String?,
        tradeNo: String?,
        errCode: String,
        errMsg: String
    ) {
        super.onPayCancel(webUuid, tradeNo, errCode, errMsg)
        debugLog("onPayCancel", "PayManager")
        get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).post(
            PayResultEvent().apply {
                this.payParams = this@LIMServiceLocalPay1.payParams
                this.status = "-1"
                this.tradeNo = tradeNo
                this.errCode = errCode
                this.errMsg = errMsg
            }
        )
    }

    override fun payError(
        webUuid: String?,
        tradeNo: String?,
        errCode: String?,
        errMsg: String?,
        throwable: Throwable?
    ) {
        super.payError(webUuid, tradeNo, errCode, errMsg, throwable)
        debugLog("payError", "PayManager")
        //支付错误
        get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).post(
            PayResultEvent().apply {
                this.payParams = this@LIMServiceLocalPay1.payParams
                this.status = "0"
                this.tradeNo = tradeNo
                this.errCode = errCode
                this.errMsg = errMsg
            }
        )
    }

    override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
        super.paySuccess(webViewUuid, tradeNo)
        debugLog("paySuccess", "PayManager")
        //支付成功
        o.i("支付成功")
        // Both success events are posted inside the user-info callback, so they go out only when
        // that request calls back. errCode and errMsg are left unset on success.
        UserManager.requestUserInfo { userInfo ->
            get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).post(
                PayResultEvent().apply {
                    this.payParams = this@LIMServiceLocalPay1.payParams
                    this.status = "1"
                    this.tradeNo = tradeNo
                })
            getBoolean(LiveEventBusKey.PAY_SUCCESS).post(true)
        }
    }
}
