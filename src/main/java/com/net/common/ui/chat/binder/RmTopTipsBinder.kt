/*
 * Supplies the chat-list binder for the pinned top tip. It inflates the item_im_top_tips layout,
 * and its convert writes no item data into the views.
 */
package com.net.common.ui.chat.binder

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.databinding.ItemImTopTipsBinding
import com.net.common.ui.chat.bean.TopTips

/**
 * 描述	    顶部的固定消息 简单的系统消息
 *
 */
class RmTopTipsBinder(
    val mLifecycleOwner: LifecycleOwner,
) : BaseBindingItemBinder<TopTips, ItemImTopTipsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.item_im_top_tips
    }

    override fun convert(holder: BaseDataBindingHolder<ItemImTopTipsBinding>, data: TopTips) {
    }

}
