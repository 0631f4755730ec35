package com.net.common.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogPrivacyPolicyBinding
import com.net.common.databinding.DialogPrivacyPolicyRemainBinding
import com.net.common.ext.navigation
import com.cyvozo.manager.XThemeAgreementManager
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

    private var clickBtnListener: ClickBtnListener? = null

    fun setClickBtnListener(listener: ClickBtnListener) {
        clickBtnListener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy

    override fun cancelable(): Boolean = false

    override fun initView() {
        val message = getString(R.string.login_service_agreement)
        val builder = SpannableStringBuilder(message)
        builder.link(message, "《用户协议》") { XThemeAgreementManager.getUserAgreement()?.navigation() }
        builder.link(message, "《隐私政策》") { XThemeAgreementManager.getPrivacyPolicyAgreement()?.navigation() }
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = builder
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun initListener() {
        binding.tvAgree.setSingleClick {
            dismissAllowingStateLoss()
            clickBtnListener?.onClickConfirmListener()
        }
        binding.tvRefuse.setSingleClick {
            val remain = RemainDialog()
            remain.clickBtnListener = clickBtnListener
            activity?.let { remain.show(it) }
            dismissAllowingStateLoss()
        }
    }

    private fun SpannableStringBuilder.link(message: String, title: String, onClick: () -> Unit) {
        val start = message.indexOf(title)
        if (start < 0) return
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_theme)
                ds.isUnderlineText = false
            }
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The step after a refusal: agree after all, or leave. */
    class RemainDialog : MBBaseDialog<DialogPrivacyPolicyRemainBinding>() {
        var clickBtnListener: ClickBtnListener? = null

        override fun getLayoutId(): Int = R.layout.dialog_privacy_policy_remain

        override fun cancelable(): Boolean = false

        override fun initListener() {
            binding.tvAgree.setSingleClick {
                dismissAllowingStateLoss()
                clickBtnListener?.onClickConfirmListener()
            }
            binding.tvExit.setSingleClick {
                dismissAllowingStateLoss()
                clickBtnListener?.onClickRefuseListener()
            }
        }
    }
}
