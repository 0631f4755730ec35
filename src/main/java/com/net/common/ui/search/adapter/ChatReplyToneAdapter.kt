package com.net.common.ui.search.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ChatReplyToneBean
import com.net.common.databinding.ItemChatReplyToneBinding
import com.net.common.manager.DataStoreManager
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.setSingleClick

class ChatReplyToneAdapter(itemClickCallBack: ((ChatReplyToneBean) -> Unit)? = null) :
    XThemeBaseAdapter<ChatReplyToneBean, ItemChatReplyToneBinding>(
        R.layout.item_chat_reply_tone
    ) {
    var itemClickCallBack: ((ChatReplyToneBean) -> Unit)? = null

    init {
        this.itemClickCallBack = itemClickCallBack
        this.setHasStableIds(true)
    }

    // Stable id derived from the title, computed in Long to avoid Int overflow
    override fun getItemId(position: Int): Long {
        return try {
            // The title's hash in the high 32 bits, the position in the low ones, so no two rows
            // share an id; the position keeps rows with equal titles apart.
            (data[position].title.hashCode().toLong() shl 32) + position
        } catch (e: Exception) {
            e.printStackTrace()
            // An out-of-range position falls back to the position itself as the id.
            position.toLong()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemChatReplyToneBinding>, item: ChatReplyToneBean) {
        DataBindingUtil.bind<ItemChatReplyToneBinding>(holder.itemView)?.apply {
            imgToneMain.loadImage(item.iconUrl)
            tvToneDes.text = item.title
            // A matching title counts as selected only in the first row. The same title at any
            // other position gets the normal background.
            if (item.title == DataStoreManager.searchToneBean.title && holder.adapterPosition == 0) {
                itemToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_selected)
            } else {
                itemToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_normal)
            }
            holder.itemView.setSingleClick {
                // The choice is stored before the callback runs, so the callback already sees the
                // new selection.
                DataStoreManager.searchToneBean = item
                itemClickCallBack?.invoke(item)
            }
        }
    }
}
