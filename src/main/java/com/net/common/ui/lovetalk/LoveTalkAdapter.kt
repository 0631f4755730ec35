/*
 * Holds the love-talk cards for the deck, where the last item in data is the one that is dismissed
 * or restored. nextItem moves the last item onto removeList, and preItem pops from there back onto
 * the end, so cards return in the reverse order they were dismissed. Each bind builds a nested
 * list of the card's script lines and a VIP prompt whose visibility follows current membership.
 */
package com.net.common.ui.lovetalk

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.LoveListBean
import com.net.common.databinding.ItemLoveTalkBinding
import com.net.common.ext.navigation
import com.net.common.manager.UserManager
import com.net.common.util.TrackUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

class LoveTalkAdapter : XThemeBaseAdapter<LoveListBean, ItemLoveTalkBinding>(R.layout.item_love_talk), DraggableModule {

    /**
     * A stack of dismissed cards, newest last; it is not trimmed here and does not change when
     * pages are inserted at index 0.
     */
    private val removeList = mutableListOf<LoveListBean>()

    fun nextItem(){
        // The final card is never removed, so once the deck has any items it always keeps at least
        // one.
        if(itemCount<=1){
            o.i("没有下一条了")
            return
        }
        val loveBean = data.last()
        // isShow stops a bean from being tracked more than once; source "2" marks a card reached
        // by dismissing the one above it.
        if(loveBean.isShow != true){
            loveBean.isShow = true
            TrackUtil.loveTalkShow(loveBean?.id,loveBean?.title,"2")
        }
        removeList.add(loveBean)
        removeAt(data.size-1)
    }



    fun preItem(){
        if(removeList.isEmpty()){
            o.i("没有上一条了")
            return
        }
        // addData appends, so the restored card returns to the last position, where it was removed
        // from.
        addData(removeList.removeLast())
    }

    override fun convert(holder: BaseDataBindingHolder<ItemLoveTalkBinding>, item: LoveListBean) {
        holder.dataBinding?.let { binding->
            binding.recyclerView.layoutManager=LinearLayoutManager(context)
            val adapter=LoveTalkMsgAdapter()
            adapter.loveBean = item
            adapter.setList(item.scriptDetailList)
            binding.recyclerView.adapter=adapter
            //隐藏去开通会员
            binding.llVip.visibility=if(!UserManager.isVipMember()) View.VISIBLE else View.GONE

            binding.llVip.setSingleClick {
                XThemeAgreementManager.getAgreement("memberDialogH5Link")
                    ?.addRouterParam(mutableMapOf("item_id" to "7"))
                    ?.navigation()
            }
        }
    }
}
