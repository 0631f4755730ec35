/*
 * Invoked with no arguments; the flag is set before notifyItemChanged(0) so the rebound first item
 * reads the new mode.
 */
package com.net.common.ui.im

/**
 * 切换按钮列表的引导模式并刷新第一项
 */
class ClipboardTextShow(private val service: LIMService) : () -> Unit {
    override fun invoke() {
        service.apply {
            mLimBtnAdapter1.guideModeBase = 1
            mLimBtnAdapter1.notifyItemChanged(0)
        }
    }
}
