/*
 * Function object that, on every invoke, loads one fixed drawable resource through the given bar's
 * resources.
 */
package com.net.common.view

import android.graphics.drawable.Drawable
import com.zalrotia.lovevoice.R

class CusProgressBar2MDrawableBar(private val bar: CusProgressBar2) :
    () -> Drawable? {
    override fun invoke(): Drawable? {
        return this.bar.resources.getDrawable(R.drawable.pic_jindutiao2)
    }
}
