/*
 * Binds one EmotionBean into a row: title, description, a rounded icon, and a mark shown when the
 * item is chosen.
 */
package com.net.common.ui.baseinfo

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.EmotionBean
import com.net.common.databinding.ItemEmotionBinding
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadImageRound

class EmotionItemBinder : BaseBindingItemBinder<EmotionBean, ItemEmotionBinding>() {
    override fun convert(holder: BaseDataBindingHolder<ItemEmotionBinding>, data: EmotionBean) {
        holder.dataBinding?.apply {
            tvTitle.text = data.title
            // The icon corners use a 16 dp radius, converted to pixels.
            ivIcon.loadImageRound(data.icon, 16.dpToPx(), ivIcon.context)
            tvContent.text = data.description
            // chose is nullable, and null counts as not chosen.
            if (data.chose == true) {
                vChoose.visibility = View.VISIBLE
            } else {
                vChoose.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_emotion
}
