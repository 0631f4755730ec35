/*
 * Shows a centered dialog that returns false from cancelable(), leaving two buttons as its exits.
 * One just closes it. The other shows a toast and then closes it.
 */
package com.net.common.ui.dialog

import android.view.Gravity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogCopyNoFreeTimeBinding
import com.xy.xframework.extensions.setSingleClick
import com.xy.common.ext.showToast

class CopyClipboardUnlockDialog : MBBaseDialog<DialogCopyNoFreeTimeBinding>() {

    override fun initListener() {
        super.initListener()
        binding.run{
            nextTimeText.setSingleClick {
                dismissAllowingStateLoss()
            }

            unlockTimesLayout.setSingleClick {
                "开通会员".showToast()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_copy_no_free_time

    /**
     * False here means the two buttons in initListener are the dialog's exits.
     */
    override fun cancelable(): Boolean = false

    override fun getGravity(): Int = Gravity.CENTER
}
