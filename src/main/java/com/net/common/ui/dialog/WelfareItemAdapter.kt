/*
 * Binds welfare-pack list rows and, on a single click, opens the item's link and reports a source
 * label through the optional callback.
 */
package com.net.common.ui.dialog

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ContentListBean
import com.net.common.databinding.ItemWelfarePackListBinding
import com.net.common.ext.navigation
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class WelfareItemAdapter(
    var callback: ((String?) -> Unit)? = null
) : XThemeBaseAdapter<ContentListBean, ItemWelfarePackListBinding>(
    R.layout.item_welfare_pack_list
) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemWelfarePackListBinding>,
        item: ContentListBean
    ) {
        // If bind returns null, the row is left unfilled and gets no click handler.
        val binding = DataBindingUtil.bind<ItemWelfarePackListBinding>(holder.itemView);
        if (binding != null) {
            binding.nameText.text = item.aiTimes

            binding.titleText.text = item.title
            binding.subTitleText.text = item.subTitle

            holder.itemView.setSingleClick {
                item.link?.navigation()
                // The titles are checked in order, so a title containing both 搜索 and 聊天 maps to
                // 体验搜索. A title matching none of them is passed through unchanged, even if null.
                val source = when {
                    item.title?.contains("搜索") == true -> "体验搜索"
                    item.title?.contains("聊天") == true -> "体验键盘"
                    item.title?.contains("导师") == true -> "体验导师"
                    else -> item.title
                }
                callback?.invoke(source)
            }
        }
    }
}
