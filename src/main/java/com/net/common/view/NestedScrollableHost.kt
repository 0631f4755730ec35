/*
 * Lets a scrollable child inside a ViewPager2 keep gestures along the pager's axis while it can
 * still scroll that way, and hands them back to the nearest ViewPager2 ancestor otherwise.
 * onInterceptTouchEvent passes each event to handleInterceptTouchEvent. That method switches user
 * input on the ancestor and, when the first child is itself a ViewPager2, the opposite way on that
 * child. The touch-down point stored in initialX and initialY is the reference for later moves, so
 * a down event must come before them.
 */
package com.net.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Minimum finger travel, in pixels, that a weighted move distance must exceed before the
     * direction is decided.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The content scrolls opposite to the finger, so a negative delta asks about direction 1
        // and a positive one about -1; orientation 0 and 1 match ViewPager2's horizontal and
        // vertical constants, and any other value throws.
        val direction = -delta.sign.toInt()
        when (orientation) {
            0 -> return getChild()?.canScrollHorizontally(direction) ?: false
            1 -> return getChild()?.canScrollVertically(direction) ?: false
        }
        throw IllegalArgumentException()
    }

    /**
     * Only the first child is consulted; with no children every scroll check answers false.
     */
    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun getParentViewPager(): ViewPager2? {
        // Climbs the ancestors until it finds a ViewPager2; returns null when the chain ends or
        // the direct parent is not a View.
        var v: View? = parent as? View ?: return null
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    // Decides whether the parent ViewPager2 or the child gets the gesture
    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val viewPager2 = getParentViewPager()
        viewPager2?:return
        val orientation = viewPager2.orientation

        // If the child cannot scroll either way along the pager's axis, nothing is toggled and the
        // pager handles the gesture as usual.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Pager input is switched off at touch-down so the pager cannot claim the gesture
            // before the direction is known.
            getParentViewPager()?.let {
                it.setUserInputEnabled(false)
            }

            if (getChild() is ViewPager2) {
                (getChild() as? ViewPager2)?.let {
                    it.setUserInputEnabled(true)
                }
            }
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Travel along the pager's axis counts half; e.g. on a horizontal pager, dx 30 and dy
            // 10 become 15 and 10.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the weighted gesture runs mostly across the pager's axis: the pager
                // gets input back and a nested ViewPager2 child loses it.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    getParentViewPager()?.let {
                        it.setUserInputEnabled(true)
                    }

                    if (getChild() is ViewPager2) {
                        (getChild() as? ViewPager2)?.let {
                            it.setUserInputEnabled(false)
                        }
                    }

                } else {
                    // Along the axis, the child keeps the gesture only while it can still scroll
                    // that way; e.g. dx 30 checks direction -1, and at that edge the pager takes
                    // over.
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        getParentViewPager()?.let {
                            it.setUserInputEnabled(false)
                        }

                        if (getChild() is ViewPager2) {
                            (getChild() as? ViewPager2)?.let {
                                it.setUserInputEnabled(true)
                            }
                        }

                    } else {
                        getParentViewPager()?.let {
                            it.setUserInputEnabled(true)
                        }

                        if (getChild() is ViewPager2) {
                            (getChild() as? ViewPager2)?.let {
                                it.setUserInputEnabled(false)
                            }
                        }

                    }

                }
            }
        } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling restores the pager's input; a nested child ViewPager2 keeps
            // whatever state was last set.
            viewPager2.setUserInputEnabled(true)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Only toggles the pagers' input; the intercept decision itself is left to FrameLayout.
        return super.onInterceptTouchEvent(e)
    }

}
