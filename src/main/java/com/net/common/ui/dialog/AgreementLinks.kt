/*
 * Turns the two agreement titles inside a message into tappable spans that open the routes
 * XThemeAgreementManager returns; a title missing from the message stays plain text.
 */
package com.net.common.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cyvozo.manager.XThemeAgreementManager
import com.net.common.ext.navigation
import com.zalrotia.lovevoice.R

/** Shows [message] with its 《用户协议》 and 《隐私政策》 as links (theme colour, no underline) that open those agreements. */
fun TextView.showAgreementLinks(message: String) {
    val builder = SpannableStringBuilder(message)
    builder.link(this, message, "《用户协议》") { XThemeAgreementManager.getUserAgreement()?.navigation() }
    builder.link(this, message, "《隐私政策》") { XThemeAgreementManager.getPrivacyPolicyAgreement()?.navigation() }
    // Without LinkMovementMethod the ClickableSpans get no taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = builder
    // A transparent highlight hides the colour flash when a link is pressed.
    highlightColor = Color.TRANSPARENT
}

private fun SpannableStringBuilder.link(view: TextView, message: String, title: String, onClick: () -> Unit) {
    // Only the first occurrence gets a link. For example, "请阅读《用户协议》" gives a start of 3 and a
    // span from 3 to 9.
    val start = message.indexOf(title)
    if (start < 0) return
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            // updateDrawState runs at draw time, so the theme colour is read from the view's
            // resources each time the span is drawn.
            ds.color = view.resources.getColor(R.color.color_theme)
            ds.isUnderlineText = false
        }
    }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
