/*
 * Scroll listener that runs itemVisible with callback each time the list comes to rest; exceptions
 * are printed, not thrown.
 */
package com.cyvozo.ext

import androidx.recyclerview.widget.RecyclerView
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog

class ItemShowScrollListener(val callback: (XThemeListShowItem) -> Unit):RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        try {
            super.onScrollStateChanged(recyclerView, newState)
            debugLog("newState = $newState", "listItemShow")
            // Mid-scroll states are ignored, so items passed during a fling are not reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 判断滚动停止
                recyclerView.itemVisible(callback)
            }
        }catch (exception:Exception){
            exception.printStackTrace()
        }
    }
}
