/*
 * Binds each ShareItem to a list row by showing its icon resource and title; the row is left
 * unchanged when the holder has no data binding.
 */
package com.net.common.share

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.databinding.ItemShareBinding
import com.cyvozo.base.XThemeBaseAdapter

class ShareAdapter :
    XThemeBaseAdapter<ShareItem, ItemShareBinding>(R.layout.item_share) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemShareBinding>,
        item: ShareItem
    ) {
        holder.dataBinding?.apply {
            ivIcon.setImageResource(item.resId)
            tvName.text = item.title
        }
    }
}
