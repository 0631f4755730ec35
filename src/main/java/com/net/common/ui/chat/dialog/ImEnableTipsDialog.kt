/*
 * Centered prompt with two ways out. Close reports false to the caller, while the action button
 * opens the /app/GuideActivity route with forceFinish set to "1" and reports true. Both paths
 * dismiss the dialog before the callback runs, and the show event and each click are logged under
 * the same pop name.
 */
package com.net.common.ui.chat.dialog

import android.view.Gravity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.DialogImEnableTipsBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.util.itemClick
import com.net.common.util.itemShow
import com.xy.xframework.extensions.setSingleClick

class ImEnableTipsDialog : MBBaseDialog<DialogImEnableTipsBinding>() {


    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_im_enable_tips

    override fun getGravity(): Int = Gravity.CENTER

    override fun initListener() {
        //点击关闭
        binding.closeView.setSingleClick {
            //数据埋点
            val level = AMSecondLevel()
            level.pop_name = "设置恋恋键盘提示弹窗"
            level.click_code = "关闭"
            itemClick(level, "love_board")
            dismissAllowingStateLoss()
            block?.invoke(false)
        }
        //设置按钮
        binding.buttonLayout.setSingleClick {
            withParams("/app/GuideActivity", "forceFinish", "1").navigation()
            dismissAllowingStateLoss()
            block?.invoke(true)
            //数据埋点
            val level = AMSecondLevel()
            level.pop_name = "设置恋恋键盘提示弹窗"
            level.click_code = "启用"
            itemClick(level, "love_board")
        }

        //数据埋点
        val level = AMSecondLevel()
        level.pop_name = "设置恋恋键盘提示弹窗"
        // The show event is logged when the listeners are installed, once per initListener call.
        itemShow(level, "love_board")
    }

    //回调函数
    var block: ((Boolean) -> Unit)? = null

    /**
     * Returns the same dialog so the call can be chained at creation. Without this call, block
     * stays null and both taps only dismiss the dialog.
     */
    fun setBtnCallBack(block: ((Boolean) -> Unit)): ImEnableTipsDialog {
        this@ImEnableTipsDialog.block = block
        return this@ImEnableTipsDialog
    }
}
