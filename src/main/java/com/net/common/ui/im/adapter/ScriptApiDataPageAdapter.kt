/*
 * Shows pages of script options. Each ScriptApiData becomes a page with a 3-column grid, backed by
 * a new LimBtnAdapter that receives the page's scriptDetailListV2. The two color fields are copied
 * into each inner adapter at bind time, so they must be set before pages bind to take effect.
 */
package com.net.common.ui.im.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.ScriptApiData
import com.net.common.databinding.ItemScriptChatCatPageBinding

class ScriptApiDataPageAdapter(private val owner: LifecycleOwner) : BaseBinderAdapter() {
    var topic_option_font_color: String? = null

    var topic_option_background: String? = null

    init {
        addItemBinder(ScriptApiData::class.java, ScriptCatPageBinder(owner), null)
        // Paired with getItemId below, so ids follow position rather than content.
        setHasStableIds(true)
    }

    inner class ScriptCatPageBinder(private val owner: LifecycleOwner) :
        BaseBindingItemBinder<ScriptApiData, ItemScriptChatCatPageBinding>() {
        override fun getLayoutId(): Int = R.layout.item_script_chat_cat_page
        override fun convert(holder: BaseDataBindingHolder<ItemScriptChatCatPageBinding>, data: ScriptApiData) {
            // Holders are kept out of the recycle pool, and each bind builds a fresh inner adapter
            // and layout manager.
            holder.setIsRecyclable(false)
            holder.dataBinding?.run {
                val limBtnAdapter = LimBtnAdapter(owner).apply {
                    this.chat_style_font_color = topic_option_font_color
                    this.chat_style_font_color_background = topic_option_background
                }
                // Three entries per row; for example, seven entries fill rows of 3, 3 and 1.
                recyclerView.layoutManager = GridLayoutManager(root.context, 3)
                recyclerView.adapter = limBtnAdapter
                limBtnAdapter.setList(data.scriptDetailListV2)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
