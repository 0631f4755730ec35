/*
 * Binds tone items into keyboard cells and picks the corner badge by type. Type 0 shows no badge
 * and type 1 shows an add badge on every cell. Type 2 shows a delete badge from the second cell on
 * and hides the first cell entirely.
 */
package com.net.common.ui.keyboard

import androidx.core.view.isVisible
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ToneItem
import com.net.common.databinding.ItemKeyboardBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.isNull
import com.cyvozo.ext.loadImage

class KeyboardAdapter(var type: Int = 0) :
    XThemeBaseAdapter<ToneItem, ItemKeyboardBinding>(R.layout.item_keyboard),
    DraggableModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemKeyboardBinding>,
        item: ToneItem
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.let {
            it.ivIcon.isVisible = !item.iconUrl.isNull()
            it.ivIcon.loadImage(item.iconUrl)
            it.nameText.text = item.title
            // The badge is reset to hidden on each bind because holders are reused. Without this,
            // a recycled cell could keep the badge from another type or position.
            it.ivAdd.isVisible = false
            when (type) {
                1 -> {
                    it.ivAdd.isVisible = true
                    it.ivAdd.setImageResource(R.drawable.keyboard_add)
                }
                2 -> {
                    if (holder.layoutPosition > 0) {
                        it.ivAdd.isVisible = true
                        it.ivAdd.setImageResource(R.drawable.keyboard_delete)
                    }
                }
            }
            it.clRoot.isVisible = !(type == 2 && holder.layoutPosition == 0)
        }
    }
}
