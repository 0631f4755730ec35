/*
 * Bottom-anchored gender picker that cannot be dismissed by cancelling. Each button shows its own
 * selection marker, logs a click event right away, and after 300 ms passes a Boolean to block and
 * dismisses. A show event is logged when listeners are set.
 */
package com.net.common.ui.chat.dialog

import android.view.Gravity
import android.view.View
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.DialogSexChangeBinding
import com.net.common.util.itemClick
import com.net.common.util.itemShow
import com.xy.xframework.extensions.setSingleClick

class SexChangeDialog : MBBaseDialog<DialogSexChangeBinding>() {
    /**
     * Called with true for boyButton and false for girlButton. While null, a tap only dismisses.
     */
    var block: ((Boolean) -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_sex_change
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initListener() {
        binding.boyButton.setSingleClick {
            // The marker gives visible feedback during the 300 ms delay before the dialog closes.
            binding.boyChose.visibility = View.VISIBLE
            binding.root.postDelayed({
                block?.invoke(true)
                dismissAllowingStateLoss()
            }, 300L)

            // This tracking code runs synchronously, so it is logged before block is called by the
            // delayed runnable.
            val bean = AMSecondLevel()
            bean.task_name = "性别选择弹窗"
            bean.click_code = "男"
            itemClick(bean, "information_click")
        }
        binding.girlButton.setSingleClick {
            binding.girlChose.visibility = View.VISIBLE
            binding.root.postDelayed({
                block?.invoke(false)
                dismissAllowingStateLoss()
            }, 300L)

            val bean = AMSecondLevel()
            bean.task_name = "性别选择弹窗"
            bean.click_code = "女"
            itemClick(bean, "information_click")
        }

        // Logged once per initListener call, independent of any tap.
        val bean = AMSecondLevel()
        bean.task_name = "性别选择弹窗"
        itemShow(bean, "information_show")
    }

    fun setBtnCallBack(block: (Boolean) -> Unit): SexChangeDialog {
        this.block = block
        return this
    }

}
