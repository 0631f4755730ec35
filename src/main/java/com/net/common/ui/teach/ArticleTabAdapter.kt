/*
 * Renders tab chips. The chip whose title equals selectedTab gets the selected background and
 * white text, and all others get the unselected background and grey text. Tabs are matched by
 * title string, so duplicate titles all highlight. A new selectedTab is shown only once items are
 * rebound.
 */
package com.net.common.ui.teach

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.databinding.ItemArticleTabBinding
import com.net.common.view.SlidingTabLayout
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class ArticleTabAdapter(var selectedTab: String?, var itemClickCallBack: ((SlidingTabLayout.SlidingTabBean) -> Unit)? = null) :
    XThemeBaseAdapter<SlidingTabLayout.SlidingTabBean, ItemArticleTabBinding>(R.layout.item_article_tab) {

    override fun convert(holder: BaseDataBindingHolder<ItemArticleTabBinding>, item: SlidingTabLayout.SlidingTabBean) {
        // If binding fails, nothing is set, including the click listener.
        val binding = DataBindingUtil.bind<ItemArticleTabBinding>(holder.itemView)
        binding?.apply {
            tvArticleTab.text = item.title
            if (item.title == selectedTab) {
                articleTabRoot.setBackgroundResource(R.drawable.pop_tab_btn_select)
                tvArticleTab.setTextColor(Color.WHITE)
            } else {
                articleTabRoot.setBackgroundResource(R.drawable.pop_tab_btn_unselect)
                tvArticleTab.setTextColor(Color.parseColor("#666666"))
            }
            // Set again on every bind, so a recycled view always reports its current item.
            holder.itemView.setSingleClick {
                itemClickCallBack?.invoke(item)
            }
        }
    }
}
