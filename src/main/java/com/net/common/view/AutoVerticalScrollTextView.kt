/*
 * A TextSwitcher that cycles through a list of HTML strings, moving each new line in with a camera
 * translation animation. setTextList loads the strings, but the Handler that drives the cycle is
 * created only by setTextStillTime(time), so that call must come before startAutoScroll,
 * stopAutoScroll or clearAutoScroll have any effect. Each start message advances currentId, shows
 * textList[currentId % size] and posts itself again after time ms while there is more than one
 * string. Stop and clear messages remove the pending tick, and clear also blanks the text.
 * getCurrentText and the click listener both read currentId.
 */
package com.net.common.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Camera
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.zalrotia.pay.R

class AutoVerticalScrollTextView(private val mContext: Context, attrs: AttributeSet?) : TextSwitcher(mContext, attrs), ViewSwitcher.ViewFactory {

    //切换状态
    private var mScrollState = 0
    private var mInUp: Rotate3dAnimation? = null
    private var mOutUp: Rotate3dAnimation? = null
    /**
     * Created in init() and never reassigned, so it is non-null afterwards. setTextList clears it
     * and copies the caller's strings in.
     */
    private var textList: MutableList<String>? = null

    //字体大小
    private var mTextSize = 0f

    //字体间隔
    private var mPadding = 0

    //最大行数
    private var mTextMaxLine = 0

    //文字颜色        //字体是否加粗
    private var textColor = Color.BLACK
    private var mTextBold = false
    private var mGravity = 0
    private var mHandler: Handler? = null
    /**
     * Counts up without bound and is always read modulo the list size. A value of -1 means no
     * entry has been shown yet.
     */
    private var currentId = 0
    private var itemClickListener: OnItemClickListener? = null

    constructor(context: Context) : this(context, null)

    private fun createAnim(turnIn: Boolean, turnUp: Boolean): Rotate3dAnimation {

        val rotation = Rotate3dAnimation(turnIn, turnUp)

        // Each switch lasts 1200 ms. fillAfter is false, so the transform is not kept after the
        // animation ends.
        rotation.duration = 1200

        rotation.fillAfter = false

        rotation.interpolator = AccelerateInterpolator()

        return rotation

    }

    init {
        // Only the styleable indices 0 to 4 handled below are read. Any other index is ignored.
        val array = mContext.obtainStyledAttributes(attrs, com.net.common.R.styleable.AutoVerticalScrollTextView)

        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val attr = array.getIndex(i)
            // attribute indices within the AutoVerticalScrollTextView styleable
            when (attr) {
                // The dimension arrives in pixels and is turned into sp for TextView.textSize. For
                // example, 36 px at a scaled density of 3 becomes 12.
                4 -> mTextSize = px2sp(array.getDimension(attr, 12f)).toFloat()
                3 -> mTextMaxLine = array.getInt(attr, 1)
                2 -> textColor = array.getColor(attr, resources.getColor(R.color.color_theme))
                1 -> mTextBold = array.getBoolean(attr, false)
                0 -> mGravity = array.getInt(attr, 1)
            }
        }
        array.recycle()

        // ViewSwitcher.setFactory calls makeView twice at once, so the two TextViews take the
        // field values read above. Fields changed after this point are not copied onto those views
        // here.
        init()

        mScrollState = FLAG_CLEAR_AUTO_SCROLL

