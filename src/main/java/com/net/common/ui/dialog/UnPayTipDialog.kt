/*
 * A non-cancelable dialog that shows an unpaid order, passed as a Parcelable, and counts down the
 * seconds left on it. initView reads the bean and closes at once if no time remains. Otherwise it
 * fills the price and text views, animates the pay button and starts a countdown bound to
 * lifecycleScope. The pay button dismisses the dialog, then starts a payment through PayManager.
 * block receives false on cancel or error, and true once a successful payment has refreshed the
 * user info or when the countdown ends.
 */
package com.net.common.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalrotia.lovevoice.R
import com.zalrotia.pay.ISimplePayListener
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayParams
import com.net.common.base.MBBaseDialog
import com.net.common.bean.UnPayOrderBean
import com.net.common.databinding.DialogUnpayTipBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.manager.UserManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.TrackUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.setSingleClick

class UnPayTipDialog : MBBaseDialog<DialogUnpayTipBinding>() {

    companion object {

        fun newInstance(bean: UnPayOrderBean?): UnPayTipDialog {
            val bundle = Bundle()
            bundle.putParcelable("UnPayOrderBean", bean)
            val unPayTipDialog = UnPayTipDialog()
            unPayTipDialog.arguments = bundle
            return unPayTipDialog
        }
    }

    var block: ((Boolean) -> Unit)? = null
    var bean: UnPayOrderBean? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_unpay_tip
    }

    override fun initView() {
        super.initView()
        bean = arguments?.getParcelable("UnPayOrderBean")
        // A missing bean or countDown counts as zero, which closes the dialog before any view is
        // filled, the timer is started or the show is tracked.
        val countDown = bean?.countDown ?: 0L
        if (countDown <= 0L) {
            dismissAllowingStateLoss()
            return
        }
        // countDown is in seconds: for 3725, ss is 62 minutes, hs is 1, ms is 2 and s is 5. Hours
        // wrap at 24, so 90000 seconds shows hour 1.
        val ss = countDown / 60
        val hs = ss / 60 % 24
        val ms = ss % 60
        val s = countDown % 60
        // The hour field and its colon are hidden whenever the wrapped hour is zero, which leaves
        // a minutes and seconds display.
        binding.tvHour.visibility = if (hs > 0L) View.VISIBLE else View.GONE
        binding.tvColon1.visibility = if (hs > 0L) View.VISIBLE else View.GONE
        binding.tvHour.text = TimeUtil.fixNum(hs)
        binding.minuteText.text = TimeUtil.fixNum(ms)
        binding.secondText.text = TimeUtil.fixNum(s)
        binding.noteText.text = bean?.name
        binding.tipText.text = bean?.description
        binding.amountText.text = bean?.salePrice
        // Falls back to 100 when the bean has no marketPrice.
        binding.strikeText.text = "原价${bean?.marketPrice ?: 100}元"
        AnimatorUtil.scaleAnimForever(binding.btn1, 1f, 1.1f, 1f, 800).start()
        // Each tick repeats the formatting above with the remaining seconds. The scope ties the
        // timer to the dialog's lifecycle, and the finish lambda reports true and closes the
        // dialog.
        TimeUtil.countDown(
            countDown,
            { leftTime ->
                val ss1 = leftTime / 60
                val hs1 = ss1 / 60
                val ds = hs1 / 24
                val hs2 = hs1 % 24
                val ms2 = ss1 % 60
                val s2 = leftTime % 60
                binding.tvHour.visibility = if (hs2 > 0L) View.VISIBLE else View.GONE
                binding.tvColon1.visibility = if (hs2 > 0L) View.VISIBLE else View.GONE
                binding.tvHour.text = TimeUtil.fixNum(hs2)
                binding.minuteText.text = TimeUtil.fixNum(ms2)
                binding.secondText.text = TimeUtil.fixNum(s2)
            }, {
                block?.invoke(true)
                dismissAllowingStateLoss()
            }, lifecycleScope
        )
        TrackUtil.vipShow(bean?.salePrice, bean?.id, bean?.memberDataPackId, "3", "13")
    }

    override fun initListener() {
        binding.btn2.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btn1.setSingleClick {
            // The dialog is dismissed before payment starts, so the result reaches the caller only
            // through block and not through this dialog's views.
            dismissAllowingStateLoss()
            TrackUtil.payClick(
                bean?.id, bean?.memberDataPackId, "3",
                bean?.salePrice, bean?.name
            )
            val payParams = PayParams()
            payParams.productId = bean?.id
            payParams.businessType = 1
            payParams.payType = bean?.payType
            payParams.autoRenewFlag = bean?.memberRenewFlag
            payParams.amount = bean?.salePrice
            payParams.productNum = 1
            PayManager.startSimplePay(payParams, object : ISimplePayListener() {
                override fun onPayCancel(
                    webUuid: String?,
                    tradeNo: String?,
                    errCode: String,
                    errMsg: String
                ) {
                    super.onPayCancel(webUuid, tradeNo, errCode, errMsg)
                    block?.invoke(false)
                }

                override fun payError(
                    webUuid: String?,
                    tradeNo: String?,
                    errCode: String?,
                    errMsg: String?,
                    throwable: Throwable?
                ) {
                    super.payError(webUuid, tradeNo, errCode, errMsg, throwable)
                    block?.invoke(false)
                }

                override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
                    super.paySuccess(webViewUuid, tradeNo)
                    // User info is requested again first; the PAY_SUCCESS event and the true
                    // result are sent only from its callback.
                    UserManager.requestUserInfo {
                        getBoolean(LiveEventBusKey.PAY_SUCCESS).post(true)
                        block?.invoke(true)
                    }
                }
            })
        }
    }

    fun setBtnCallBack(block: (Boolean) -> Unit): UnPayTipDialog {
        this.block = block
        return this
    }

    override fun cancelable(): Boolean {
        return false
    }
}
