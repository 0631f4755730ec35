/*
 * Binds one reply row in search results: its text, a copy action, a divider, an optional hot badge
 * and a collapsible list of folded follow-up replies. Each call to convert resets the folded
 * section to collapsed and gives it a new SearchReplyMoreAdapter holding item.foldList. A tap on
 * moreImage then opens or closes that section. The divider and the badge depend on the row's
 * position in data, so they are only correct for rows bound after the list last changed.
 */
package com.net.common.ui.search.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ReplyDetailBean
import com.net.common.databinding.ItemSearchResultReplySecondBinding
import com.net.common.ui.dialog.CopySucceedTipsDialog
import com.net.common.util.ClipboardUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

/**
 * showHot affects only the row at position 0, which shows copyHotImage when the flag is true;
 * every other row hides the badge.
 */
class SearchReplySecondAdapter @JvmOverloads constructor(var showHot: Boolean = false) :
    XThemeBaseAdapter<ReplyDetailBean, ItemSearchResultReplySecondBinding>(R.layout.item_search_result_reply_second) {

    /**
     * This is a single field for the whole adapter, and a moreImage tap on any row overwrites it,
     * so it records the last toggle rather than each row's state.
     */
    var arrowDown = true

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchResultReplySecondBinding>,
        item: ReplyDetailBean
    ) {
        val itemSearchResultReplySecondBinding = DataBindingUtil.bind<ItemSearchResultReplySecondBinding>(holder.itemView)
        // When bind gives null, nothing in the row is updated.
        if (itemSearchResultReplySecondBinding != null) {
            itemSearchResultReplySecondBinding.replyContent.text=item.contentText

            itemSearchResultReplySecondBinding.copyReply.setSingleClick {
                ClipboardUtil.copy(item.contentText.toString(), false) { CopySucceedTipsDialog().show() }
            }

            // The last row hides splitView with INVISIBLE, which keeps its space; with 4 replies,
            // only position 3 loses the divider.
            if (holder.adapterPosition == data.size - 1) {
                itemSearchResultReplySecondBinding.splitView.visibility = View.INVISIBLE
            } else {
                itemSearchResultReplySecondBinding.splitView.visibility = View.VISIBLE
            }
            if (holder.adapterPosition == 0 && showHot) {
                itemSearchResultReplySecondBinding.copyHotImage.visibility = View.VISIBLE
            } else {
                itemSearchResultReplySecondBinding.copyHotImage.visibility = View.GONE
            }

            // 添加回复数量
            try {
                // Folded replies appear only when there are at least two: a foldList of 3 shows
                // the count text with 3 and a down arrow, while a null, empty or one-element list
                // hides the whole block.
                if ((item.foldList?.size ?: 0) > 1) {
                    itemSearchResultReplySecondBinding.moreReply.text = "查看后续" + item.foldList?.size + "条回复"
                    itemSearchResultReplySecondBinding.moreReply.visibility = View.VISIBLE
                    itemSearchResultReplySecondBinding.moreImage.visibility = View.VISIBLE
                    itemSearchResultReplySecondBinding.moreImage.setImageResource(R.drawable.search_arrow_icon_down)
                    // Every bind starts the list collapsed, so rebinding a row drops any expansion
                    // the user made.
                    itemSearchResultReplySecondBinding.moreReplyList.visibility = View.GONE
                    val searchResultReplyMoreAdapter = SearchReplyMoreAdapter()
                    searchResultReplyMoreAdapter.setList(item.foldList)
                    itemSearchResultReplySecondBinding.moreReplyList.adapter = searchResultReplyMoreAdapter
                } else {
                    itemSearchResultReplySecondBinding.moreReply.visibility = View.GONE
                    itemSearchResultReplySecondBinding.moreImage.visibility = View.GONE
                    itemSearchResultReplySecondBinding.moreReplyList.visibility = View.GONE
                }
            } catch (e: Exception) {
                // A failure here is only printed, and binding continues with the listeners below,
                // using whatever views were already updated.
                e.printStackTrace()
            }

            itemSearchResultReplySecondBinding.moreImage.setSingleClick {

                // The toggle reads the list's current visibility rather than arrowDown, so each
                // row flips its own state; collapsing rebuilds the count text from foldList.
                if (itemSearchResultReplySecondBinding.moreReplyList.visibility != View.VISIBLE) {
                    arrowDown = false
                    itemSearchResultReplySecondBinding.moreReply.text = "收起回复"
                    itemSearchResultReplySecondBinding.moreImage.setImageResource(R.drawable.search_arrow_icon_up)
                    itemSearchResultReplySecondBinding.moreReplyList.visibility = View.VISIBLE
                } else {
                    arrowDown = true
                    itemSearchResultReplySecondBinding.moreReply.text = "查看后续" + item.foldList?.size + "条回复"
                    itemSearchResultReplySecondBinding.moreImage.setImageResource(R.drawable.search_arrow_icon_down)
                    itemSearchResultReplySecondBinding.moreReplyList.visibility = View.GONE
                }
            }
            itemSearchResultReplySecondBinding.copyReply.setSingleClick {
                ClipboardUtil.copy(item.contentText.toString(), false) {
                    CopySucceedTipsDialog().show()
                }
            }

        }
    }
}
