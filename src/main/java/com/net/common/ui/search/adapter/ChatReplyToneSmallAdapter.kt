/*
 * Shows ChatReplyToneBean rows as small chips with an optional icon, a hot badge and the title,
 * and reports each tap through two optional callbacks: one gets the tapped bean, the other its
 * adapter position. The row at position 0 gets the selected background only when its title equals
 * DataStoreManager.searchToneBean's title; every other row takes one of five backgrounds chosen by
 * position. A tap here does not write DataStoreManager.searchToneBean, so the highlight moves only
 * if a caller stores a new bean there and the rows are rebound.
 */
package com.net.common.ui.search.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ChatReplyToneBean
import com.net.common.databinding.ItemChatReplyToneSmallBinding
import com.xy.xframework.extensions.isNull
import com.net.common.manager.DataStoreManager
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.setSingleClick

class ChatReplyToneSmallAdapter(itemClickCallBack: ((ChatReplyToneBean) -> Unit)? = null,position :((Int) ->Unit)? =null) :
    XThemeBaseAdapter<ChatReplyToneBean, ItemChatReplyToneSmallBinding>(
        R.layout.item_chat_reply_tone_small
    ) {
    var itemClickCallBack: ((ChatReplyToneBean) -> Unit)? = null
    /**
     * Gets the tapped row's adapter position; inside getItemId the parameter of the same name
     * hides this field.
     */
    var position :((Int) ->Unit)? = null

    init {
        this.itemClickCallBack = itemClickCallBack
        this.position = position
        this.setHasStableIds(true)
    }

    /**
     * Scratch value on the adapter, overwritten on every bind that takes the cycled background
     * path, so it holds only the last row's style index.
     */
    var indexPer: Int = 0
    /**
     * Set to true by updateStatus and by every tap; nothing in this class sets it back to false or
     * reads it.
     */
    var itemSelected: Boolean = false

    // Stable id derived from the tone id, computed in Long to avoid Int overflow
    override fun getItemId(position: Int): Long {
        return try {
            // The id's hash in the high 32 bits, the position in the low ones, so no two rows
            // share an id.
            (data[position].id.hashCode().toLong() shl 32) + position
        } catch (e: Exception) {
            e.printStackTrace()
            position.toLong()
        }
    }

    fun updateStatus(){
        itemSelected = true
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemChatReplyToneSmallBinding>,
        item: ChatReplyToneBean
    ) {
        DataBindingUtil.bind<ItemChatReplyToneSmallBinding>(holder.itemView)?.apply {
            // Both branches set the visibility, so a recycled view never keeps startView from the
            // row it showed before.
            if (holder.adapterPosition == 0 || holder.adapterPosition == 1) {
                startView.visibility = View.VISIBLE
            } else {
                startView.visibility = View.GONE
            }
            // A matching title counts as selected only at position 0; the same title at position 3
            // gets the cycled style instead.
            if (item.title == DataStoreManager.searchToneBean.title && 0 == holder.adapterPosition) {
                chatToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_style_selected)
            } else {
                // Cycle through five background styles by position
                indexPer = holder.adapterPosition % 5
                // For example, position 7 gives 7 % 5 = 2 and the third style.
                when (indexPer) {
                    0 -> {
                        chatToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_style_one)
                    }

                    1 -> {
                        chatToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_style_two)
                    }

                    2 -> {
                        chatToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_style_three)
                    }

                    3 -> {
                        chatToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_style_four)
                    }

                    4 -> {
                        chatToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_style_five)
                    }

                    else -> {
                        // adapterPosition is -1 when the holder has no position, and -1 % 5 is -1
                        // in Kotlin, which lands here.
                        chatToneRoot.setBackgroundResource(R.drawable.shape_chat_tone_style_one)
                    }
                }
            }
            if(item.iconUrl.isNull()){
                imgToneLeft.visibility = View.GONE
            }else{
                imgToneLeft.visibility = View.VISIBLE
                imgToneLeft.loadImage(item.iconUrl)
            }
            // Only the exact string "1" shows the badge; any other value hides it.
            imgHot.visibility = if(item.hotFlag == "1") View.VISIBLE else View.GONE
            tvChatToneDes.text = item.title
            holder.itemView.setSingleClick {
                itemSelected = true
                itemClickCallBack?.invoke(item)
                // The position is read when the tap happens, so it can differ from the position at
                // bind time if rows moved since.
                position?.invoke(holder.adapterPosition)
            }
        }
    }

}
