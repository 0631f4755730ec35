/*
 * Binds a tone option into a chat list row, loading its icon URL as the view background and
 * showing its title. The row's click, registered through setSingleClick, forwards the tapped item
 * to changeFellingSelect.
 */
package com.net.common.ui.chat.binder

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.ToneItem
import com.net.common.databinding.ItemChatToneBinding
import com.net.common.ui.chat.HelpChatActivity
import com.cyvozo.base.loadBgDrawable
import com.xy.xframework.extensions.setSingleClick

class ToneChatItemBinder(val mLifecycleOwner: LifecycleOwner) : BaseBindingItemBinder<ToneItem, ItemChatToneBinding>() {
    override fun getLayoutId() = R.layout.item_chat_tone

    override fun convert(holder: BaseDataBindingHolder<ItemChatToneBinding>, data: ToneItem) {
        holder.dataBinding?.let { binding ->
            binding.vIcon.loadBgDrawable(data.iconUrl)
            binding.tvName.text = data.title
            binding.root.setSingleClick {
                // The click only does something when the lifecycle owner is a HelpChatActivity;
                // under any other owner it is silently ignored.
                if (mLifecycleOwner is HelpChatActivity) {
                    mLifecycleOwner.changeFellingSelect(data)
                }
            }
        }
    }
}
