/*
 * Shows a single-button tip dialog: initView builds the message from the dialog arguments, and
 * initListener closes the dialog on the confirm tap.
 */
package com.net.common.ui.dialog

import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogIntimacyTipBinding
import com.xy.xframework.extensions.setSingleClick

/** The first tip on the chat intimacy: the recommended level (argument "intimacy"). */
class IntimacyTipDialog : MBBaseDialog<DialogIntimacyTipBinding>() {

    companion object {
        fun newInstance(): IntimacyTipDialog = IntimacyTipDialog()
    }

    override fun getLayoutId(): Int = R.layout.dialog_intimacy_tip

    override fun initView() {
        // When the "intimacy" argument is missing, the message shows 0 as the recommended level.
        val intimacy = dialogArgument.getInt("intimacy", 0)
        binding.tvContent.text = "聊天亲密度会影响回复的语气，推荐亲密度：$intimacy"
    }

    override fun initListener() {
        // The dialog closes without reporting anything to a caller.
        binding.tvSure.setSingleClick { dismissAllowingStateLoss() }
    }
}
