/*
 * Bottom-anchored dialog that cannot be dismissed by cancelling; its only button runs the optional
 * block and then dismisses. The second tip line is filled from UserManager's extended user info
 * each time initListener runs.
 */
package com.net.common.ui.chat.dialog

import android.view.Gravity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogSettingSuccessTipsBinding
import com.net.common.manager.UserManager
import com.xy.xframework.extensions.setSingleClick

class SettingSuccessTipsDialog : MBBaseDialog<DialogSettingSuccessTipsBinding>() {
    var block: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_setting_success_tips
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        binding.sureButton.setSingleClick {
            // If block is unset, the button only dismisses.
            block?.invoke()
            dismissAllowingStateLoss()
        }
        // Shows guidanceSetMessage from UserManager.getUserExtendInfo() in the second tip line.
        binding.secondTipText.text = UserManager.getUserExtendInfo().guidanceSetMessage
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun setBtnCallBack(block: () -> Unit): SettingSuccessTipsDialog {
        this.block = block
        return this
    }

}
