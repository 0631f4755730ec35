/*
 * Binds a system-message chat item: the item's text goes into the simple-info view, and the time
 * row is filled by CommonMsgUiUtil.processTimeUI from the same data.
 */
package com.net.common.ui.chat.binder

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.databinding.ItemImSystemMsgBinding
import com.net.common.ui.chat.bean.SystemMsgBeen
import com.cyvozo.base.setHtmlText

/**
 * 描述	    系统消息
 *
 */
class RmSystemMsgBinder(val owner: LifecycleOwner) : BaseBindingItemBinder<SystemMsgBeen, ItemImSystemMsgBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.item_im_system_msg
    }

    override fun convert(holder: BaseDataBindingHolder<ItemImSystemMsgBinding>, data: SystemMsgBeen) {
        // If the holder has no data binding, nothing is bound for this item.
        holder.dataBinding?.also {
            processUI(it, data)
            // The time row is filled after the content, using the same item data.
            CommonMsgUiUtil.processTimeUI(it.timeText, data)
        }
    }

    private fun processUI(binding: ItemImSystemMsgBinding, data: SystemMsgBeen) {
        // The text in the item's m field is passed to setHtmlText rather than assigned as plain
        // text.
        binding.tvSimpleInfo.setHtmlText(data.m.text)
    }

}
