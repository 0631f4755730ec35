/*
 * Function object that loads a fixed drawable from the given bar's resources on each invoke, with
 * no caching.
 */
package com.net.common.view

import android.graphics.drawable.Drawable
import com.zalrotia.lovevoice.R

class CusProgressBar2MDrawableBarBg(private val bar: CusProgressBar2) :
    () -> Drawable? {
    override fun invoke(): Drawable? {
        return this.bar.resources.getDrawable(R.drawable.pic_jindutiao_bg2)
    }
}
