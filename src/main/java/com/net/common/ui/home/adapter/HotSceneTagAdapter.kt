/*
 * Adapter for hot scene tags. Each row shows the tag title, and a tap routes to the scene detail
 * page with the tag id, a fixed topic and itemId "2".
 */
package com.net.common.ui.home.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.HotSceneTagBean
import com.net.common.databinding.ItemHomeHotSceneTagBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.cyvozo.base.XThemeBaseAdapter

class HotSceneTagAdapter : XThemeBaseAdapter<HotSceneTagBean, ItemHomeHotSceneTagBinding>(R.layout.item_home_hot_scene_tag) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeHotSceneTagBinding>, item: HotSceneTagBean) {
        // If bind returns null for the item view, the row gets neither text nor a click handler.
        DataBindingUtil.bind<ItemHomeHotSceneTagBinding>(holder.itemView)?.apply {
            tvSceneTag.text = item.title
            // The listener is set again on every convert, so a recycled row routes with its
            // current item's id.
            rootLayout.setOnClickListener {
                "/app/SceneDetailActivity"
                    .withParams("sceneId", item.id)
                    .withParams("sceneTopic", "热门场景")
                    .withParams("itemId", "2")
                    .navigation()
            }
        }
    }
}
