/*
 * Builds the login agreement dialog. It inflates dialog_agreement into a Dialog styled
 * BaseCustomDialog, makes two bracketed titles in the agreement text clickable, and routes the
 * agree and refuse buttons to the caller's callback. The dialog comes back unshown, so the caller
 * must call show().
 */
package com.net.common.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.zalrotia.lovevoice.R
import com.xy.xframework.extensions.setSingleClick

object DialogUtil {

    /**
     * 登录提示弹框
     */
    fun showLoginTipsDialog(
        context: Context,
        agree: (Boolean) -> Unit
    ): Dialog {
        val dialog = Dialog(context, R.style.BaseCustomDialog)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null, false)
        dialog.setContentView(contentView)
        // The width is written into the window's current attributes object to stretch the dialog
        // across the screen width.
        val window: Window? = dialog.window
        //获取对话框当前的参数值
        val p: WindowManager.LayoutParams? = window?.attributes
        // 设置宽度
        p?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val btnAgree: TextView = contentView.findViewById(R.id.btnAgree)
        val btnRefuse: TextView = contentView.findViewById(R.id.btnRefuse)
        val ivClose: ImageView = contentView.findViewById(R.id.ivClose)
        val tvContent: TextView = contentView.findViewById(R.id.tvContent)

        val content = context.resources.getString(R.string.login_service_agreement)
        val spannableString = SpannableStringBuilder(content)
        val privacyAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        // The login_service_agreement string must contain both bracketed titles. Otherwise indexOf
        // returns -1 and setSpan fails on the negative start.
        val privacyAgreementStartIndex: Int = content.indexOf("《用户协议》", 0, false)
        val userAgreementStartIndex: Int = content.indexOf("《隐私政策》", 0, false)
        // Each span covers its bracketed title exactly: each title is six characters, so a match
        // at index 10 spans 10 to 16. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        spannableString.setSpan(
            privacyAgreementSpan,
            privacyAgreementStartIndex,
            privacyAgreementStartIndex + "《用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            userAgreementSpan,
            userAgreementStartIndex,
            userAgreementStartIndex + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // LinkMovementMethod, assigned last, is the one in effect and is what routes taps on the
        // text to the ClickableSpans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = spannableString
        // A transparent highlight hides the background normally drawn on a tapped link.
        tvContent.highlightColor = Color.TRANSPARENT


        // The dialog is dismissed before the callback receives true; refuse does the same with
        // false.
        btnAgree.setSingleClick(1000) {
            dialog.dismiss()
            agree.invoke(true)
        }
        btnRefuse.setSingleClick {
            dialog.dismiss()
            agree.invoke(false)
        }
        // Closing only dismisses; agree is not called, so the caller gets neither answer.
        ivClose.setSingleClick {
            dialog.dismiss()
        }
        return dialog
    }

}
