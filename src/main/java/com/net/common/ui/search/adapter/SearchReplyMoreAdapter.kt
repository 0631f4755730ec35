/*
 * Lists folded reply texts, each with a sex icon and a copy button. A tap on the button passes
 * contentText to ClipboardUtil.copy with a callback that shows CopySucceedTipsDialog.
 */
package com.net.common.ui.search.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ReplyFoldBean
import com.net.common.databinding.ItemSearchResultReplyMoreBinding
import com.net.common.ui.dialog.CopySucceedTipsDialog
import com.net.common.util.ClipboardUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class SearchReplyMoreAdapter() :
    XThemeBaseAdapter<ReplyFoldBean, ItemSearchResultReplyMoreBinding>(R.layout.item_search_result_reply_more) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchResultReplyMoreBinding>,
        item: ReplyFoldBean
    ) {
        DataBindingUtil.bind<ItemSearchResultReplyMoreBinding>(holder.itemView)?.apply {
            replyMore.text = item.contentText
            // "1" maps to the boy icon and "2" to the girl icon; any other value leaves the image
            // as it already was.
            if(item.gender == "1"){
                moreSex.setImageResource(R.drawable.boy_icon)
            }else if(item.gender == "2"){
                moreSex.setImageResource(R.drawable.girl_icon)
            }
            copyMore.setSingleClick {
                // The trailing lambda shows CopySucceedTipsDialog when ClipboardUtil invokes it.
                ClipboardUtil.copy(
                    item.contentText.toString(), false
                ) {
                    CopySucceedTipsDialog().show()
                }
            }
        }
    }

}
