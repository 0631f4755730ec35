/*
 * Shape blur view that limits how often a new blur is prepared, while blur passes straight to the
 * base class.
 */
package com.net.common.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

import net.center.blurview.ShapeBlurView

class SimpleShapeBlurView : ShapeBlurView {
    private var lastTime: Long = 0
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun blur(
        bitmapToBlur: Bitmap?, blurredBitmap: Bitmap?) {
        super.blur(bitmapToBlur, blurredBitmap)
    }

    // Limits blurring to at most once per second
    override fun prepare(): Boolean {
        if (super.prepare()) {
            // Only a successful super.prepare() starts a new window; lastTime starts at 0, so the
            // first such call passes, and a call 900 ms later returns false.
            return if (System.currentTimeMillis() - lastTime > 1000) {
                lastTime = System.currentTimeMillis()
                true
            } else {
                false
            }
        }
        return false
    }

}
