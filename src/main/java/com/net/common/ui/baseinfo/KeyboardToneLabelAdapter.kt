package com.net.common.ui.baseinfo

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ToneItem
import com.net.common.databinding.ItemKeyboardToneLabelBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.isNull
import com.cyvozo.ext.loadImage

/**
 * 键盘智能回复标签适配器
 */
class KeyboardToneLabelAdapter(
    var chooseInvoke: (ToneItem) -> Unit
) :
    XThemeBaseAdapter<ToneItem, ItemKeyboardToneLabelBinding>(R.layout.item_keyboard_tone_label) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            // This is computed in Long, so it cannot overflow. Example: id 5 at position 2 gives 5
            // + 2147483647 + 2 = 2147483654. A bad index falls back to the position.
            data[position].id.toLong() + Int.MAX_VALUE + position
        } catch (e: Exception) {
            e.printStackTrace()
            position.toLong()
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemKeyboardToneLabelBinding>,
        item: ToneItem
    ) {
        holder.dataBinding?.apply {
            imgStoneIcon.visibility = if (item.iconUrl.isNull())View.GONE else  View.VISIBLE
            imgStoneIcon.loadImage(item.iconUrl)
            nameText.text = item.title
            if (item.chooseFlag == 1) {
                labelLayout.setBackgroundResource(R.drawable.shape_key_tone_label_yes)
            } else {
                labelLayout.setBackgroundResource(R.drawable.shape_key_tone_label_not)
            }
            holder.itemView.setOnClickListener {
                // The flag is toggled before the callback, so the callback sees the new state.
                // Every row is then redrawn to update its background.
                if (item.chooseFlag == 1) {
                    item.chooseFlag = 0
                } else {
                    item.chooseFlag = 1
                }
                chooseInvoke.invoke(item)
                notifyDataSetChanged()
            }
        }
    }
}
