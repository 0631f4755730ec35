/*
 * Builds a title bar in code as a FrameLayout with three parts: a square back button at the start,
 * a single-line title, and a text button at the end. The text button stays hidden until it has
 * text. The look is read once from GlobalTitleBarProvider when the view is created, so style
 * changes made later do not reach bars already built. A back-button click goes to the listener
 * from setLeftClickListener, or else to the hosting activity's onBackPressed.
 */
package com.xy.xframework.titlebar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A title bar: back button on the left, title, optional text button on the right; styled by
 * [GlobalTitleBarProvider]. The back button finishes the activity unless a left click listener
 * is set.
 */
class TitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val backView = ImageView(context)
    private val titleView = TextView(context)
    private val rightView = TextView(context)
    /**
     * This is read when the click happens, so a listener set after construction still takes over
     * the back button.
     */
    private var leftClick: ((View) -> Unit)? = null

    init {
        val style = GlobalTitleBarProvider.titleBarBuilder
        val barHeight = dp(HEIGHT_DP)
        if (style.backgroundColor != 0) setBackgroundColor(ContextCompat.getColor(context, style.backgroundColor))
        val textColor = if (style.titleTextColor != 0) ContextCompat.getColor(context, style.titleTextColor) else Color.BLACK

        backView.scaleType = ImageView.ScaleType.CENTER
        backView.contentDescription = "返回"
        if (style.backIcon != 0) backView.setImageResource(style.backIcon)
        // If no listener is set and the context is not an Activity itself, the click does nothing.
        backView.setOnClickListener { view -> leftClick?.invoke(view) ?: (context as? Activity)?.onBackPressed() }
        addView(backView, LayoutParams(barHeight, barHeight, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(textColor)
        titleView.paint.isFakeBoldText = style.titleTextBold
        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.END
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            style.titleGravity or Gravity.CENTER_VERTICAL).apply {
            // The title has a margin equal to the back button's width on both sides, so the
            // gravity still centres it across the bar and it ellipsizes before it reaches the back
            // button.
            marginStart = barHeight
            marginEnd = barHeight
        })

        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightView.setTextColor(textColor)
        rightView.gravity = Gravity.CENTER
        rightView.setPadding(dp(16), 0, dp(16), 0)
        rightView.visibility = View.GONE
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // The bar is at least as tall as the back button, and the right view's MATCH_PARENT height
        // fills that height.
        minimumHeight = barHeight
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setRightText(text: CharSequence?) {
        rightView.text = text
        rightView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightClickListener(listener: (View) -> Unit) {
        rightView.setOnClickListener(listener)
    }

    fun setLeftClickListener(listener: (View) -> Unit) {
        leftClick = listener
    }

    /**
     * The fraction is dropped, so 16dp at a density of 2.75 gives 44px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        const val HEIGHT_DP = 44
    }
}
