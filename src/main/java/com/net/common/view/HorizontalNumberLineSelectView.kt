/*
 * A horizontal ruler lets the user pick an integer from 0 to 100 by dragging. onTouchEvent turns
 * finger movement into the fractional selectValue, and onDraw shifts ticks 0..100 so that
 * selectValue sits under a fixed centre line and icon. On release the value eases to the nearest
 * integer and onValueSelected fires; onValueChangeing fires from onDraw each time the integer part
 * changes. The value setter puts selectValue straight there without any touch callback.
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
import com.xy.xframework.extensions.appContext
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.extensions.spToPx

import kotlinx.coroutines.GlobalScope
import kotlin.math.abs

class HorizontalNumberLineSelectView : View {

    /**
     * Only calls onValueChangeing when the integer differs from the cached cv. Exceptions from the
     * callback are printed, not passed on, so drawing goes on.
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

    private var callEndFlag = false
    /**
     * Clamps input to 0..100, so 150 becomes 100 and -3 becomes 0. The redraw is posted to the
     * view's message queue rather than run in the setter.
     */
    var value: Int = 0
        set(v) {
            var nv = v
            if (v < 0) nv = 0
            else if (v > 100) nv = 100
            field = nv
            post {
                updateValue()
            }
        }
    var onValueSelected: ((value: Int) -> Unit)? = null
    var onValueChangeing: ((value: Int) -> Unit)? = null
    /**
     * The centre icon, drawn at the bottom middle of the view; setCenterDrawableUrl can replace
     * it.
     */
    var drawable: Drawable? = context.getDrawable(R.drawable.lim_ic_follow)
    private var downX: Float = 0.0F //按下位置
    /**
     * Value at ACTION_DOWN. Dragging measures from here, and release compares against it to decide
     * whether a selection happened.
     */
    private var downSelectValue = 0f //按下位置value
    /**
     * Fractional position that drawing uses, kept within 0..100 by touch and the value setter.
     */
    private var selectValue = 0f
    private var mValueAnimator: ValueAnimator? = null
    var colorTheme: Int = Color.parseColor("#7161FF")
    var colorLeft: Int = Color.parseColor("#C3C4FF")
    val mTypeface: Typeface by lazy { Typeface.createFromAsset(context.assets, "fonts/DINPro-Bold.otf") }
    private val paintTheme: Paint by lazy {
        Paint().apply {
            color = colorTheme
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }
    private val paintLeft: Paint by lazy {
        Paint().apply {
            color = colorLeft
            strokeWidth = dp2
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }
    private val paintLeftText: TextPaint by lazy {
        TextPaint().apply {
            color = colorLeft
            isAntiAlias = true
            textSize = 18f.spToPx().toFloat()
            typeface = mTypeface
        }
    }
    val dp2: Float by lazy { 2f.dpToPx().toFloat() }
    val dp4: Float by lazy { 4f.dpToPx().toFloat() }
    val dp6: Float by lazy { 6f.dpToPx().toFloat() }
    val dp7: Float by lazy { 7f.dpToPx().toFloat() }
    val dp8: Float by lazy { 8f.dpToPx().toFloat() }
    val dp9: Float by lazy { 9f.dpToPx().toFloat() }
    val dp12: Float by lazy { 12f.dpToPx().toFloat() }
    val dp13: Float by lazy { 13f.dpToPx().toFloat() }
    val dp16: Float by lazy { 16f.dpToPx().toFloat() }
    val dp18: Float by lazy { 18f.dpToPx().toFloat() }
    val dp21: Float by lazy { 21f.dpToPx().toFloat() }
    val dp30: Float by lazy { 30f.dpToPx().toFloat() }
    private val mRectF = RectF()
    var uiMode: Int = 1
    /**
     * Dp of finger travel per unit: 10 dp of drag changes selectValue by 1.0, which slides the
     * ruler 16 dp.
     */
    private var scaleScl = 10f
    /**
     * Starts at -1, below any reachable value, so the first onDraw always reports a change.
     */
    var cv = -1

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)

    private fun updateValue() {
        // Dividing an Int by 1 leaves it unchanged, so this just converts value to Float; any
        // earlier fractional drag position is dropped.
        selectValue = value / 1 * 1.0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        var cx = width.toFloat()
        var cy = height.toFloat()
        val mx = cx / 2f
        // Tick i is laid out at mx + i*dp16, so shifting by -selectValue*dp16 brings tick
        // selectValue to the centre; for 37.5 the ruler moves 600 dp left.
        val left = -selectValue * dp16
        canvas.save()
        canvas.translate(left, 0F)

        // height/2 is integer division; ticks start 13 dp above the vertical middle.
        val mYTop = height / 2 - dp13
        for (i in 0..100) {
            val rx = mx + i * dp16
            // Every fifth tick is a major one, 30 dp long and 6 dp wide. In mode 0 it also gets a
            // number that scrolls with the ruler.
            if (i % 5 == 0) {
                if (uiMode == 0) {
                    val itext = i.toString()
                    // A baseline of |ascent| - dp2 puts the top of the digits about 2 dp above the
                    // view's top edge.
                    canvas.drawText(
                        itext,
                        rx - paintLeftText.measureText(itext) / 2,
                        abs(paintLeftText.fontMetrics.ascent) - dp2,
                        paintLeftText
                    )
                }
                // strokeWidth is set before each line because major and minor ticks share
                // paintLeft.
                paintLeft.strokeWidth = dp6
                canvas.drawLine(rx, mYTop, rx, mYTop + dp30, paintLeft)
            } else {
                paintLeft.strokeWidth = dp4
                canvas.drawLine(rx, mYTop, rx, mYTop + dp12, paintLeft)
            }
        }
        // Undoes the translation, so the labels, icon and centre line below use fixed view
        // coordinates.
        canvas.restore()

        // In mode 1 two labels stay fixed at mx+5*dp16 and mx-5*dp16 and show the current integer
        // plus and minus 5. At 98, only "93" is drawn, because 103 is past 100.
        if (uiMode == 1) {
            var mul = 5
            for (i in 0..1) {
                cx = mx + mul * dp16
                val cs = selectValue.toInt() + mul
                if (cs <= 100 && cs >= 0) {
                    val itext = cs.toString()
                    canvas.drawText(
                        itext,
                        cx - paintLeftText.measureText(itext) / 2,
                        abs(paintLeftText.fontMetrics.ascent) - dp2,
                        paintLeftText
                    )
                }
                mul *= -1
            }
        }
        //回调
        onValueChange(selectValue.toInt())
        //中心图标
        var cr = dp9//样式图
        // Icon box is 18 dp wide and 18 dp tall, centred horizontally and resting on the view's
        // bottom edge.
        mRectF.set(mx - cr, cy - dp18, mx + cr, cy - 0f)
        drawable?.let {
            val irect = Rect()
            mRectF.roundOut(irect)
            it.bounds = irect
        }
        drawable?.draw(canvas)
        //绘制中心刻度
        paintTheme.strokeWidth = dp6
        // Drawn last so the theme-coloured centre line sits over the ruler tick beneath it.
        canvas.drawLine(mx, mYTop, mx, mYTop + dp30, paintTheme)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {//按下
                // Listeners are removed before cancel, so a cancelled settle animation never
                // reaches its onValueSelected callback.
                callEndFlag = true
                mValueAnimator?.removeAllListeners()
                mValueAnimator?.cancel()
                downX = event.x
                downSelectValue = selectValue
            }
            MotionEvent.ACTION_CANCEL,//取消
            MotionEvent.ACTION_UP -> {//抬起
                // Rounds to the nearest integer, with .5 going down. For 37.7, sv is 0.7 and dv
                // becomes 38.0; adding 0.01 before truncating keeps a float result like 37.9999
                // from dropping to 37.
                var sv = selectValue % 1
                var dv = selectValue
                if (sv > 0.5f) dv = selectValue + (1 - sv)
                else dv = selectValue - sv
                dv = (dv + 0.01f).toInt().toFloat()
                // Already on an integer, so there is nothing to animate. A tap with no drag leaves
                // the value equal to downSelectValue and reports nothing.
                if (selectValue == dv) {
                    try {
                        if (downSelectValue != selectValue)
                            onValueSelected?.invoke(selectValue.toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Clears the old animator fully before building a new one, so two animators
                    // never write selectValue at the same time.
                    mValueAnimator?.removeAllUpdateListeners()
                    mValueAnimator?.removeAllListeners()
                    mValueAnimator?.cancel()
                    mValueAnimator = ValueAnimator.ofFloat(selectValue, dv.toFloat())
                    mValueAnimator?.interpolator = AccelerateInterpolator()
                    mValueAnimator?.addUpdateListener {
                        selectValue = it.animatedValue as Float
                        invalidate()
                    }
                    mValueAnimator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        // selectValue now equals dv. The callback fires only if the final integer
                        // position differs from where the press began.
                        override fun onAnimationEnd(animation: Animator) {
                            if (downSelectValue != selectValue)
                                try {
                                    onValueSelected?.invoke(selectValue.toInt())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    // The gap to dv is at most 0.5, so its integer part is 0 and the duration
                    // comes to 100 ms.
                    var dtime = 100 + (abs(dv - selectValue).toInt()) * 70L
                    mValueAnimator?.duration = dtime
                    mValueAnimator?.start()
                }
            }
            MotionEvent.ACTION_MOVE -> {//按住移动状态
                val x = event.x
                // Dragging left moves the ruler left and raises the value; dragging right lowers
                // it. A 50 dp leftward drag from 20 gives 25.
                selectValue = if (x < downX) {
                    downSelectValue + abs(x - downX).pxToDp() / scaleScl
                } else {
                    downSelectValue - abs(x - downX).pxToDp() / scaleScl
                }
                // Clamped here so dragging past either end stops at 0 or 100 and never shows an
                // empty ruler.
                if (selectValue > 100) selectValue = 100f
                else if (selectValue < 0) selectValue = 0f
                invalidate()
            }
        }
        // Returning true for every event keeps the MOVE and UP events of the gesture coming to
        // this view.
        return true
    }

    fun setCenterDrawableUrl(url: String?) {
        // A null or blank URL swaps in the lim_ic_follow2 resource, which differs from the initial
        // lim_ic_follow.
        if (url.isNullOrBlank()) {
            drawable = appContext.getDrawable(R.drawable.lim_ic_follow2)
            postInvalidate()
            return
        }
        GlobalScope.launchIOCatch {
            // Glide's submit().get() blocks until the image is ready, so it runs inside the
            // launched coroutine instead of the caller's thread.
            drawable = Glide.with(context).asDrawable().load(url).submit().get()
            withContextMain {
                postInvalidate()
            }
        }
    }

    /**
     * The lazy paints read colorLeft only when first created, so both paints are updated here too.
     * Assigning colorLeft directly after the first draw would not change what is drawn.
     */
    fun setColorLeft(color: String?) {
        colorLeft = ColorUtil.parseColor(color, "#C3C4FF")
        paintLeft.color = colorLeft
        paintLeftText.color = colorLeft
        postInvalidate()
    }

    /**
     * Updates paintTheme for the same reason, since it copied colorTheme only when it was first
     * created.
     */
    fun setColorTheme(color: String?) {
        colorTheme = ColorUtil.parseColor(color, "#7161FF")
        paintTheme.color = colorTheme
        postInvalidate()
    }
}
