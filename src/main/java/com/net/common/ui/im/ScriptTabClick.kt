/*
 * Handles a tap on a script tab position. It centres that tab on screen, records the click, and
 * switches the pager. It then moves the selected flag from the old tab to the new one. The flags
 * in list are the state mScriptTabAdapter reads, so only the two changed rows are refreshed.
 */
package com.net.common.ui.im

import android.graphics.Rect

import androidx.recyclerview.widget.LinearLayoutManager

import com.net.common.bean.AMSecondLevel
import com.net.common.bean.ScriptApiData
import com.net.common.util.KBVibSoundUtil
import com.net.common.util.itemClick
import com.xy.xframework.extensions.getScreenWidth

internal class ScriptTabClick(
    private val service: LIMService,
    private val list: List<ScriptApiData>
) : (Int) -> Unit {
    override final fun invoke(it: Int) {
        val manager = service.binding.rvScriptTab.layoutManager as LinearLayoutManager
        //去滚动scriptTitles
        try {
            // Null when the tab is not laid out, and then no scrolling happens.
            val view = manager.findViewByPosition(it)
            val out = Rect()
            if (view != null && view.getGlobalVisibleRect(out)) {
                // For a tab spanning 700 to 900 on a 1080-wide screen, the centre 800 minus 540
                // gives dx 260, scrolling 260 pixels to the right.
                val center = (out.left + out.right) / 2
                val screenCenter = service.getScreenWidth() / 2
                val dx = center - screenCenter

                service.binding.rvScriptTab.smoothScrollBy(dx, 0)
            }

            // 保存当前选中的话题
            val oldPosition = list.indexOfFirst { it.selected }

            // 跳转到对应的 script 页面
            // 埋点
            itemClick(AMSecondLevel().apply {
                button_type = "话题分类"
                button_name = list[it].title
            }, "keyboard_button_click")

            // Passing false switches pages without animation.
            service.binding.vpScript.setCurrentItem(it, false)

            // 更新 adapter 内部的选中状态
            if (it != oldPosition) {
                // 声音 震动
                KBVibSoundUtil.playTogether()
                // 切换选中条目
                list[it].selected = true
                // oldPosition is -1 when no tab was selected, so only the new tab is set and
                // refreshed.
                if (oldPosition >= 0) list[oldPosition].selected = false

                // 局部刷新，只刷新新旧两个
                service.mScriptTabAdapter.notifyItemChanged(it)
                if (oldPosition >= 0) service.mScriptTabAdapter.notifyItemChanged(oldPosition)

            }
        } catch (e: Exception) {
            // Any exception, such as a position outside list, is printed and the rest of the tap
            // is skipped.
            e.printStackTrace()
        }
    }
}
