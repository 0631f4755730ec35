/*
 * A non-cancelable confirmation dialog with two buttons. The left one closes the dialog and then
 * runs the optional block set through setBtnCallBack. The right one navigates to the main
 * activity's task tab and then closes.
 */
package com.net.common.ui.dialog

import android.os.Bundle
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogQuiteAppBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.xy.xframework.extensions.setSingleClick

class QuiteAppDialog : MBBaseDialog<DialogQuiteAppBinding>() {

    var block: (() -> Unit)? = null

    companion object {

        fun newInstance(): QuiteAppDialog {
            val bundle = Bundle()
            val quiteAppDialog = QuiteAppDialog()
            quiteAppDialog.arguments = bundle
            return quiteAppDialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_quite_app
    }

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        // Dismissal comes before the callback, so the block runs while the dialog is already
        // closing; a null block just skips the call.
        binding.leftButton.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke()
        }
        binding.rightButton.setSingleClick {
            "/app/MainActivity".withParams("tabName", "task").navigation()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Writes into the bundle created by newInstance and returns the same instance so calls can be
     * chained.
     */
    fun putString(key: String, value: String?): QuiteAppDialog {
        arguments?.putString(key, value)
        return this
    }

    fun setBtnCallBack(block: () -> Unit): QuiteAppDialog {
        this.block = block
        return this
    }

    override fun cancelable(): Boolean {
        return false
    }
}
