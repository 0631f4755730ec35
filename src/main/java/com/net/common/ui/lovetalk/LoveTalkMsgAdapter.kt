/*
 * Binds each love-talk message into one of two bubble slots and handles copying its text. convert
 * sets the avatar and HTML text on both slots, then shows only one slot, depending on how the
 * message's gender compares with the current user's. Tapping a bubble calls copyLoveMsg, which
 * always tracks the tap. It then copies the text for VIP members or opens the membership page for
 * everyone else.
 */
package com.net.common.ui.lovetalk

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.LoveListBean
import com.net.common.bean.LoveMsgBean
import com.net.common.databinding.ItemLoveTalkMsgBinding
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.dialog.CopySucceedTipsDialog
import com.net.common.util.TrackUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.copy
import com.xy.xframework.extensions.setSingleClick

import e.f.a.o

class LoveTalkMsgAdapter : XThemeBaseAdapter<LoveMsgBean, ItemLoveTalkMsgBinding>(R.layout.item_love_talk_msg) {
    var loveBean: LoveListBean? = null

    override fun convert(holder: BaseDataBindingHolder<ItemLoveTalkMsgBinding>, item: LoveMsgBean) {
        holder.dataBinding?.apply {
            if (item.gender == 1) {
                ivAvatar1.setImageResource(R.drawable.love_talk_head_icon1)
                ivAvatar2.setImageResource(R.drawable.love_talk_head_icon1)
            } else {
                ivAvatar1.setImageResource(R.drawable.love_talk_head_icon2)
                ivAvatar2.setImageResource(R.drawable.love_talk_head_icon2)
            }
            // Both slots hold the same content, so only visibility decides which one the user
            // sees.
            tvMsg1.setHtmlText(item.contentText)
            tvMsg2.setHtmlText(item.contentText)
            // Listeners are set again on every bind so that a recycled row copies its current
            // item.
            tvMsg1.setSingleClick { copyLoveMsg(item) }
            tvMsg2.setSingleClick { copyLoveMsg(item) }
            // The first slot is used when the message comes from the other side of the conversation
            if (UserManager.userInfo.gender != item.gender && (item.gender == 1 || UserManager.userInfo.gender == 1)) {
                // Example: user gender 1 and item gender 2 gives slot 1; user 2 and item 2 gives
                // slot 2; user 0 and item 2 also gives slot 2, since neither side is 1.
                tvMsg1.visibility = View.VISIBLE
                ivAvatar1.visibility = View.VISIBLE
                tvMsg2.visibility = View.GONE
                ivAvatar2.visibility = View.GONE
            } else {
                tvMsg2.visibility = View.VISIBLE
                ivAvatar2.visibility = View.VISIBLE
                tvMsg1.visibility = View.GONE
                ivAvatar1.visibility = View.GONE
            }
        }
    }

    private fun copyLoveMsg(item: LoveMsgBean) {
        TrackUtil.loveTalkCopy(item.id, item.contentText)
        if (UserManager.isVipMember()) {
            // The copy is reported to the server with an empty callback, and the local copy does
            // not wait for it.
            request(Request.scriptCopy(item.id)) {}
            item.contentText?.copy()
            o.i("已复制到剪贴板")
            val copySucceedTipsDialog = CopySucceedTipsDialog()
            copySucceedTipsDialog.block = {
                TrackUtil.contentOp(item.id, item.contentText, 0)
            }
            copySucceedTipsDialog.show()
        } else {
            // If no link is registered under that key, the null checks end the chain and nothing
            // opens.
            XThemeAgreementManager.getAgreement("memberDialogH5Link")?.addRouterParam(linkedMapOf(Pair("item_id", "7")))?.navigation()
        }

    }
}