        textColor = Color.parseColor("#FF6699")
        mTextSize = 12f
        mTextMaxLine = 1
        mGravity = 1
        // Until a text is shown, getCurrentText returns null and clicks are ignored.
        currentId = -1
    }

    private fun init() {
        textList = ArrayList()
        mInUp = createAnim(true, true)
        mOutUp = createAnim(false, true)
        inAnimation = mInUp
        outAnimation = mOutUp
        setFactory(this)
    }

    /**
     * Adds 0.5 before truncating, so the result is rounded to the nearest sp rather than cut down.
     */
    private fun px2sp(pxValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 清空自动切换监听；无法再自动切换
     */
    fun clearAutoScroll() {
        // The state is marked destroyed before the clear message is sent. That message removes the
        // pending tick and shows a single space.
        mScrollState = STATE_DESTROY
        mHandler?.sendEmptyMessage(FLAG_CLEAR_AUTO_SCROLL)
    }

    fun getCurrentText(): String? {
        val size = textList?.size ?: 0
        return if (size > 0 && currentId != -1) {
            // With 3 entries and currentId 4, this returns textList[1], the entry currently on
            // screen.
            textList?.get(currentId % size)
        } else {
            null
        }
    }

    /**
     * 是否暂停自动切换
     */
    val isPause: Boolean
        get() = mScrollState == STATE_PAUSE

    /**
     * 是否自动切换中
     */
    val isScroll: Boolean
        get() = mScrollState == STATE_SCROLL

    override fun makeView(): View {

        val textView = TextView(mContext)

        // A gravity attribute of 1 keeps the horizontal default and centres vertically. Any other
        // value centres both ways.
        if (mGravity == 1) {

            textView.gravity = Gravity.CENTER_VERTICAL
        } else {

            textView.gravity = Gravity.CENTER
        }

        textView.maxLines = mTextMaxLine

        textView.setPadding(mPadding, mPadding, mPadding, mPadding)

        textView.setTextColor(textColor)

        textView.textSize = mTextSize

        textView.paint.isFakeBoldText = mTextBold

        textView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        textView.isClickable = true

        // The click reports the index currently shown, computed the same way as in getCurrentText.
        textView.setOnClickListener {
            if (itemClickListener != null) {
                val size = textList?.size ?: 0
                if (size > 0 && currentId != -1) {
                    itemClickListener!!.onItemClick(currentId % size)
                }
            }
        }

        return textView
    }

    /**
     * Does not change the text. It puts back mInUp and mOutUp if they were replaced, for example
     * by the nulls setTextList sets for a single entry, so later switches animate again.
     */
    operator fun next() {
        if (inAnimation !== mInUp) {

            inAnimation = mInUp
        }
        if (outAnimation !== mOutUp) {

            outAnimation = mOutUp
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending ticks are dropped, and this class posts nothing when it is reattached, so
        // startAutoScroll has to be called again.
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 设置支持点击事件监听器
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Only updates fields that makeView reads. It does not change any view that already exists.
     */
    fun setText(textSize: Float, padding: Int, textColor: Int) {
        mTextSize = textSize
        mPadding = padding
        this.textColor = textColor
    }

    fun setTextList(titles: List<String>?) {
        textList?.clear()
        if (titles != null) {
            textList?.addAll(titles)
        }
        // The index resets on every new list. One entry is shown at once without animation. With
        // several entries nothing changes until the first tick.
        currentId = -1
        if (textList != null && textList!!.size == 1) {
            inAnimation = null
            outAnimation = null
            currentId = 0
            setText(Html.fromHtml(textList!![0]))
        }
    }

    fun setTextStillTime(time: Long) {
        mHandler?.removeCallbacksAndMessages(null)
        // The old Handler's messages are removed first so its loop cannot keep running. The
        // no-argument Handler binds to the calling thread's Looper.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                val size = textList?.size ?: 0
                try {
                    when (msg.what) {
                        // For 3 entries starting at currentId -1, the first tick makes it 0 and
                        // shows textList[0]. The next ticks show 1, 2, 0 and so on.
                        FLAG_START_AUTO_SCROLL -> {
                            if (size > 0) {
                                //只有一条数据时 切换第一个数据
                                if (size == 1) {
                                    currentId = 0
                                    setText(Html.fromHtml(textList!![0]))
                                    //多条数据时 切换下一个数据
                                } else if (size > 1) {
                                    next()
                                    currentId++
                                    setText(Html.fromHtml(textList!![currentId % size]))
                                } else {
                                    currentId = 0
                                }
                            }
                            //默认自动滚动，不用暂停、清除只能进行暂停滚动和取消自动滚动
                            if (size > 1) {
                                // Posts the next tick only when more than one entry exists. With a
                                // single entry the loop stops after showing it.
                                mHandler?.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time)
                            } else {
                                this.removeCallbacksAndMessages(null)
                            }
                        }

                        FLAG_STOP_AUTO_SCROLL -> {
                            mHandler?.removeMessages(FLAG_START_AUTO_SCROLL)
                            this.removeCallbacksAndMessages(null)
                        }

                        FLAG_CLEAR_AUTO_SCROLL -> {
                            mHandler?.removeMessages(FLAG_START_AUTO_SCROLL)
                            this.removeCallbacksAndMessages(null)
                            // Shows a single space instead of the last entry.
                            setText(" ")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 继续滚动显示
     */
    fun startAutoScroll() {
        // Zero or one entry never starts the loop. Removing the pending start first keeps two tick
        // chains from running at once.
        if (textList == null || textList!!.size <= 1) {
            return
        }
        mScrollState = STATE_SCROLL
        mHandler?.removeMessages(FLAG_START_AUTO_SCROLL)
        mHandler?.sendEmptyMessage(FLAG_START_AUTO_SCROLL)
    }

    /**
     * 停止滚动显示
     */
    fun stopAutoScroll() {
        // An empty list leaves the state unchanged.
        if (textList != null && textList!!.size != 0) {
            mScrollState = STATE_PAUSE
            mHandler?.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Moves the view only along Y, by up to one full view height. The incoming view's offset runs
     * from -direction × height at t=0 to 0 at t=1. The outgoing view's offset runs from 0 to
     * direction × height. For a height of 40 and t=0.5, the incoming offset is -20.
     */
    inner class Rotate3dAnimation(private val mTurnIn: Boolean, private val mTurnUp: Boolean) : Animation() {
        private var mCenterX: Float = 0.toFloat()
        private var mCenterY: Float = 0.toFloat()
        private var mCamera: Camera? = null

        public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val direction = if (mTurnUp) 1 else -1
            val matrix = t.matrix

            mCamera?.save()

            if (mTurnIn) {

                mCamera?.translate(0.0f, (direction * mCenterY * (interpolatedTime - 1.0f)), 0.0f)
            } else {

                mCamera?.translate(0.0f, (direction * mCenterY * interpolatedTime), 0.0f)
            }

            mCamera?.getMatrix(matrix)

            mCamera?.restore()

            // Shifts the camera matrix so it acts around (mCenterX, mCenterY) instead of the
            // view's origin.
            matrix.preTranslate(-this.mCenterX, -this.mCenterY)
            matrix.postTranslate(this.mCenterX, this.mCenterY)
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)

            mCamera = Camera()

            // Uses the switcher's full height and width, so each line travels one whole view
            // height.
            mCenterY = this@AutoVerticalScrollTextView.height.toFloat()

            mCenterX = this@AutoVerticalScrollTextView.width.toFloat()
        }
    }

    companion object {
        //开始自动轮播标识
        private val FLAG_START_AUTO_SCROLL = 0
        //停止滚动
        private val FLAG_STOP_AUTO_SCROLL = 1
        //清空自动滚动
        private val FLAG_CLEAR_AUTO_SCROLL = 2
        //正在切换
        private val STATE_SCROLL = 3
        //切换暂停
        private val STATE_PAUSE = 2
        //切换销毁
        private val STATE_DESTROY = 4
    }
}
