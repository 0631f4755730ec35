/*
 * Dims the whole view with bgColor, draws a frame drawable around a target rectangle grown by 6dp
 * on each side, then erases a rounded rectangle at the target with a CLEAR paint so content
 * beneath shows through. updateValue supplies the target and its corner radius.
 */
package com.net.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.zalrotia.lovevoice.R
import com.xy.xframework.extensions.dpToPx

class HighLightView : View {

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    private var mRectF = RectF()
    private var mRectF2 = RectF()
    private var round = 8f.dpToPx()
    private var dp6 = 6f.dpToPx()
    var bgColor = Color.parseColor("#99000000")

    private val mPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // setLayerType resolves to the view, not the Paint, so the view switches to a software
            // layer when mPaint is first read in onDraw.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }
    var drawable: Drawable? = context.getDrawable(R.drawable.shape_stroke_cccccc_14)

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        canvas.drawColor(bgColor)
        mRectF2.set(mRectF)
        // Negative insets grow the rectangle: 100..200 becomes 94..206 if dp6 is 6px.
        mRectF2.inset(-dp6, -dp6)
        drawable?.bounds = Rect().apply { mRectF2.roundOut(this) }
        drawable?.draw(canvas)
        canvas.drawRoundRect(mRectF, round, round, mPaint)
    }

    fun updateValue(r: RectF, rd: Float) {
        mRectF.set(r)
        round = rd
        invalidate()
    }
}
