/*
 * Reads a PayParams object from the "payParams" intent extra as JSON, passes it to
 * PayManager.startSimplePay, and reports the outcome as a PayResultEvent on the
 * KEYBOARD_PAY_RESULT bus key. The activity has no interactive role: initView starts the payment
 * straight away, and each listener callback ends by calling finish(). The status string encodes
 * the outcome: "-1" for cancel, "0" for error and "1" for success. Missing or unparsable params
 * close the activity without posting any event.
 */
package com.net.common.ui.pay

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.pay.ISimplePayListener
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayParams
import com.net.common.base.MBBaseActivity
import com.net.common.base.MBBaseViewModel
import com.net.common.databinding.ActivityPayBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.manager.UserManager
import com.zalrotia.lovevoice.R
import com.xy.common.ext.debugLog
import com.xy.xframework.statusBar.StatusBarUtil

import e.f.a.o

class PayActivity : MBBaseActivity<ActivityPayBinding, MBBaseViewModel>() {

    override fun getPageName(): String {
        return "支付页"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun interceptFinish(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        // initView calls startPay directly, so the payment begins as soon as the view is set up.
        startPay()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_pay
    }

    private fun startPay() {
        // A missing or blank extra becomes null through takeIf, and a parse exception is also
        // caught as null, so both cases reach the same exit branch below.
        var payParams = try {
            intent?.getStringExtra("payParams")?.takeIf { it.isNotBlank() }?.let { payParamStr ->
                JSON.parseObject(
                    payParamStr,
                    object : TypeReference<PayParams>() {})
            }
        } catch (e: Exception) {
            null
        }

        // Closes without posting on KEYBOARD_PAY_RESULT, so subscribers get no event when the
        // params are malformed.
        if (payParams == null) {
            o.i("支付参数错误")
            finish()
            return
        }
        debugLog("startPay", "PayManager")
        // Each callback captures payParams, so every posted event carries the request that
        // produced it.
        PayManager.startSimplePay(payParams,
            object : ISimplePayListener() {
                override fun onPayCancel(
                    webUuid: String?,
                    tradeNo: String?,
                    errCode: String,
                    errMsg: String
                ) {
                    super.onPayCancel(webUuid, tradeNo, errCode, errMsg)
                    debugLog("onPayCancel", "PayManager")
                    get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).post(PayResultEvent().also {
                        it.payParams = payParams
                        // "-1" marks a cancel; errCode and errMsg are non-null in this callback.
                        it.status = "-1"
                        it.tradeNo = tradeNo
                        it.errCode = errCode
                        it.errMsg = errMsg
                    })
                    finish()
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
                    get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).post(PayResultEvent().also {
                        it.payParams = payParams
                        // "0" marks an error; the throwable goes to super only and is not copied
                        // into the event.
                        it.status = "0"
                        it.tradeNo = tradeNo
                        it.errCode = errCode
                        it.errMsg = errMsg
                    })
                    finish()
                }

                override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
                    super.paySuccess(webViewUuid, tradeNo)
                    debugLog("paySuccess", "PayManager")
                    o.i("支付成功")
                    // Success events are posted only from inside the requestUserInfo callback, so
                    // the activity stays open until that callback runs.
                    UserManager.requestUserInfo { status ->
                        getBoolean(LiveEventBusKey.PAY_SUCCESS).post(true)
                        get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).post(PayResultEvent().also {
                            it.payParams = payParams
                            // "1" marks success; errCode and errMsg stay null in this event.
                            it.status = "1"
                            it.tradeNo = tradeNo
                        })
                        finish()
                    }
                }
            })
    }
}
