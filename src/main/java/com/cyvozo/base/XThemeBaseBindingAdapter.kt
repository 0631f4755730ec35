package com.cyvozo.base

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvozo.util.ColorUtil
import com.xy.xframework.statusBar.StatusBarUtil

/** True: the view's top margin is the status bar's height, so it starts below the status bar. */
@BindingAdapter("statueBarMarginTop")
fun setStatueBarMarginTop(view: View, enable: Boolean) {
    if (!enable) return
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = StatusBarUtil.getStatusBarHeight(view.context)
    view.layoutParams = params
}

/** True: the view's top padding is the status bar's height. */
@BindingAdapter("statueBarPaddingTop")
fun setStatueBarPaddingTop(view: View, enable: Boolean) {
    if (enable) view.setPadding(view.paddingLeft, StatusBarUtil.getStatusBarHeight(view.context), view.paddingRight, view.paddingBottom)
}

/** Bold drawn by the paint, for fonts without a bold face. */
@BindingAdapter("fakeBoldText")
fun setFakeBoldText(view: TextView, enable: Boolean) {
    view.paint.isFakeBoldText = enable
    view.invalidate()
}

/** The DIN Pro bold digits font. */
@BindingAdapter("dinProTextView")
fun setDINProTextView(view: TextView, enable: Boolean) {
    if (enable) view.typeface = Typeface.createFromAsset(view.context.assets, "fonts/DINPro-Bold.otf")
}

/** The sans-serif bold face (Alibaba Sans where the system has it). */
@BindingAdapter("aliSansBoldText")
fun setAliSansBoldText(view: TextView, enable: Boolean) {
    if (enable) view.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
}

/** Shows [html] (e.g. with `<font color=...>` parts) as styled text. */
@JvmName("setHtmlTextOf")
fun setHtmlText(view: TextView, html: String?) = view.setHtmlText(html)

fun TextView.setHtmlText(html: String?) {
    text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Sets the view's background from [url]: a colour ("#RRGGBB") at once, a picture once it is
 * fetched; null or blank keeps the background.
 */
@JvmName("loadBgDrawableOf")
fun loadBgDrawable(view: View, url: String?) = view.loadBgDrawable(url)

fun View.loadBgDrawable(url: String?) {
    if (url.isNullOrBlank()) return
    if (url.startsWith("#")) {
        background = ColorDrawable(ColorUtil.parseColor(url))
        return
    }
    Glide.with(this).load(url).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    })
}

/** Shows the picture at [path] (a file path or an address). */
fun ImageView.load(path: String?) {
    Glide.with(this).load(path).into(this)
}
