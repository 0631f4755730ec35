/*
 * Bottom-anchored confirmation dialog that cannot be dismissed by cancelling. Every direct child
 * of clDialogMain becomes a choice, and only the child at index 0 counts as confirming. A tap
 * highlights the child, logs the click at once, then after 300 ms calls block and dismisses.
 */
package com.net.common.ui.chat.dialog

import android.view.Gravity
import androidx.core.view.forEachIndexed
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.DialogYesOrChangeBinding
import com.net.common.util.itemClick
import com.net.common.util.itemShow
import com.xy.xframework.extensions.setSingleClick

class YesOrChangeDialog : MBBaseDialog<DialogYesOrChangeBinding>() {
    var block: ((Boolean) -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_yes_or_change
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initListener() {
        val layout = binding.clDialogMain
        // Because the choice comes from child position, reordering children in the layout changes
        // which one means yes.
        layout.forEachIndexed { index, view ->
            view.setSingleClick {
                view.setBackgroundResource(R.drawable.shape_f5f7fc_12_line1)
                view.postDelayed({
                    // Index 0 gives true; any other index, for example 1, gives false.
                    block?.invoke(index == 0)
                    dismissAllowingStateLoss()
                }, 300L)

                val bean = AMSecondLevel()
                bean.task_name = "信息确认"
                // The logged label follows the same rule: index 0 gets the confirming text, and
                // every other child gets the reselect text.
                bean.click_code = if (index == 0) "是的，没错" else "不对哦，我要重新选择"
                itemClick(bean, "information_click")
            }
        }

        val bean = AMSecondLevel()
        bean.task_name = "信息确认弹窗"
        itemShow(bean, "information_show")
    }

    fun setBtnCallBack(block: (Boolean) -> Unit): YesOrChangeDialog {
        this.block = block
        return this
    }

}
