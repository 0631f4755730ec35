/*
 * Runs a two-step consent flow. The main dialog either reports the agreement or hands off to a
 * nested RemainDialog. The one listener set on the main dialog is copied into the remain dialog,
 * so both steps report to the same caller. Each button dismisses its own dialog before it calls
 * the listener.
 */
package com.net.common.ui.dialog

import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogPrivacyPolicyBinding
import com.net.common.databinding.DialogPrivacyPolicyRemainBinding
import com.xy.xframework.extensions.setSingleClick

/**
 * The first-run privacy consent. Agree reports [ClickBtnListener.onClickConfirmListener]; refuse
 * first shows the remain step (dialog_privacy_policy_remain), where the user may still agree or
 * leave, which reports [ClickBtnListener.onClickRefuseListener].
 */
class PrivacyPolicyDialog : MBBaseDialog<DialogPrivacyPolicyBinding>() {

    companion object {
        fun newInstance(): PrivacyPolicyDialog = PrivacyPolicyDialog()
    }

    /** The user's answer to the privacy policy. */
    interface ClickBtnListener {
        fun onClickConfirmListener()
        fun onClickRefuseListener()
    }

    /**
     * Null until setClickBtnListener is called. Until then, the buttons still close the dialogs
     * but report nothing.
     */
    private var clickBtnListener: ClickBtnListener? = null

    fun setClickBtnListener(listener: ClickBtnListener) {
        clickBtnListener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy

    /**
     * Returns false so the base dialog is built as not cancelable, leaving the buttons as the way
     * out.
     */
    override fun cancelable(): Boolean = false

    override fun initView() {
        binding.tvContent.showAgreementLinks(getString(R.string.login_service_agreement))
    }

    override fun initListener() {
        binding.tvAgree.setSingleClick {
            // The dialog is dismissed before the confirm callback runs, so the callback never sees
            // it still showing.
            dismissAllowingStateLoss()
            clickBtnListener?.onClickConfirmListener()
        }
        binding.tvRefuse.setSingleClick {
            // The listener is copied before show so the remain step reports to the same caller.
            val remain = RemainDialog()
            remain.clickBtnListener = clickBtnListener
            // The remain dialog is shown while this one still has its activity. If there is no
            // activity, the remain step is skipped and nothing is reported.
            activity?.let { remain.show(it) }
            dismissAllowingStateLoss()
        }
    }


    /** The step after a refusal: agree after all, or leave. */
    class RemainDialog : MBBaseDialog<DialogPrivacyPolicyRemainBinding>() {
        /**
         * Set by PrivacyPolicyDialog just before show and held only in this instance.
         */
        var clickBtnListener: ClickBtnListener? = null

        override fun getLayoutId(): Int = R.layout.dialog_privacy_policy_remain

        override fun cancelable(): Boolean = false

        override fun initListener() {
            binding.tvAgree.setSingleClick {
                dismissAllowingStateLoss()
                clickBtnListener?.onClickConfirmListener()
            }
            // Leaving is the only path that reports a refusal. The first dialog's refuse button
            // only leads here.
            binding.tvExit.setSingleClick {
                dismissAllowingStateLoss()
                clickBtnListener?.onClickRefuseListener()
            }
        }
    }
}
