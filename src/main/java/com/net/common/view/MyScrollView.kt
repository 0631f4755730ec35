/*
 * NestedScrollView that passes every scroll position change, after the base handling, to one
 * optional listener of its own interface.
 */
package com.net.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MyScrollView : NestedScrollView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
    }

    private var mScrollChangeListener: OnScrollChangeListener? = null

    public override fun onScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldscrollX: Int,
        oldscrollY: Int
    ) {
        super.onScrollChanged(scrollX, scrollY, oldscrollX, oldscrollY)

        mScrollChangeListener?.onScroll(scrollX, scrollY, oldscrollX, oldscrollY)
    }

    /**
     * Holds a single listener: a new call replaces the old one and null removes it.
     */
    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        mScrollChangeListener = listener
    }

    /**
     * Separate from NestedScrollView's own scroll-change listener type; arguments arrive as new
     * then old positions.
     */
    interface OnScrollChangeListener {
        fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }
}
