/*
 * Bottom sheet that switches the chat between mode 1 and mode 2, or clears all chat messages. The
 * current DataStoreManager.chatMode decides which option is dimmed. Choosing the other option
 * plays its animation, then after 900 ms saves the new mode, posts it on CHANGE_CHAT_MODE and
 * closes. Tapping the option that is already active only closes the sheet.
 */
package com.net.common.ui.chat.dialog

import android.view.Gravity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogChatChangeModeBinding
import com.net.common.ext.getBoolean
import com.net.common.ext.getInt
import com.net.common.ext.LiveEventBusKey
import com.net.common.manager.DataStoreManager
import com.xy.xframework.extensions.setSingleClick

/** 修改聊天模式 */
class ChatChangeModeDialog : MBBaseDialog<DialogChatChangeModeBinding>() {


    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_chat_change_mode

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initListener() {
        // Every value other than 1 takes the else branch, including 2, so those cases offer mode 1
        // as the choice.
        if (DataStoreManager.chatMode == 1) {
            binding.emotionPagView.alpha = 0.6f
            binding.helpPagView.setSingleClick {
                dismissAllowingStateLoss()
            }
            //情感陪诊
            binding.emotionPagView.setSingleClick {
                binding.helpPagView.alpha = 0.6f
                binding.emotionPagView.alpha = 1.0f
                // Both options are disabled so a second tap cannot start another switch during the
                // 900 ms delay.
                binding.helpPagView.isEnabled = false
                binding.emotionPagView.isEnabled = false
                binding.emotionPagView.play()
                binding.root.postDelayed({
                    // The mode is saved before the event is posted, so a receiver that reads
                    // chatMode sees the new value.
                    DataStoreManager.chatMode = 2
                    getInt(LiveEventBusKey.CHANGE_CHAT_MODE).post(2)
                    dismissAllowingStateLoss()
                },900)
            }
        } else {
            binding.helpPagView.alpha = 0.6f
            binding.helpPagView.setSingleClick {
                binding.helpPagView.alpha = 1.0f
                binding.emotionPagView.alpha = 0.6f
                binding.helpPagView.isEnabled = false
                binding.emotionPagView.isEnabled = false
                binding.helpPagView.play()
                binding.root.postDelayed({
                    DataStoreManager.chatMode = 1
                    getInt(LiveEventBusKey.CHANGE_CHAT_MODE).post(1)
                    dismissAllowingStateLoss()
                },900)
            }
            //情感陪诊
            binding.emotionPagView.setSingleClick {
                dismissAllowingStateLoss()
            }
        }
        //清空聊天记录
        binding.clearText.setSingleClick {
            // Clearing is only requested over the event bus, and the deletion itself is left to
            // listeners of DEL_ALL_CHAT_MSG.
            getBoolean(LiveEventBusKey.DEL_ALL_CHAT_MSG).post(true)
            dismissAllowingStateLoss()
        }
    }

}
