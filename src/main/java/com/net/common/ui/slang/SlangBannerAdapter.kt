/*
 * Binds one SlangBean to a banner page inflated from item_slang. It sets a background image chosen
 * by position, the title as plain text, and the content as HTML through setHtmlText.
 */
package com.net.common.ui.slang

import android.view.View
import android.widget.TextView
import com.zalrotia.lovevoice.R
import com.net.common.bean.SlangBean
import com.cyvozo.base.setHtmlText
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SlangBannerAdapter : BaseBannerAdapter<SlangBean>() {


    override fun bindData(
        holder: BaseViewHolder<SlangBean>?,
        data: SlangBean?,
        position: Int,
        pageSize: Int
    ) {
        // 根据位置显示不同的背景图片
        val clRoot = holder?.findViewById<View>(R.id.clRoot)
        clRoot?.let {
            // Backgrounds cycle through four drawables. For example, position 5 gives 5 % 4 = 1,
            // which selects slang_page2. The else branch is reached only by a negative position
            // and leaves the background unchanged.
            val backgroundResId = when (position % 4) {
                0 -> R.drawable.slang_page1
                1 -> R.drawable.slang_page2
                2 -> R.drawable.slang_page3
                3 -> R.drawable.slang_page4
                else -> null
            }
            if (backgroundResId != null) {
                it.setBackgroundResource(backgroundResId)
            }
        }
        // The title view is looked up with an id from com.xy.track.R rather than this module's R.
        val tvTitle = holder?.findViewById<TextView>(com.xy.track.R.id.tvTitle)
        tvTitle?.let {
            it.text = data?.title
        }
        val  tvContent = holder?.findViewById<TextView>(R.id.tvContent)
        tvContent?.let {
            setHtmlText(it, data?.contentText)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_slang
    }
}
