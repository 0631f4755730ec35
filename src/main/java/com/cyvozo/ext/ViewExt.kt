package com.cyvozo.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout

/** Clips the view to a rectangle with corners of [radiusPx]. */
fun View.setRoundCorner(radiusPx: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }
    clipToOutline = true
}

// Each params helper is called both as a property and as a get-function; the property carries
// its own JVM name so the two don't clash.

/** The layout params when the parent is a ConstraintLayout, else null. */
val View.constraintLayoutLayoutParams: ConstraintLayout.LayoutParams?
    @JvmName("constraintLayoutLayoutParamsOf") get() = layoutParams as? ConstraintLayout.LayoutParams

fun View.getConstraintLayoutLayoutParams(): ConstraintLayout.LayoutParams? = constraintLayoutLayoutParams

/** The layout params when they carry margins, else null. */
val View.marginLayoutParams: ViewGroup.MarginLayoutParams?
    @JvmName("marginLayoutParamsOf") get() = layoutParams as? ViewGroup.MarginLayoutParams

fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams? = marginLayoutParams

/** The layout params when the parent is a FlexboxLayout, else null. */
val View.flexboxLayoutParams: FlexboxLayout.LayoutParams?
    @JvmName("flexboxLayoutParamsOf") get() = layoutParams as? FlexboxLayout.LayoutParams

fun View.getFlexboxLayoutParams(): FlexboxLayout.LayoutParams? = flexboxLayoutParams

fun View.layoutHeight(px: Int) {
    val params = layoutParams ?: return
    params.height = px
    layoutParams = params
}

fun View.marginBottom(px: Int) {
    val params = marginLayoutParams ?: return
    params.bottomMargin = px
    layoutParams = params
}

fun View.paddingLeft(px: Int) = setPadding(px, paddingTop, paddingRight, paddingBottom)

fun View.paddingRight(px: Int) = setPadding(paddingLeft, paddingTop, px, paddingBottom)

/** The view's centre on the screen: [0] x, [1] y. */
val View.centerLocation: IntArray
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        location[0] += width / 2
        location[1] += height / 2
        return location
    }
