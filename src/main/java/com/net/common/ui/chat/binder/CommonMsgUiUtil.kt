/*
 * Decides whether a chat row shows its time label by comparing the message time with the previous
 * item's time stored on the bean.
 */
package com.net.common.ui.chat.binder

import android.view.View
import android.widget.TextView
import com.net.common.ui.chat.bean.BaseMsgBeen
import com.xy.common.ext.debugLog

object CommonMsgUiUtil {

    /**
     * The label text is set whenever the view exists, and only its visibility depends on the gap;
     * a null view makes both steps do nothing.
     */
    fun processTimeUI(tvTime: TextView?, data: BaseMsgBeen) {
        val preItemTime = data.preItemTime
        val time = data.m.time
//        time显示的文案设置
        tvTime?.let {
            TimeItemBinder.showTimeOnView(it, time)
        }

//        相邻间隔超过一分钟，或者第一条数据
        if ((time - preItemTime > 60000L) || (time != preItemTime && preItemTime == 0L)) {
            tvTime?.visibility = View.VISIBLE
        } else {
            tvTime?.visibility = View.GONE
            debugLog("lastTime = ${time} pr=${preItemTime}","chat")
        }
    }
}
