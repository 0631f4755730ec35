/*
 * Shows the current clipboard text in a centered, cancelable dialog with three taps. The icon
 * closes it. The content text opens the help chat route in reply mode with that text. The title
 * text opens the search route with the text and starts the search. Each tap is logged through
 * TrackUtil and then closes the dialog. A trial count passed through newInstance controls a
 * remaining-uses label.
 */
package com.net.common.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogCopyClipboardTipsBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.util.ClipboardUtil
import com.net.common.util.TrackUtil
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

class CopyClipboardTipsDialog : MBBaseDialog<DialogCopyClipboardTipsBinding>() {
    private var mFreeTimes: Int = 0

    companion object {
        fun newInstance(freeTimes: Int? = 0): CopyClipboardTipsDialog {
            return CopyClipboardTipsDialog().apply {
                // A null count is stored as 0, which hides the remaining-uses label in initView.
                arguments = bundleOf("freeUseTimes" to (freeTimes ?: 0) )
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.run {
            iconView.setSingleClick {
                TrackUtil.clipboardClick("关闭")
                dismissAllowingStateLoss()
            }

            contentText.setSingleClick {
                "/app/HelpChatActivity"
                    .withParams("mode", "reply")
                    .withParams("editValue", binding.confirmText.text.toString())
                    .navigation()

                TrackUtil.clipboardClick("老师帮回复")
                dismissAllowingStateLoss()
            }

            titleText.setSingleClick {
                "/app/SearchActivity"
                    .withParams("searchKeyWords", binding.confirmText.text.toString())
                    .withParams("startSearch", true)
                    .navigation()

                TrackUtil.clipboardClick("一键搜索")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            mFreeTimes = it.getInt("freeUseTimes", 0)
        }

        // When the clipboard is empty, the dialog is dismissed and no show event is logged.
        if (ClipboardUtil.getClipboardString().isNull()) {
            dismissAllowingStateLoss()
        } else {
            binding.confirmText.text = ClipboardUtil.getClipboardString()
            TrackUtil.clipboardShow()
        }

        // The label appears only for counts of 2 or more: 3 shows it with 3, while 1 or 0 hides
        // it.
        if(mFreeTimes > 1){
            binding.cancelText.run {
                visibility = View.VISIBLE
                text = "剩余${mFreeTimes}次试用"
            }
        }else{
            binding.cancelText.visibility = View.GONE
        }

    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_copy_clipboard_tips

    override fun cancelable(): Boolean = true

    override fun getGravity(): Int = Gravity.CENTER
}
