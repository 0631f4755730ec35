/*
 * Binds a SceneHotListBean row into a three-column grid of SceneHotAdapter tiles and reports each
 * hot item's exposure at most once per bean.
 */
package com.net.common.ui.scene

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.SceneHotListBean
import com.net.common.databinding.ItemSceneHotListBinding
import com.net.common.util.TrackUtil

class SceneHotBinder : BaseBindingItemBinder<SceneHotListBean, ItemSceneHotListBinding>() {

    override fun getLayoutId(): Int = R.layout.item_scene_hot_list

    override fun convert(
        holder: BaseDataBindingHolder<ItemSceneHotListBinding>,
        data: SceneHotListBean
    ) {
        holder.dataBinding?.apply {
            // A new layout manager and adapter are created on every bind, so the grid always
            // reflects the bound data's hotList.
            listView.layoutManager = GridLayoutManager(context,3)
            listView.adapter = SceneHotAdapter().apply {
                setList(data.hotList)
            }

            data.hotList?.forEach {
                // isShow marks beans already reported, so rebinding the same row does not track
                // them again.
                if (!it.isShow){
                    it.isShow = true
                    TrackUtil.sceneListShow(it.id,it.title,"热门场景")
                }
            }
        }
    }
}
