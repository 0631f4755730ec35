/*
 * Binds each banner page on the skin detail screen to one image URL. The page's image view loads
 * the URL, and its root layout gets 12 dp rounded corners. Every page uses the same item layout,
 * whatever the view type.
 */
package com.net.common.ui.skin.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrotia.lovevoice.R
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.dpToPx
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SkinDetailBannerAdapter : BaseBannerAdapter<String>() {
    override fun bindData(holder: BaseViewHolder<String>?, data: String?, position: Int, pageSize: Int) {
        holder?.findViewById<ImageView>(R.id.imgSkinExp)?.loadImage(data)
        holder?.findViewById<ConstraintLayout>(R.id.SkinBannerRoot)?.setRoundCorner(12f.dpToPx())
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_skin_detail_banner

    }
}
