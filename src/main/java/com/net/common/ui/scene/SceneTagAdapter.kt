/*
 * Shows each scene tag's title and, on tap, routes to the scene detail screen with the tag id,
 * itemId "3" and the adapter's current sceneTopic.
 */
package com.net.common.ui.scene

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.SceneTagBean
import com.net.common.databinding.ItemSceneTagBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class SceneTagAdapter : XThemeBaseAdapter<SceneTagBean, ItemSceneTagBinding>(R.layout.item_scene_tag) {

    /**
     * Read when a row is tapped, not when it is bound, so a later change applies to rows already
     * shown. A null value is passed through as it is.
     */
    var sceneTopic : String? = null

    override fun convert(holder: BaseDataBindingHolder<ItemSceneTagBinding>, item: SceneTagBean) {
        holder.dataBinding?.apply {
            name.text = item.title
            root.setSingleClick {
                "/app/SceneDetailActivity".withParams("sceneId", item.id)
                    .withParams("itemId", "3")
                    .withParams("sceneTopic", sceneTopic)
                    .navigation()
            }
        }
    }
}
