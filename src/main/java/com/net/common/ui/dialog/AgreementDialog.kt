/*
 * Shows a non-cancelable agreement dialog whose text holds two tappable titles, and reports the
 * user's choice through allowClickListener. initView looks up both bracketed titles in a string
 * resource and attaches a span to each that navigates to the user agreement or privacy policy
 * route. initListener wires the disagree, agree and close buttons.
 */
package com.net.common.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogAgreementBinding
import com.net.common.ext.navigation
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick

class AgreementDialog : MBBaseDialog<DialogAgreementBinding>() {
    /**
     * Receives false from disagree and true from agree; the close button dismisses without calling
     * it, so the caller then gets no result at all.
     */
    var allowClickListener: ((allow: Boolean) -> Unit)? = null

    override fun cancelable(): Boolean = false
    override fun getLayoutId(): Int = R.layout.dialog_agreement

    override fun initListener() {
        binding.tvDisagree.setOnClickListener {
            // Disagree reports before dismissing, whereas agree dismisses first and reports
            // afterwards.
            allowClickListener?.invoke(false)
            dismissAllowingStateLoss()
        }
        binding.tvAgree.setSingleClick(1000) {
            dismissAllowingStateLoss()
            allowClickListener?.invoke(true)
        }

        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        val message = context?.resources?.getString(R.string.login_service_agreement)
        // The !! throws if the dialog has no context at this point, so initView must run while it
        // is attached.
        val builder = SpannableStringBuilder(message!!)
        val serviceDeclaration: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                XThemeAgreementManager.getUserAgreement()?.navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置文本颜色
                ds.color = resources.getColor(com.zalrotia.pay.R.color.color_333333)
                //去掉下划线
                ds.isUnderlineText = false
            }
        }

        val privacyDeclaration: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                XThemeAgreementManager.getPrivacyPolicyAgreement()?.navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(com.zalrotia.pay.R.color.color_333333)
                ds.isUnderlineText = false
            }
        }

        // Both titles must appear in the resource text; indexOf returns -1 for a missing one, and
        // setSpan then gets a negative start and throws.
        val startIndex = message.indexOf("《用户协议》")
        val endIndex = message.indexOf("《隐私政策》")
        builder.setSpan(
            serviceDeclaration, startIndex, startIndex + "《用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            privacyDeclaration, endIndex, endIndex + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The LinkMovementMethod assigned next replaces this one; it extends
        // ScrollingMovementMethod, so the text still scrolls while the spans receive taps.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = builder
            // A transparent highlight hides the background that would otherwise flash behind a
            // pressed link.
            highlightColor = Color.TRANSPARENT
        }
    }
}
