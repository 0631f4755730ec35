/*
 * Binds each PopUseChatBean to a cell of item_pop_use_chat. The name goes into copyText, and a
 * non-null icon becomes copyIcon's background; a null icon leaves the existing background in
 * place.
 */
package com.net.common.ui.chat

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.PopUseChatBean
import com.net.common.databinding.ItemPopUseChatBinding
import com.cyvozo.base.XThemeBaseAdapter

class PopUseChatAdapter : XThemeBaseAdapter<PopUseChatBean, ItemPopUseChatBinding>(R.layout.item_pop_use_chat) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPopUseChatBinding>,
        item: PopUseChatBean
    ) {
        val binding: ItemPopUseChatBinding? = DataBindingUtil.bind(holder.itemView)

        binding?.run {
            item.icon?.let { copyIcon.setBackgroundResource(it) }
            copyText.text = item.name
        }
    }
}
