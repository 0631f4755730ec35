package com.cyvozo.component.showcase

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener

/**
 * One column of a vertical showcase: its pictures one under the other, [columnWidthPx] wide
 * (the parent's width when not positive), each as tall as its aspect ratio asks, [spaceRowPx]
 * apart. A shown picture is reported to [listener], a tapped one opens through it.
 */
class XThemeShowcaseVerticalAdapter(
    val owner: LifecycleOwner,
    private val listener: ModuleListener,
    private val spaceRowPx: Int,
    private val columnWidthPx: Int
) : BaseQuickAdapter<XThemeModuleBean, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return createBaseViewHolder(image)
    }

    override fun convert(holder: BaseViewHolder, item: XThemeModuleBean) {
        val image = holder.itemView as ImageView
        val width = if (columnWidthPx > 0) columnWidthPx else (recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight)
        val params = image.layoutParams as RecyclerView.LayoutParams
        params.topMargin = if (holder.layoutPosition > 0) spaceRowPx else 0
        params.height = showcaseItemHeight(item, width)
        image.layoutParams = params
        bindShowcaseItem(image, item, listener)
    }
}
