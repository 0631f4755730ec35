/*
 * Shows a centered, cancelable dialog. A tap anywhere on its root view launches another installed
 * app by package name, closes the dialog, and then runs an optional callback.
 */
package com.net.common.ui.dialog

import android.view.Gravity
import com.zalrotia.lovevoice.R
import com.net.common.MyApplication
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogCopySucceedTipsBinding
import com.net.common.manager.AppManager
import com.xy.xframework.extensions.setSingleClick

class CopySucceedTipsDialog : MBBaseDialog<DialogCopySucceedTipsBinding>() {
    /**
     * Set by the caller. It runs after dismissal on a root tap; when null, the tap only launches
     * the app and closes.
     */
    var block: (() -> Unit)? = null

    override fun initListener() {
        super.initListener()
        binding.run {
            rootView.setSingleClick {
                val packageName = "com.tencent.mm"
                // Uses the application instance as the context for the launch, not the fragment's
                // own context.
                AppManager.launchApp(MyApplication.getInstance(), packageName)

                dismissAllowingStateLoss()
                block?.invoke()
            }
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_copy_succeed_tips

    override fun cancelable(): Boolean = true

    override fun getGravity(): Int = Gravity.CENTER
}
