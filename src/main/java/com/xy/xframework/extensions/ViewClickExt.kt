package com.xy.xframework.extensions

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Click listener that ignores clicks coming less than [interval] ms after the last one it
 * passed on, so a double tap acts once.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.setSingleClick(interval: Long = 500, clickCallback: (T) -> Unit) {
    var last = -1L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last < 0 || now - last >= interval) {
            last = now
            clickCallback(view as T)
        }
    }
}

/**
 * [setSingleClick] with the default interval, for a view's own clicks.
 */
fun <T : View> T.setSelfSingleClick(clickCallback: (T) -> Unit) = setSingleClick(clickCallback = clickCallback)

/**
 * Item click listener that ignores clicks coming less than [interval] ms after the last one it
 * passed on, whichever item was clicked.
 */
fun BaseQuickAdapter<*, *>.setOnItemSingleClick(
    interval: Long = 500,
    block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    var last = -1L
    setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (last < 0 || now - last >= interval) {
            last = now
            block(adapter, view, position)
        }
    }
}
