/*
 * Shows text on one line, ending in an ellipsis when it is too long, with the font's extra
 * vertical padding removed so the text sits tight in its bounds.
 */
package com.cyvozo.component.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A one-line TextView without the font's extra top and bottom padding. */
open class NoPaddingSingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
        maxLines = 1
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }
}
