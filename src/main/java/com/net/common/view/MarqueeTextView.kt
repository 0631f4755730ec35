/*
 * Single-line text view that scrolls its text as an endless marquee and reports itself as always
 * focused, so the marquee runs without real focus. When isMedium is set, drawing switches the
 * paint to FILL_AND_STROKE with strokeWidth to thicken glyphs; otherwise it restores the paint
 * style and width captured on the first draw. Both setters redraw only when the value changes.
 */
package com.net.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.net.common.R

class MarqueeTextView : AppCompatTextView {
    private var initStyle : Paint.Style?= null
    private var initStrokeWidth : Float?= null
    var strokeWidth: Float = 0.9f
        set(value) {
            if (value == field) return
            field = value
            invalidate()
        }

    var isMedium: Boolean = true
        set(value) {
            if (value == field) return
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.ellipsize = TextUtils.TruncateAt.MARQUEE
        this.isSingleLine = true
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
    }

    override fun onDraw(canvas: Canvas?) {
        // Captured once, before any change below, so the non-medium branch can put the original
        // paint back.
        if (initStyle == null){
            initStyle = paint.style
        }

        if (initStrokeWidth == null){
            initStrokeWidth = paint.strokeWidth
        }

        if (isMedium) {
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.FILL_AND_STROKE
        } else {
            paint.strokeWidth = initStrokeWidth!!
            paint.style = initStyle
        }
        super.onDraw(canvas)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // This constructor reads the styled attributes; the single-argument one keeps the defaults.
        val t = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView, defStyleAttr, 0)
        strokeWidth = t.getFloat(R.styleable.MarqueeTextView_mstrokeWidth, 0.9f)
        // Defaults to false when inflated without the attribute, while the one-argument
        // constructor keeps the field default of true.
        isMedium = t.getBoolean(R.styleable.MarqueeTextView_medium,false)
        t.recycle()

        initView(context)
    }

    override fun isFocused(): Boolean {
        return true
    }
}
