/*
 * Binds the user's own reply rows by setting the header image and the message text, with no click
 * handling.
 */
package com.net.common.ui.chat.binder

import android.annotation.SuppressLint

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.databinding.ItemImRightReplyMsgBinding
import com.net.common.manager.UserManager
import com.net.common.ui.chat.bean.RightReplyMsg

class RmRightReplyMsgBinder(val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<RightReplyMsg, ItemImRightReplyMsgBinding>() {


    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseDataBindingHolder<ItemImRightReplyMsgBinding>,
        data: RightReplyMsg
    ) {
        holder.dataBinding?.apply {
            // The gender test picks the header images in the opposite order from the left-side
            // binders, so this header is the counterpart of the one shown on the left.
            if (UserManager.getUserInfo().gender != 1) {
                headImage.setBackgroundResource(R.drawable.reply_gril_header)
            } else {
                headImage.setBackgroundResource(R.drawable.reply_boy_header)
            }
            // The message is assigned to the text view as is, with no fallback for null.
            text.text = data.msg
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_im_right_reply_msg
    }


}
