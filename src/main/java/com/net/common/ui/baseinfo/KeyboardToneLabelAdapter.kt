/*
 * Shows tone labels as rows, each with an optional icon and a background that reflects chooseFlag.
 * A click toggles the label's flag, reports the label through chooseInvoke and redraws all rows.
 */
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

    /**
     * With stable ids, rows are matched by getItemId across notifyDataSetChanged.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            // The id in the high 32 bits, the position in the low ones: unique per id and
            // position, as the list repeats. A bad index falls back to the position.
            (data[position].id.toLong() shl 32) + position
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
            // Only a flag of 1 gets the chosen background.
            if (item.chooseFlag == 1) {
                labelLayout.setBackgroundResource(R.drawable.shape_key_tone_label_yes)
            } else {
                labelLayout.setBackgroundResource(R.drawable.shape_key_tone_label_not)
            }
            // The toggle treats 1 as on and any other value as off, so 1 becomes 0 while 0 or 2
            // become 1. chooseInvoke receives the item with its new flag, then every row rebinds
            // so each background matches.
            holder.itemView.setOnClickListener {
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
