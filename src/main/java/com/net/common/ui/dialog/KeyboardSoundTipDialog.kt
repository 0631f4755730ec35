package com.net.common.ui.dialog

import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogKeyboardSoundTipBinding
import com.xy.xframework.extensions.setSingleClick

/** The tip on key sounds that don't play (muted phone, low media volume), closed by its button. */
class KeyboardSoundTipDialog : MBBaseDialog<DialogKeyboardSoundTipBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_keyboard_sound_tip

    override fun initListener() {
        binding.tvSure.setSingleClick { dismissAllowingStateLoss() }
    }
}
