/*
 * Binds one scene category to a list row. It gives the card one of five backgrounds chosen by
 * position and shows the before and after icons only when their URLs pass the isNull check. It
 * renders the title as HTML and fills a three-column grid of tags from the category's talk list.
 * Each tag that becomes visible reports an exposure event with its id, its title and the category
 * title.
 */
package com.net.common.ui.scene

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.SceneCategoryBean
import com.net.common.bean.SceneTagBean
import com.net.common.databinding.ItemSceneBinding
import com.net.common.util.TrackUtil
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.listItemShow
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.isNull

/**
 * @Description 场景ItemBinder
 */
class SceneBinder : BaseBindingItemBinder<SceneCategoryBean, ItemSceneBinding>() {

    override fun convert(holder: BaseDataBindingHolder<ItemSceneBinding>, data: SceneCategoryBean) {
        holder.dataBinding?.apply {
            // Backgrounds repeat every five rows; for example, position 7 gives 7 % 5 = 2 and uses
            // shape_scene_item3.
            when (holder.layoutPosition % 5) {
                0 -> itemLayout.setBackgroundResource(R.drawable.shape_scene_item1)
                1 -> itemLayout.setBackgroundResource(R.drawable.shape_scene_item2)
                2 -> itemLayout.setBackgroundResource(R.drawable.shape_scene_item3)
                3 -> itemLayout.setBackgroundResource(R.drawable.shape_scene_item4)
                4 -> itemLayout.setBackgroundResource(R.drawable.shape_scene_item5)
            }
            ivIcon1.isVisible = data.iconUrlBefore.isNull().not()
            ivIcon2.isVisible = data.iconUrlAfter.isNull().not()
            // loadImage is called for both icons whatever their visibility.
            ivIcon1.loadImage(data.iconUrlBefore)
            ivIcon2.loadImage(data.iconUrlAfter)
            tvTitle.setHtmlText(data.title)
            // A new layout manager and adapter are created on every bind, so a recycled holder
            // does not keep the previous category's tags.
            rvTag.layoutManager = GridLayoutManager(context, 3)
            val adapter = SceneTagAdapter().apply {
                // sceneTopic passes the category title into the tag adapter.
                sceneTopic = data.title
                setList(data.talkList)
            }
            rvTag.adapter = adapter
            // The exposure callback ignores items that are not SceneTagBean.
            rvTag.listItemShow {
                if (it is SceneTagBean) {
                    TrackUtil.sceneListShow(it.id, it.title, data.title)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.item_scene
    }
}
