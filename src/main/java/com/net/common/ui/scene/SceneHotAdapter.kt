/*
 * Renders each hot-scene tile with a background picked by its position, its title and view count,
 * and opens the scene detail screen with fixed hot-scene parameters on tap.
 */
package com.net.common.ui.scene

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.HotSceneTagBean
import com.net.common.databinding.ItemSceneHotBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class SceneHotAdapter : XThemeBaseAdapter<HotSceneTagBean, ItemSceneHotBinding>(R.layout.item_scene_hot){

    override fun convert(
        holder: BaseDataBindingHolder<ItemSceneHotBinding>,
        item: HotSceneTagBean
    ) {
        holder.dataBinding?.apply {
            // Backgrounds cycle through six drawables by layout position; for example, position 7
            // gives 7 % 6 = 1 and uses scene_hot2.
            when(holder.layoutPosition % 6){
                0 -> {
                    rootLayout.setBackgroundResource(R.drawable.scene_hot1)
                }
                1 -> {
                    rootLayout.setBackgroundResource(R.drawable.scene_hot2)
                }
                2 -> {
                    rootLayout.setBackgroundResource(R.drawable.scene_hot3)
                }
                3 -> {
                    rootLayout.setBackgroundResource(R.drawable.scene_hot4)
                }
                4 -> {
                    rootLayout.setBackgroundResource(R.drawable.scene_hot5)
                }
                5 -> {
                    rootLayout.setBackgroundResource(R.drawable.scene_hot6)
                }
            }
            nameText.text = item.title
            // Shows the view count followed by the read-count suffix.
            lookText.text = "${item.viewCount}阅读"

            // Passes the item id, a fixed itemId of "3" and the hot-scene topic label, which is
            // the same label SceneHotBinder uses when tracking exposure.
            root.setSingleClick {
                "/app/SceneDetailActivity"
                    .withParams("sceneId", item.id)
                    .withParams("itemId","3")
                    .withParams("sceneTopic","热门场景")
                    .navigation()
            }
        }
    }

}
