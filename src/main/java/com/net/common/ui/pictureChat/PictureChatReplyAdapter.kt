/*
 * Fills each row of a numbered reply list with one reply string and hides the divider under the
 * last row. When typeFrom is "picture_example" the copy icon is hidden and no click is attached.
 * Otherwise tapping the row copies the reply through ClipboardUtil and logs a paste click event.
 */
package com.net.common.ui.pictureChat

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.ItemPictureChatReplyBinding
import com.net.common.util.ClipboardUtil
import com.net.common.util.itemClick
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

class PictureChatReplyAdapter(var typeFrom: String) : XThemeBaseAdapter<String, ItemPictureChatReplyBinding>(
    R.layout.item_picture_chat_reply) {
    override fun convert(holder: BaseDataBindingHolder<ItemPictureChatReplyBinding>, item: String) {
        holder.dataBinding?.run {
            aiReplyText.text = item
            // Numbers start at one, so the row at position 0 shows "1".
            messageText.text = (holder.layoutPosition+1).toString()
            // The divider is hidden only for the last row, so with 3 replies only position 2 drops
            // it.
            bottomDivider.visibility = if (holder.layoutPosition == data.size-1) View.GONE else View.VISIBLE
            if (typeFrom == "picture_example"){
                copyImage.visibility = View.GONE
            } else {
                copyImage.visibility = View.VISIBLE
                holder.itemView.setSingleClick {
                    ClipboardUtil.copy(item, false) {
                        o.i("内容已复制到粘贴板")
                    }
                    itemClick(AMSecondLevel(),"pic_chat_paste_click")
                }
            }
        }
    }
}
