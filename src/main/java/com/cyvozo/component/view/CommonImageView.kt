/*
 * Rounds an image view's corners by clipping it to a rounded outline.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView whose picture is clipped to rounded corners ([setCorners], in px). */
open class CommonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerPx = 0

    fun setCorners(px: Int) {
        cornerPx = px
        // The provider reads cornerPx and the current size each time the outline is asked for;
        // invalidateOutline makes that happen now, and clipping stays off for a zero or negative
        // radius.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerPx.toFloat())
            }
        }
        clipToOutline = px > 0
        invalidateOutline()
    }
}
