/*
 * Shows pay-type rows and tracks one selected type. Each row gets its icon and name, a divider on
 * every row except the first, and a tag only when its type is 2. The check image shows selected
 * when the row's type equals selectType, and tapping a row sets that type and redraws the list.
 */
package com.net.common.ui.im.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.bean.PayTypeBean
import com.net.common.databinding.ItemSelectPayBinding
import com.zalrotia.lovevoice.R
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.setSingleClick

/**
 * Description:选择支付类型的列表
 */
class SelectPayAdapter :
    XThemeBaseAdapter<PayTypeBean, ItemSelectPayBinding>(R.layout.item_select_pay) {

    /**
     * Starts as null, so no row is checked until a row is tapped or a caller sets a type.
     */
    var selectType: Int? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectPayBinding>,
        item: PayTypeBean
    ) {
        holder.dataBinding?.apply {
            vLine.visibility = if (holder.layoutPosition != 0) View.VISIBLE else View.GONE
            ivIcon.loadImage(item.image)
            tvName.text = item.name
            tvTag.visibility = if (item.type == 2) View.VISIBLE else View.GONE

            if (selectType == item.type) {
                ivCheck.setImageResource(R.drawable.ic_check_select)
            } else {
                ivCheck.setImageResource(R.drawable.ic_check_normal)
            }

            root.setSingleClick {
                selectType = item.type
                // A full refresh is needed so the previously checked row is also rebound to the
                // normal image, not only the tapped one.
                notifyDataSetChanged()
            }
        }
    }
}
