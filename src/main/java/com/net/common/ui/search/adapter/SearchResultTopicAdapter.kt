/*
 * Binds a topic search result: its cover image, its title, and up to two category labels taken
 * from the first two entries of relateCategoryList, each with optional icons before and after the
 * label title. Entries after index 1 are ignored. Only rows with at least one category get a tap
 * handler, which navigates to "/app/SceneDetailActivity" with the item's id as sceneId and a fixed
 * itemId of "4". Each branch sets the visibility of firstLayout and secondLayout explicitly, so a
 * reused view does not keep another item's labels.
 */
package com.net.common.ui.search.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ReplyTopic
import com.net.common.databinding.ItemSearchResultTopicBinding
import com.xy.xframework.extensions.isNull
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.setSingleClick

class SearchResultTopicAdapter :
    XThemeBaseAdapter<ReplyTopic, ItemSearchResultTopicBinding>(R.layout.item_search_result_topic) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchResultTopicBinding>, item: ReplyTopic) {
        val itemSearchResultTopicBinding = DataBindingUtil.bind<ItemSearchResultTopicBinding>(holder.itemView)
        if (itemSearchResultTopicBinding != null) {
            itemSearchResultTopicBinding.imgTopicMain.loadImage(item.faceImg, radius = 24)
            itemSearchResultTopicBinding.thirdTitle.text=item.title
            val replyTopicBeanList = item.relateCategoryList
            // A null or empty relateCategoryList hides both category blocks, and this call then
            // clears the tap handler on rootLayout.
            if (replyTopicBeanList != null && replyTopicBeanList.isNotEmpty()) {
                // secondLayout is hidden before the loop so that a one-entry list leaves it
                // hidden, since only index 1 can show it again. firstLayout needs no reset here
                // because a non-empty list always has an index 0.
                itemSearchResultTopicBinding.secondLayout.visibility = View.GONE
                replyTopicBeanList.forEachIndexed { index, replyTopicBean ->
                    if (index == 0){
                        // A missing title, as reported by isNull, hides firstLayout, but the two
                        // icons beside it are still decided separately from iconUrlBefore and
                        // iconUrlAfter.
                        if (replyTopicBean.title.isNull()) {
                            itemSearchResultTopicBinding.firstLayout.visibility = View.GONE
                        } else {
                            itemSearchResultTopicBinding.firstLayout.visibility = View.VISIBLE
                            itemSearchResultTopicBinding.firstTitle.text = replyTopicBean.title
                        }

                        // Each icon is shown only when isNull does not report its URL missing, and
                        // that URL is then loaded into imgOneLabelL or imgOneLabelR.
                        if (replyTopicBean.iconUrlBefore.isNull()) {
                            itemSearchResultTopicBinding.imgOneLabelL.visibility = View.GONE
                        } else {
                            itemSearchResultTopicBinding.imgOneLabelL.visibility = View.VISIBLE
                            itemSearchResultTopicBinding.imgOneLabelL.loadImage(replyTopicBean.iconUrlBefore)
                        }

                        if (replyTopicBean.iconUrlAfter.isNull()) {
                            itemSearchResultTopicBinding.imgOneLabelR.visibility = View.GONE
                        } else {
                            itemSearchResultTopicBinding.imgOneLabelR.visibility = View.VISIBLE
                            itemSearchResultTopicBinding.imgOneLabelR.loadImage(replyTopicBean.iconUrlAfter)
                        }
                    }

                    // The second entry fills the second block by the same rules as the first,
                    // using secondTitle, imgTwoLabelL and imgTwoLabelR.
                    if (index == 1){
                        if (replyTopicBean.title.isNull()) {
                            itemSearchResultTopicBinding.secondLayout.visibility = View.GONE
                        } else {
                            itemSearchResultTopicBinding.secondLayout.visibility = View.VISIBLE
                            itemSearchResultTopicBinding.secondTitle.text = replyTopicBean.title
                        }

                        if (replyTopicBean.iconUrlBefore.isNull()) {
                            itemSearchResultTopicBinding.imgTwoLabelL.visibility = View.GONE
                        } else {
                            itemSearchResultTopicBinding.imgTwoLabelL.visibility = View.VISIBLE
                            itemSearchResultTopicBinding.imgTwoLabelL.loadImage(replyTopicBean.iconUrlBefore)
                        }

                        if (replyTopicBean.iconUrlAfter.isNull()) {
                            itemSearchResultTopicBinding.imgTwoLabelR.visibility = View.GONE
                        } else {
                            itemSearchResultTopicBinding.imgTwoLabelR.visibility = View.VISIBLE
                            itemSearchResultTopicBinding.imgTwoLabelR.loadImage(replyTopicBean.iconUrlAfter)
                        }
                    }
                }
                // The listener is set again on every bind and captures this item, so a reused row
                // navigates with the id of the item it currently shows.
                itemSearchResultTopicBinding.rootLayout.setSingleClick {
                    "/app/SceneDetailActivity"
                        .withParams("sceneId", item.id)
                        .withParams("itemId", "4")
                        .navigation()
                }
            } else {
                itemSearchResultTopicBinding.firstLayout.visibility = View.GONE
                itemSearchResultTopicBinding.secondLayout.visibility = View.GONE
                itemSearchResultTopicBinding.rootLayout.setOnClickListener(null)
            }
        }
    }
}
