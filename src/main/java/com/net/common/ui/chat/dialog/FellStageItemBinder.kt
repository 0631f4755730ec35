/*
 * Binds one EmotionBean row in a list. It shows the title, loads the icon with 16 dp rounded
 * corners and shows the selection marker when the item is chosen.
 */
package com.net.common.ui.chat.dialog

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.EmotionBean
import com.net.common.databinding.ItemFellingStageBinding
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadImageRound

class FellStageItemBinder : BaseBindingItemBinder<EmotionBean, ItemFellingStageBinding>() {

    override fun getLayoutId(): Int = R.layout.item_felling_stage

    override fun convert(holder: BaseDataBindingHolder<ItemFellingStageBinding>, data: EmotionBean) {
        holder.dataBinding?.apply {
            this.tvTitle.text = data.title
            ivIcon.loadImageRound(data.icon, 16.dpToPx(), ivIcon.context)
            // Only an explicit true shows the marker, while false or null hides it. The GONE
            // branch also clears a marker left over on a recycled holder.
            if (data.chose==true) {
                chooseView.visibility = View.VISIBLE
            } else {
                chooseView.visibility = View.GONE
            }
        }
    }


}
