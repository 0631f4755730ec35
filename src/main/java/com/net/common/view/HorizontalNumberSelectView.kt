/*
 * A horizontal ruler-style picker for whole numbers from 0 to 100. Dragging moves a fractional
 * selection, and onDraw scrolls 101 dots by that selection under a fixed marker circle and
 * drawable at the center. On release the selection animates to the nearest multiple of 5, and
 * onValueSelected is called only if the final position differs from where the drag began. Whenever
 * the drawn integer changes, onDraw reports it through onValueChange to onValueChangeing. Setting
 * value from code clamps it and posts updateValue, which floors it to a multiple of 5 and redraws.
 */
package com.net.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator

import com.bumptech.glide.Glide
import com.zalrotia.lovevoice.R
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.withContextMain
import com.cyvozo.util.ColorUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.extensions.spToPx
import com.xy.xframework.extensions.appContext

import kotlinx.coroutines.GlobalScope

import kotlin.math.abs

class HorizontalNumberSelectView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var value = 0
        set(value) {
            // Clamps to 0..100, so 150 becomes 100 and -3 becomes 0; the redraw is posted, so it
            // runs later on the UI thread.
            val temp = when {
                value < 0 -> 0
                value > 100 -> 100
                else -> value
            }
            field = temp
            post { updateValue() }
        }

    /**
     * cv starts at -1, so the first draw always reports; later calls report only when the integer
     * part changes, and listener exceptions are caught and printed.
     */
    private fun onValueChange(v: Int) {
        if (v == cv) return
        cv = v
        try {
            onValueChangeing?.invoke(v)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drawn in a 16dp by 12dp box at the bottom center; setCenterDrawableUrl can replace it.
     */
    var drawable: Drawable? = context.getDrawable(R.drawable.lim_ic_follow)

    private var colorTheme = Color.parseColor("#7161FF")
    private var colorLeft = Color.parseColor("#C3C4FF")

    private val paintTheme: Paint by lazy { Paint().apply { color = colorTheme;isAntiAlias = true } }
    private val paintLeft: Paint by lazy { Paint().apply { color = colorLeft;isAntiAlias = true } }
    private val mTypeface: Typeface by lazy { Typeface.createFromAsset(context.assets, "fonts/DINPro-Bold.otf") }
    private val paintLeftText: TextPaint by lazy { TextPaint().apply { color = colorLeft;isAntiAlias = true;textSize = spToPx(18f);typeface = mTypeface } }
    val dp2 by lazy { dpToPx(2f) }
    val dp7 by lazy { dpToPx(7f) }
    val dp8 by lazy { dpToPx(8f) }
    val dp9 by lazy { dpToPx(9f) }
    val dp12 by lazy { dpToPx(12f) }
    val dp13 by lazy { dpToPx(13f) }
    val dp16 by lazy { dpToPx(16f) }
    val dp21 by lazy { dpToPx(21f) }
    /**
     * Vertical center shared by every dot and the marker circle.
     */
    val ccy by lazy { dpToPx(35f) }
    private val mRectF = RectF()

    /**
     * With 0, labels sit above every fifth dot and scroll with them; with any other value no dot
     * labels are drawn, and with 1 two fixed labels show the selection plus and minus 5.
     */
    var uiMode = 1

    private var downX = 0f
    private var downSelectValue = 0f
    /**
     * Fractional ruler position in units, kept within 0..100 by the drag and snap logic.
     */
    private var selectValue = 0f

    /**
     * Each 10dp of finger travel moves the selection by one unit.
     */
    private var scaleScl = 10f
    var onValueChangeing: ((Int) -> Unit)? = null
    var onValueSelected: ((Int) -> Unit)? = null
    private var callEndFlag = false

    /**
     * Last integer passed to onValueChangeing.
     */
    var cv = -1

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        var vw = width
        var vh = height
        var centerX = vw / 2f
        canvas.save()
        // Dot i lands at centerX + (i - selectValue) * 16dp, so a selectValue of 12.5 puts dot 12
        // 8dp left of center.
        val s = selectValue * dp16
        var px = -s
        var py = 0f
        canvas.translate(px, py)
        for (i in 0..100) {
            val x = centerX + i * dp16
            if (i % 5 == 0) {
                if (uiMode == 0) {
                    val temp = "$i"
                    val measureText = paintLeftText.measureText(temp)
                    // The baseline at |ascent| - 2dp places the tops of the glyphs near the top
                    // edge of the view.
                    canvas.drawText(temp, x - measureText / 2, abs(paintLeftText.fontMetrics.ascent) - dp2, paintLeftText)
                }
                canvas.drawCircle(x, ccy, dp13 / 2, paintLeft)
            } else {
                canvas.drawCircle(x, ccy, dp7 / 2, paintLeft)
            }
        }
        canvas.restore()
        if (uiMode == 1) {
            // Runs twice, with i = 5 and then -5, drawing labels at fixed spots five steps right
            // and left of center; numbers outside 0..100 are skipped.
            var i = 5
            for (j in 0..1) {
                val x = centerX + i * dp16
                val temp = selectValue.toInt() + i
                if (temp <= 100 && temp >= 0) {
                    val str = "$temp"
                    val measureText = paintLeftText.measureText(str)
                    canvas.drawText(str, x - measureText / 2, abs(paintLeftText.fontMetrics.ascent) - dp2, paintLeftText)
                }
                i *= -1
            }
        }
        // Reporting from onDraw means every drag or animation frame that crosses an integer
        // notifies onValueChangeing.
        onValueChange(selectValue.toInt())
        // roundOut widens the float box to whole pixels before it becomes the drawable bounds.
        mRectF.set(centerX - dp8, vh - dp12, centerX + dp8, vh - 0f)
        drawable?.let {
            it.bounds = mRectF.let { rect -> Rect().apply { rect.roundOut(this) } }
        }
        drawable?.draw(canvas)
        // Drawn last so the marker covers the dot under the center.
        canvas.drawCircle(centerX, ccy, dp21 / 2f, paintTheme)
    }

    private var mValueAnimator: ValueAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Listeners are removed before cancel, so an interrupted snap does not call
                // onValueSelected.
                mValueAnimator?.removeAllUpdateListeners()
                mValueAnimator?.removeAllListeners()
                mValueAnimator?.cancel()
                downX = event.x
                downSelectValue = selectValue
                callEndFlag = true
            }
            MotionEvent.ACTION_MOVE -> {

                var x = event.x
                // Moving the finger left raises the value. For example, 30dp left from a start of
                // 20 gives 23, and the result is clamped to 0..100.
                if (x < downX) {
                    val f = downSelectValue + abs(x - downX).pxToDp() / scaleScl
                    selectValue = if (f > 100) 100f else f
                } else {
                    val f = downSelectValue - abs(x - downX).pxToDp() / scaleScl
                    selectValue = if (f < 0) 0f else f
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // snap to the nearest multiple of 5
                var sv = selectValue
                // For 12.7 the remainder is 2.7 > 2.5, giving 15; for 12.3 it gives 10, and a
                // remainder of exactly 2.5 rounds down. Adding 0.1 before truncating keeps a float
                // result such as 14.9999 from dropping to 14.
                sv %= 5
                sv = if (sv > 2.5f) {
                    selectValue - sv + 5
                } else {
                    selectValue - sv
                }
                sv += 0.1f
                sv = sv.toInt().toFloat()


                // Already on a multiple of 5, so no animation is needed, and the listener is
                // called only if the drag changed the value.
                if (selectValue == sv) {
                    if (!(downSelectValue == selectValue)) {
                        try {
                            onValueSelected?.invoke(selectValue.toInt())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    mValueAnimator?.removeAllUpdateListeners()
                    mValueAnimator?.removeAllListeners()
                    mValueAnimator?.cancel()
                    mValueAnimator = ValueAnimator.ofFloat(selectValue, sv)
                    mValueAnimator?.interpolator = AccelerateInterpolator()
                    mValueAnimator?.addUpdateListener {
                        selectValue = it.animatedValue as Float
                        invalidate()
                    }
                    mValueAnimator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // The animator ends on sv, so this reports the snapped value when it
                            // differs from the value at touch-down.
                            if (!(downSelectValue == selectValue)) {
                                try {
                                    onValueSelected?.invoke(selectValue.toInt())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                    // The duration is 100ms plus 70ms for each whole unit of distance, so snapping
                    // 12.7 to 15 (distance 2.3) takes 240ms.
                    mValueAnimator?.duration = 100 + abs(sv - selectValue).toInt() * 70L

                    mValueAnimator?.start()
                }


            }
            else -> {

            }
        }
        return true
    }

    private fun updateValue() {
        // Integer division floors the value, so 37 shows as 35. onValueSelected is not called
        // here, but the next draw still reports through onValueChangeing.
        selectValue = ((value / 5) * 5).toFloat()
        invalidate()
    }

    /**
     * A blank url restores the default drawable at once. Otherwise Glide loads the image with a
     * blocking get on an IO coroutine, and the redraw is posted once the code is back on the main
     * thread.
     */
    fun setCenterDrawableUrl(url: String?) {
        if (url.isNullOrBlank()) {
            drawable = appContext.getDrawable(R.drawable.lim_ic_follow)
            postInvalidate()
        } else {
            GlobalScope.launchIOCatch {
                drawable = Glide.with(context)
                        .asDrawable()
                        .load(url)
                        .submit().get()
                withContextMain {
                    postInvalidate()
                }
            }

        }
    }

    /**
     * Updates the dot paint and the label paint together so dots and numbers keep the same color.
     */
    fun setColorLeft(color: String?) {
        colorLeft = ColorUtil.parseColor(color, "#C3C4FF")
        paintLeft.color = colorLeft
        paintLeftText.color = colorLeft
        postInvalidate()
    }

    /**
     * Affects only the center marker circle.
     */
    fun setColorTheme(color: String?) {
        colorTheme = ColorUtil.parseColor(color, "#7161FF")
        paintTheme.color = colorTheme
        postInvalidate()
    }
}
