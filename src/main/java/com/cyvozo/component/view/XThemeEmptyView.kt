/*
 * Shows a centred empty-state message as a larger dark title over a smaller grey explanation line.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/** The empty state of a list: a title and a line of explanation, centred; a null part is hidden. */
open class XThemeEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        textSize = 16f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
    }
    private val contentView = TextView(context).apply {
        textSize = 13f
        setTextColor(Color.parseColor("#999999"))
        gravity = Gravity.CENTER
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(titleView)
        addView(contentView)
        // Starts with both lines hidden until setTitleAndContent gives them text.
        setTitleAndContent(null, null)
    }

    fun setTitleAndContent(title: String?, content: String?) {
        titleView.text = title
        // Each line is visible only when its text is non-empty, so null or an empty string hides
        // it and the other line keeps the centre.
        titleView.isVisible = !title.isNullOrEmpty()
        contentView.text = content
        contentView.isVisible = !content.isNullOrEmpty()
    }
}
