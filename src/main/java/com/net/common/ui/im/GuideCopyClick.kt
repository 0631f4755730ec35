/*
 * Handles a tap on the copy guide by posting true on the step-one click key and then passing an
 * AMSecondLevel tagged with the guide name to itemClick under the event
 * keyboard_first_guide_click.
 */
package com.net.common.ui.im

import android.view.View

import com.net.common.bean.AMSecondLevel
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.util.itemClick

internal object GuideCopyClick : (View) -> Unit {
    override final fun invoke(it: View) {
        getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1_CLICK).post(true)
        itemClick(AMSecondLevel().apply {
            // 埋点属性：引导名称 ，复制引导
            guide_name = "复制引导"
            // 埋点事件（引导按钮点击）
        }, "keyboard_first_guide_click")
    }
}
