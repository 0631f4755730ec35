/*
 * Binds article rows for a paged list, showing a large card for the row at layout position 0 and a
 * compact row everywhere else. Whether typeFrom equals "HomeArticle" picks the background, the tag
 * and the hot badge, and the source_id added to the link. Stable ids come from each article's id,
 * and a failed lookup falls back to the position. Tapping a row adds source_id to the item's link
 * and navigates to the result.
 */
package com.net.common.ui.teach

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ArticleListBean
import com.net.common.databinding.ItemArticleListBinding
import com.net.common.ext.navigation
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.ext.setUrlHeight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

class ArticleListAdapter(
    var typeFrom:String? = null
) :
    XThemeBaseAdapter<ArticleListBean, ItemArticleListBinding>(R.layout.item_article_list),
    LoadMoreModule {


    init {
        // RecyclerView rejects this setting once the adapter has registered observers, so it is
        // set at construction.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            // The id depends only on the article, so it stays the same at any position. Example: id
            // hash 5 gives 2147483647 + 5 = 2147483652.
            Int.MAX_VALUE.toLong() + data[position].id.hashCode()
        } catch (e: Exception) {
            // Reached when the data lookup throws, for example an out-of-range position, so the id
            // becomes the position itself.
            e.printStackTrace()
            position.toLong()
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemArticleListBinding>,
        item: ArticleListBean
    ) {
        val dataBinding = DataBindingUtil.bind<ItemArticleListBinding>(holder.itemView)
        dataBinding?.run {

            if (typeFrom == "HomeArticle"){
                rootLayout.setBackgroundResource(R.drawable.shape_f5f7fa_12)
            }else{
                rootLayout.setBackgroundResource(R.drawable.shape_f9fafd_12)
            }

            // The first item is shown as a large recommended card
            if (holder.layoutPosition == 0) {
                // Both groups are set in each branch because holders are recycled, so a holder
                // that showed the card may later be bound as a normal row.
                groupNormal.isVisible = false
                clFirstArt.isVisible = true
                imgRecommend.loadImage(item.faceImg,corner = 12.dpToPx())
                tvRcTitle.text = item.title
                tvRcrReadNum.text = "${item.viewCount} 阅读"
            } else {
                groupNormal.isVisible = true
                clFirstArt.isVisible = false

                imgArticleCover.setUrlHeight(item.faceImg)
                imgArticleCover.loadImage(item.faceImg)
                tvArticleTitle.text = item.title
                tvArticleReadNum.text = "${item.viewCount} 阅读"
                if (typeFrom == "HomeArticle"){
                    tvArticleTag.isVisible = true
                    // A null tagText shows "优选" instead.
                    tvArticleTag.text = item.tagText ?: "优选"
                    imgHotJc.isVisible = true
                }else{
                    tvArticleTag.isVisible = false
                    imgHotJc.isVisible = false
                }
            }

            rootLayout.setRoundCorner(12f.dpToPx())

            holder.itemView.setSingleClick {
                item.infoLinkUrl?.let {
                    val newUrl = it.addRouterParam(mutableMapOf<String,String>().apply {
                        // Any other typeFrom, including null, sends "3".
                        put("source_id", if (typeFrom == "HomeArticle") "2" else "3")
                    })
                    // Nothing happens if infoLinkUrl or the rebuilt URL is null.
                    newUrl?.navigation()
                }
            }
        }
    }
}
