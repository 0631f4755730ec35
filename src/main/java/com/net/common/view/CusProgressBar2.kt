package com.net.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/** A progress bar in the second look: the track (pic_jindutiao_bg2) with the fill (pic_jindutiao2) over the part done. */
class CusProgressBar2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val barBg by lazy(CusProgressBar2MDrawableBarBg(this))

    private val bar by lazy(CusProgressBar2MDrawableBar(this))

    /** Progress, 0..100. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        barBg?.setBounds(0, 0, width, height)
        barBg?.draw(canvas)
        val filled = width * progress / 100
        if (filled <= 0) return
        // The fill drawn over the whole track and clipped to the done part.
        canvas.save()
        canvas.clipRect(0, 0, filled, height)
        bar?.setBounds(0, 0, width, height)
        bar?.draw(canvas)
        canvas.restore()
    }
}
