/*
 * Builds and shows a two-row action popup beside a chat bubble. show inflates the layout and fills
 * the top and bottom grids, each with its own PopUseChatAdapter and a fixed list of label and icon
 * beans. It then picks which pointer view is visible and positions the window relative to the
 * anchor view. The live window is held in popWindow so that dismiss can close it and clear the
 * reference; calling dismiss before show, or twice, does nothing.
 */
package com.net.common.ui.chat

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.zalrotia.lovevoice.R
import com.net.common.bean.PopUseChatBean
import com.net.common.databinding.PopWindowUseChatBinding
import com.xy.xframework.extensions.dpToPx

class PopUseChat(var context: Context) {
    /**
     * Set by show and cleared by dismiss; each call to show assigns a new window here.
     */
    var popWindow: PopupWindow? = null

    fun dismiss() {
        popWindow?.dismiss()
        popWindow = null
    }

    fun show(view: View, isTop: Boolean){
        var binding: PopWindowUseChatBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
            R.layout.pop_window_use_chat,
                null,
                false
            )
        val popUseChatAdapter = PopUseChatAdapter()
        binding.topView.adapter = popUseChatAdapter
        val listData = arrayListOf<PopUseChatBean>()
        val bean1 = PopUseChatBean()
        bean1.name = "复制"
        bean1.icon = R.drawable.pop_copy
        listData.add(bean1)
        val bean2 = PopUseChatBean()
        bean2.name = "转发"
        bean2.icon = R.drawable.pop_zhuangfa
        listData.add(bean2)
        val bean3 = PopUseChatBean()
        bean3.name = "收藏"
        bean3.icon = R.drawable.pop_collect
        listData.add(bean3)
        val bean5 = PopUseChatBean()
        bean5.name = "删除"
        bean5.icon = R.drawable.pop_dele
        listData.add(bean5)
        val bean7 = PopUseChatBean()
        bean7.name = "多选"
        bean7.icon = R.drawable.popo_chose
        listData.add(bean7)
        popUseChatAdapter.setList(listData)
        val popUseChatAdapter2 = PopUseChatAdapter()
        binding.bottomView.adapter = popUseChatAdapter2
        val listData2 = arrayListOf<PopUseChatBean>()
        val bean6 = PopUseChatBean()
        bean6.name = "引用"
        bean6.icon = R.drawable.pop_yinyong
        listData2.add(bean6)
        val bean12 = PopUseChatBean()
        bean12.name = "提醒"
        bean12.icon = R.drawable.pop_tixing
        listData2.add(bean12)
        val bean15 = PopUseChatBean()
        bean15.name = "翻译"
        bean15.icon = R.drawable.pop_fanyi
        listData2.add(bean15)
        val bean16 = PopUseChatBean()
        bean16.name = "搜一搜"
        bean16.icon = R.drawable.pop_search
        listData2.add(bean16)
        popUseChatAdapter2.setList(listData2)
        // The window height is fixed at 141dp, and the same value drives the upward offset below,
        // so the two must change together.
        var popHeight = 141.dpToPx()
        var yOffsite = 0
        // isTop puts the popup above the anchor. showAsDropDown starts at the anchor's bottom
        // edge, so subtracting the anchor height and the popup height puts the popup's bottom at
        // the anchor's top. Example: a 100px anchor and a 282px popup (141dp at density 2) give
        // yOffsite -382.
        if (isTop){
            binding.vTop.visibility = View.GONE
            binding.vBottom.visibility = View.VISIBLE
            yOffsite = -view.height - popHeight
            val layoutParams = binding.vBottom.layoutParams
            val params = layoutParams as LinearLayout.LayoutParams
            // Moves the pointer to view.width/2 minus 8dp from the start edge; a 200px-wide anchor
            // at density 2 gives 100 - 16 = 84px. The cast requires the pointer's parent to be a
            // LinearLayout.
            params.marginStart = view.width/2-8.dpToPx()
            binding.vBottom.layoutParams = params
        }else{
            binding.vTop.visibility = View.VISIBLE
            binding.vBottom.visibility = View.GONE
            val layoutParams = binding.vTop.layoutParams
            val params = layoutParams as LinearLayout.LayoutParams
            params.marginStart = view.width/2-8.dpToPx()
            binding.vTop.layoutParams = params
        }
        // The window is 270dp wide and not focusable. With isOutsideTouchable false, taps outside
        // it do not close it, so closing depends on dismiss.
        popWindow = PopupWindow(binding.root, 270.dpToPx(),
            popHeight,false)
        popWindow?.isOutsideTouchable = false
        popWindow?.showAsDropDown(view, 0, yOffsite, Gravity.TOP)
    }
}
