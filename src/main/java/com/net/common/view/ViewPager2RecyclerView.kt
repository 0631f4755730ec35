/*
 * RecyclerView that keeps its parent from intercepting touches by default and lets it intercept
 * only on clear gestures. These are a strongly horizontal swipe that no inner horizontal scroller
 * claims, or a downward pull while the list is at its top. dispatchTouchEvent records the
 * touch-down point and redoes the decision on every move. canScrollHorizon inspects the item under
 * the finger for a visible banner, a horizontally scrollable view or the history list, and returns
 * true only when none of them claims the gesture.
 */
package com.net.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.net.common.MyApplication
import com.cyvozo.ext.centerLocation
import com.xy.common.ext.debugLog
import com.xy.push.R
import com.xy.xframework.statusBar.StatusBarUtil
import com.zhpan.bannerview.BannerViewPager

import kotlin.math.abs

/**
 * RecyclerView that decides whether its parent may intercept touch events,
 * depending on the horizontally scrollable views under the finger.
 */
class ViewPager2RecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0
    private var startY = 0

    /**
     * Horizontal travel a swipe needs before the parent may take it: three touch slops.
     */
    private val scrollHX2 = touchSlop*3
    private val scrollHRatio = 5


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Set again on every event, so a release granted on one move lasts only until the next
        // event unless it is repeated.
        parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                startY = event.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val currentView = findChildViewUnder(event.x, event.y)
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val offsetY = endY - startY
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)

                val canTopScroll = canScrollVertically(-1)
                val canHorizontalScroll = canScrollHorizon(currentView,startX - endX,endY)
                // E.g. with touchSlop 8, dx 40 and dy 5 pass (40 > 25 and 40 > 24); the parent may
                // then intercept only if canScrollHorizon returns true.
                if (disX > disY* scrollHRatio && disX> scrollHX2) {
                    parent.requestDisallowInterceptTouchEvent(!canHorizontalScroll)
                } else if (!canTopScroll && offsetY > touchSlop*3) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * direction is only written to the log; the answer depends on the item view and the touch
     * height.
     */
    private fun canScrollHorizon(view: View?, direction: Int = 1,eventY : Int): Boolean {
        val banner = view?.findViewById<BannerViewPager<*>?>(R.id.banner)
        if (banner != null && banner.isVisible) {
            debugLog("canScrollHorizon: direction = ${direction}, banner  true", tag = "canScrollHorizon")
            return false
        }

        val horizonScrollView = view?.findViewById<HorizontalScrollView?>(com.zalrotia.lovevoice.R.id.horizonScrollView)
        val canHorizonScroll = horizonScrollView != null
                && horizonScrollView.isVisible
                && (horizonScrollView.canScrollHorizontally(1) || horizonScrollView.canScrollHorizontally(-1))
        if (canHorizonScroll) {
            debugLog("canScrollHorizon: direction = ${direction},horizonScrollView  true", tag = "canScrollHorizon")
            return false
        }

        val rvHisWatch =view?.findViewById<RecyclerView?>(com.zalrotia.lovevoice.R.id.rvHistoryWatched)
        if(rvHisWatch != null) {
            // Touches above this line over the visible list keep the horizontal scroll
            val top = rvHisWatch.centerLocation[1] -
                    (StatusBarUtil.getStatusBarHeight(MyApplication.instance) * 3 - 100)
            // The threshold is the second value of centerLocation minus three status bar heights,
            // plus 100.
            if(rvHisWatch.isVisible && eventY < top){
                return false
            }
        }
        debugLog("canScrollHorizon: direction = ${direction}, false," , tag = "canScrollHorizon")

        // With no item view, or none of the checked views claiming the gesture, the horizontal
        // swipe is left to the parent.
        return true
    }

}
