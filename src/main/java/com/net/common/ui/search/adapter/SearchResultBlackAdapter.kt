/*
 * Shows slang search results as cards whose background and text colours rotate through three
 * styles by row position. getItemId derives a stable RecyclerView id from each item's id, with
 * stable ids turned on in init, so rows can be matched to items when the data changes. If reading
 * the item fails, the row's position is used as its id instead.
 */
package com.net.common.ui.search.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.SlangBean
import com.net.common.databinding.ItemSearchResultBlackBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.setHtmlText

class SearchResultBlackAdapter :
    XThemeBaseAdapter<SlangBean, ItemSearchResultBlackBinding>(R.layout.item_search_result_black) {

    /**
     * This adapter-wide field is overwritten with each row's style index during binding, so
     * reading it later gives the style of the row bound last.
     */
    var indexPer = 0

    init {
        // It is called in init so the flag is set before any RecyclerView observes the adapter,
        // because RecyclerView rejects changing it while observers are registered.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        var result = 0L
        try {
            // 获取当前项的数据
            val item = data[position]
            // 使用 item.id 作为稳定 ID
            result = item.id.hashCode().toLong()  // 如果 id 是字符串，可以使用 hashCode()
            // Example: an id hash of 10 gives 10 + 2147483647 = 2147483657.
            // Since position is not part of the sum, the same item keeps its id at any position.
            result += Int.MAX_VALUE.toLong()
        } catch (e: Exception) {
            // Any failure here, such as a position outside data, makes the raw position the id,
            // and that id does not stay with the item when rows move.
            e.printStackTrace()
            result = position.toLong()
        }
        return result
    }
    override fun convert(holder: BaseDataBindingHolder<ItemSearchResultBlackBinding>, item: SlangBean) {
        val itemSearchResultBlackBinding = DataBindingUtil.bind<ItemSearchResultBlackBinding>(holder.itemView)
        if (itemSearchResultBlackBinding != null) {

            itemSearchResultBlackBinding.title.text=item.title
            itemSearchResultBlackBinding.tvBlackContent.setHtmlText(item.contentText)

            // Position modulo 3 picks the style: rows 0, 3 and 6 use style one, rows 1 and 4 use
            // style two, and rows 2 and 5 use style three.
            indexPer = holder.adapterPosition % 3
            when (indexPer) {

                0 -> {
                    itemSearchResultBlackBinding.itemRoot.setBackgroundResource(R.drawable.shape_search_black_style_one)
                    itemSearchResultBlackBinding.title.setTextColor(Color.parseColor("#454D80"))
                    itemSearchResultBlackBinding.tvBlackContent.setTextColor(Color.parseColor("#454D80"))
                }

                1 -> {
                    itemSearchResultBlackBinding.itemRoot.setBackgroundResource(R.drawable.shape_search_black_style_two)
                    itemSearchResultBlackBinding.title.setTextColor(Color.parseColor("#8F3140"))
                    itemSearchResultBlackBinding.tvBlackContent.setTextColor(Color.parseColor("#8F3140"))
                }

                2 -> {
                    itemSearchResultBlackBinding.itemRoot.setBackgroundResource(R.drawable.shape_search_black_style_three)
                    itemSearchResultBlackBinding.title.setTextColor(Color.parseColor("#6A5939"))
                    itemSearchResultBlackBinding.tvBlackContent.setTextColor(Color.parseColor("#6B5A3A"))
                }

                else -> {
                    // This branch is reached when adapterPosition is NO_POSITION (-1), since -1 %
                    // 3 is -1 in Kotlin, and the row then gets style one.
                    itemSearchResultBlackBinding.itemRoot.setBackgroundResource(R.drawable.shape_search_black_style_one)
                    itemSearchResultBlackBinding.title.setTextColor(Color.parseColor("#454D80"))
                    itemSearchResultBlackBinding.tvBlackContent.setTextColor(Color.parseColor("#454D80"))
                }
            }

        }
    }
}
