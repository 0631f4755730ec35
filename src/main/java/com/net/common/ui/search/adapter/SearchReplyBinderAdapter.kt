/*
 * Binds ReplyPageBean cards. A card whose showFlag is "0" is locked: it shows an image in place of
 * its content, and a tap opens the link behind the "memberDialogH5Link" agreement. Other cards
 * show their content and ignore taps. Every card gets a title, a sex icon taken from the signed-in
 * user rather than from the item, and a nested SearchReplySecondAdapter over its scriptDetailList.
 */
package com.net.common.ui.search.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.ReplyPageBean
import com.net.common.databinding.ItemSearchResultReplyBinderBinding
import com.net.common.manager.UserManager
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick
import com.net.common.ext.navigation

class SearchReplyBinderAdapter() :XThemeBaseAdapter<ReplyPageBean, ItemSearchResultReplyBinderBinding>(R.layout.item_search_result_reply_binder) {
    var indexPer: Int = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchResultReplyBinderBinding>,
        item: ReplyPageBean
    ) {
        DataBindingUtil.bind<ItemSearchResultReplyBinderBinding>(holder.itemView)?.apply {
            if(item.showFlag == "0"){
                lockVipImage.visibility = View.VISIBLE
                contentGroup.visibility = View.GONE
                // Position 1 gets the banner; a locked card at position 0 is given no image here.
                if(holder.adapterPosition == 1){
                    lockVipImage.setImageResource(R.drawable.search_reply_item_banner)
                }else if(holder.adapterPosition > 1){
                    // Cycle through four lock images for positions after the banner
                    indexPer = (holder.adapterPosition - 1) % 4
                    // The offset of 1 starts the cycle right after the banner: position 2 gives 1
                    // and lock1, position 5 gives 0 and lock4.
                    when (indexPer) {
                        0 -> {
                            lockVipImage.setImageResource(R.drawable.search_reply_item_lock4)
                        }

                        1 -> {
                            lockVipImage.setImageResource(R.drawable.search_reply_item_lock1)
                        }

                        2 -> {
                            lockVipImage.setImageResource(R.drawable.search_reply_item_lock2)
                        }

                        3 -> {
                            lockVipImage.setImageResource(R.drawable.search_reply_item_lock3)
                        }

                        else -> {
                            lockVipImage.setImageResource(R.drawable.search_reply_item_lock1)
                        }
                    }
                }
            }else{
                lockVipImage.visibility = View.GONE
                contentGroup.visibility = View.VISIBLE
            }
           // Gender 1 shows the girl icon; any other value, 0 included, shows the boy icon.
           var sex =  UserManager.userInfo.gender
            if(sex == 1){
                sexLabel.setImageResource(R.drawable.girl_icon)
            }else{
                sexLabel.setImageResource(R.drawable.boy_icon)
            }
            replyTitle.text = item.title
            // Each bind builds a new nested adapter; its flag is true only for the card at
            // position 0.
            replyDetailList.adapter = SearchReplySecondAdapter(holder.adapterPosition == 0).apply {
                setList(item.scriptDetailList)
            }
            holder.itemView.setSingleClick {
                if(item.showFlag ==  "0"){
                    // Adds item_id=2 to the agreement's route before navigating; if getAgreement
                    // returns null, the safe calls skip navigation.
                    XThemeAgreementManager.getAgreement("memberDialogH5Link")?.addRouterParam(mutableMapOf(Pair("item_id","2")))?.navigation()
                }
            }
        }
    }
}
