/*
 * Tracks which list items have been shown. listItemShow sets two triggers, and both run
 * itemVisible: a scroll listener that fires when scrolling stops, and a data observer that fires a
 * second after a full data change. itemVisible finds the visible position range, maps each partly
 * visible position to an adapter data item and sets that item's isShow flag. So callback fires
 * once per item while the flag stays set.
 */
package com.cyvozo.ext

import android.graphics.Rect
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

/**
 * Sums the measured heights of attached children only, not the whole adapter, and counts no
 * margins or decorations; an empty list gives 0.
 */
fun RecyclerView.getChildHeight(): Int {
    if (childCount == 0) {
        return 0
    }
    var extra = 0
    for (childIndex in 0 until childCount) {
        val childAt = getChildAt(childIndex)
        extra += childAt.measuredHeight
    }
    return extra
}


/**
 * An item counts as visible if any part of its view is on screen. Only BaseQuickAdapter items of
 * type XThemeListShowItem whose isShow is false are marked and passed to callback.
 */
fun RecyclerView.itemVisible(callback: (XThemeListShowItem) -> Unit) {
    try {
        val layoutManager = layoutManager
        var mFirstVisiblePosition: Int? = null
        var mLastVisiblePosition: Int? = null
        // 1.得到显示在屏幕中最上边的一个Item和最下边的一个Item的position
        if (layoutManager is LinearLayoutManager) {
            mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // One slot per span: with first positions [4,2,3] and last positions [9,11,10], the
            // range becomes 2..11.
            val positions = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(positions)
            mFirstVisiblePosition = positions.minOrNull() ?: 0
            layoutManager.findLastVisibleItemPositions(positions)
            mLastVisiblePosition = positions.maxOrNull() ?: 0
        } else {
            try {
                if (childCount > 0) {
                    // Other layout managers read layout positions from the first and last attached
                    // children. With no children both stay null and nothing is checked.
                    mFirstVisiblePosition =
                        (getChildAt(0).layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
                    mLastVisiblePosition =
                        (getChildAt(childCount - 1).layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                mLastVisiblePosition = null
            }
        }
        // 2.循环遍历
        Log.d("listItemShow","mFirstVisiblePosition = $mFirstVisiblePosition, mLastVisiblePosition = $mLastVisiblePosition")
        mFirstVisiblePosition?.let { first ->
            mLastVisiblePosition?.let {last ->
                for (i in first..last) {
                    layoutManager?.findViewByPosition(i)?.apply {
                        // 3. 判断Item是否有可见部分
                        if (getLocalVisibleRect(Rect())) {
                            Log.d("listItemShow","getLocalVisibleRect add $i")
                            if (adapter is BaseQuickAdapter<*,*>) {
                                // Adapter positions include header views, so with 2 headers
                                // position 5 maps to data index 3. Indexes outside data, such as
                                // headers or footers, are skipped.
                                val relCacheDataIndex = i - (adapter as BaseQuickAdapter<*, *>).headerLayoutCount
                                if (relCacheDataIndex < 0 || relCacheDataIndex >= (adapter as BaseQuickAdapter<*, *>).data.size) {
                                    return@apply
                                }
                                ((adapter as BaseQuickAdapter<*, *>).getItem(relCacheDataIndex) as? XThemeListShowItem)?.let {
                                    if (!it.isShow) {
                                        it.itemPosition = relCacheDataIndex
                                        it.isShow = true
                                        callback.invoke(it)
                                        Log.d("listItemShow", "itemShow add ${it.itemPosition}")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }catch (exception: Exception){
        exception.printStackTrace()
    }
}


fun RecyclerView.listItemShow(callback: (XThemeListShowItem) -> Unit){
    this.addOnScrollListener(ItemShowScrollListener(callback))
    // The list is held weakly because the observer lives as long as the adapter, and it is re-read
    // at each use. With a null adapter only the scroll listener is added.
    val recyclerViewRef = WeakReference(this)
    this.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
        override fun onChanged() {
            super.onChanged()
            try {
                ((recyclerViewRef.get()?.context as? FragmentActivity)?.lifecycleScope)?.launchWhenResumed {
                    // The block starts only if the context is a FragmentActivity, and it waits
                    // while that activity is below resumed. This delay then adds one second before
                    // the recheck.
                    delay(1000)
                    debugLog("registerAdapterDataObserver onChanged", "listItemShow")
                    recyclerViewRef.get()?.scrollBy(-1,-1)
                    recyclerViewRef.get()?.itemVisible(callback)
                }
            }catch (exception:Exception){
                exception.printStackTrace()
            }
        }
    })
}

/**
 * True when the summed heights of the attached children exceed the list's own measured height.
 */
fun RecyclerView.outSide() = getChildHeight() > measuredHeight
