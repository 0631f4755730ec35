/*
 * A no-argument function that returns the progress fill drawable, loaded from the bar's resources
 * on each call.
 */
package com.net.common.view

import android.graphics.drawable.Drawable
import com.zalrotia.lovevoice.R

class CusProgressBarDrawableBar(val bar: CusProgressBar) : Function0<Drawable?> {
    override operator fun invoke(): Drawable? {
        return bar.resources.getDrawable(R.drawable.pic_jindutiao)
    }
}
