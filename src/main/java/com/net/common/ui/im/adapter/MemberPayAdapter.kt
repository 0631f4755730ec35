/*
 * Binds membership price options where at most one is selected, matched by id through selectItem.
 * Each bind fills the texts, uses showPriceType to pick which price is shown and how the second
 * price is drawn, and then colors the row by selection. Tapping an unselected row stores it,
 * rebinds every row and reports it through block.
 */
package com.net.common.ui.im.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.MemberPriceBean
import com.net.common.databinding.ItemMemberPayBinding
import com.cyvozo.util.ColorUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.getMarginLayoutParams
import com.xy.xframework.extensions.isNull
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class MemberPayAdapter : XThemeBaseAdapter<MemberPriceBean, ItemMemberPayBinding>(R.layout.item_member_pay) {
    /**
     * Compared by id only; null leaves every row unselected. Assigning it from outside does not
     * redraw rows by itself.
     */
    var selectItem: MemberPriceBean? = null
    /**
     * Called only when a tap changes the selection, after notifyDataSetChanged has been requested.
     */
    var block: ((MemberPriceBean) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemMemberPayBinding>, item: MemberPriceBean) {
        holder.dataBinding?.run {
            ivTag.visibility = if (item.tag.isNull()) View.GONE else View.VISIBLE
            ivTag.loadImage(item.tag)
            tvName.text = item.name
            tvSale.text = item.description

            tvTag2.text = item.showPriceUnitName
            when (item.showPriceType) {
                // Type 2 shows showPrice with the unit label and salePrice as plain text. Any
                // other value shows salePrice, with marketPrice struck through and the unit label
                // hidden.
                2 -> {
                    // The flags are assigned outright rather than OR-ed, so a reused view drops
                    // any strike-through left from an earlier row.
                    tvMarketPrice.paintFlags = Paint.ANTI_ALIAS_FLAG
                    tvTag2.visibility = View.VISIBLE
                    tvPrice.text = item.showPrice.format2F()
                    tvMarketPrice.text = "￥${item.salePrice.format2F()}"
                }
                else -> {
                    tvMarketPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvTag2.visibility = View.GONE
                    tvPrice.text = item.salePrice.format2F()
                    tvMarketPrice.text = "￥${item.marketPrice.format2F()}"
                }
            }

            tvSale.visibility = if (item.description.isNull()) View.GONE else View.VISIBLE

            // Both branches set every background and color, so a recycled holder never keeps
            // another row's selected look. For example, if selectItem has id 5, only the row whose
            // item id is 5 turns red.
            if (selectItem?.id == item.id) {
                clItem.setBackgroundResource(R.drawable.member_pay_select)
                tvSale.setBackgroundResource(R.drawable.member_sale_select)
                tvSale.setTextColor(ColorUtil.parseColor("#FFFFFF"))

                tvTag1.setTextColor(ColorUtil.parseColor("#E0412B"))
                tvPrice.setTextColor(ColorUtil.parseColor("#E0412B"))
                tvTag2.setTextColor(ColorUtil.parseColor("#E0412B"))
            } else {
                clItem.setBackgroundResource(R.drawable.member_pay_normal)
                tvSale.setBackgroundResource(R.drawable.member_sale_normal)
                tvSale.setTextColor(ColorUtil.parseColor("#DB805F"))

                tvTag1.setTextColor(ColorUtil.parseColor("#333333"))
                tvPrice.setTextColor(ColorUtil.parseColor("#333333"))
                tvTag2.setTextColor(ColorUtil.parseColor("#333333"))
            }

            root.setSingleClick {
                // Tapping the row that is already selected does nothing, so block never fires
                // twice for the same choice.
                if (selectItem?.id != item.id) {
                    selectItem = item
                    notifyDataSetChanged()
                    block?.invoke(item)
                }
            }

            // Only the last row gets a 12dp end margin; other rows reset it to 0 because holders
            // are reused. For example, with 4 items only position 3 gets the margin.
            if (data.size - 1 == holder.adapterPosition) {
                clItem.getMarginLayoutParams()?.run {
                    marginEnd = 12.dpToPx()
                    clItem.layoutParams = this
                }
            } else {
                clItem.getMarginLayoutParams()?.run {
                    marginEnd = 0
                    clItem.layoutParams = this
                }
            }
        }
    }
}
