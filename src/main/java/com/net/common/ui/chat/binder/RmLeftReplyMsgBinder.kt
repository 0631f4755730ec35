/*
 * Binds reply-prompt rows in the chat list. The header image follows the user's gender the same
 * way as in the question rows. Tapping the reply area records a tracking event and tries to open
 * another app's launcher screen, showing a toast if that app cannot be found.
 */
package com.net.common.ui.chat.binder

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent

import androidx.lifecycle.LifecycleOwner

import com.xy.common.ext.showToast

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.databinding.ItemImLeftReplyMsgBinding
import com.net.common.manager.UserManager
import com.net.common.ui.chat.bean.LeftReplyMsg
import com.net.common.util.TrackUtil
import com.xy.xframework.extensions.setSingleClick

class RmLeftReplyMsgBinder(val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<LeftReplyMsg, ItemImLeftReplyMsgBinding>() {


    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseDataBindingHolder<ItemImLeftReplyMsgBinding>,
        data: LeftReplyMsg
    ) {
        holder.dataBinding?.apply {
            if (UserManager.getUserInfo().gender != 1) {
                headImage.setBackgroundResource(R.drawable.reply_boy_header)
            } else {
                headImage.setBackgroundResource(R.drawable.reply_gril_header)
            }
            // No interval is passed here, so the default interval of setSingleClick applies,
            // unlike the explicit 2000 ms used by the question rows.
            replyLayout.setSingleClick {
                TrackUtil.weChatUseClick(1)
                try {
                    val intent = Intent(Intent.ACTION_MAIN)
                    // Because the component is explicit, the start throws
                    // ActivityNotFoundException when that package or activity is absent. Only that
                    // exception is caught; any other propagates.
                    val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // NEW_TASK lets the launch work even when the context used is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.component = cmp
                    this.root.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    "检查到您手机没有安装微信，请安装后使用该功能".showToast()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_im_left_reply_msg
    }


}
