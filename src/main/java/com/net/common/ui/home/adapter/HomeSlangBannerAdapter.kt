/*
 * Banner adapter for slang entries that shows each entry's title and HTML content. Tapping an
 * entry opens SlangActivity with that entry as an extra.
 */
package com.net.common.ui.home.adapter

import android.content.Intent
import android.widget.TextView
import com.zalrotia.lovevoice.R
import com.net.common.bean.SlangBean
import com.net.common.ui.slang.SlangActivity
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeSlangBannerAdapter : BaseBannerAdapter<SlangBean>() {
    override fun bindData(
        holder: BaseViewHolder<SlangBean>?, data: SlangBean?, position: Int, pageSize: Int
    ) {
        // The listener is set only when holder and itemView exist. It passes the whole bean, its
        // id and a fixed itemId "2". If data is null, those extras are null.
        holder?.itemView?.setSingleClick {
            holder!!.itemView.context.run {
                val intent = Intent(this, SlangActivity::class.java)
                intent.apply {
                    putExtra("SlangBean", data)
                    putExtra("slangId", data?.id)
                    putExtra("itemId", "2")
                }
                startActivity(intent)
            }
        }
        // A null title or content leaves that text view empty.
        holder?.findViewById<TextView>(R.id.tvSlangTitle)?.text = data?.title
        holder?.findViewById<TextView>(R.id.tvSlangContent)
            ?.setHtmlText(data?.contentText)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_slang_words
}
