package com.net.common.base

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Title text of the first-run and guide screens: drawn in the bold face (the app ships no title
 * font of its own).
 */
@BindingAdapter("aliHuiPuText")
fun setAliHuiPuText(view: TextView, enable: Boolean) {
    if (enable) {
        view.typeface = Typeface.DEFAULT_BOLD
    }
}
