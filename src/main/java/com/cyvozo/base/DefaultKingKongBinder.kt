/*
 * Builds each icon-grid row in code. onCreateViewHolder makes an empty horizontal LinearLayout
 * with the constructor's side and top padding, and convert rebuilds its children from the bean's
 * resource list on every bind. One listener takes both the taps and the show reports for every row
 * this binder binds.
 */
package com.cyvozo.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.net.common.ui.home.adapter.DefaultModuleListener

/**
 * The icon-grid ("金刚区") row of a module list: one icon with its name per resource, side by
 * side in equal parts; a tap opens the resource's link, each shown icon is reported.
 */
class DefaultKingKongBinder(
    private val owner: LifecycleOwner,
    private val paddingHorizontal: Int,
    private val paddingTop: Int
) : BaseItemBinder<XThemeKingKongModuleBean, BaseViewHolder>() {

    /**
     * Lazy, so the listener is created on the first bind rather than with the binder.
     */
    private val listener by lazy { DefaultModuleListener(owner) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(row)
    }

    override fun convert(holder: BaseViewHolder, data: XThemeKingKongModuleBean) {
        val row = holder.itemView as LinearLayout
        // A recycled row still holds its last bean's icons, so it is cleared before refilling.
        row.removeAllViews()
        // 44 dp in pixels: at density 3.0 each icon is 132 × 132 px, truncated toward zero.
        val iconSize = (44 * context.resources.displayMetrics.density).toInt()
        // A null list leaves an empty, padded row.
        data.appResourceImageVoList.orEmpty().forEach { bean ->
            val item = LinearLayout(context)
            item.orientation = LinearLayout.VERTICAL
            item.gravity = Gravity.CENTER_HORIZONTAL
            val icon = ImageView(context)
            icon.scaleType = ImageView.ScaleType.CENTER_CROP
            icon.load(bean.imageUrl)
            item.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
            item.addView(TextView(context).apply {
                text = bean.name
                textSize = 12f
                gravity = Gravity.CENTER
            })
            item.setOnClickListener { listener.moduleClick(bean) }
            // Width 0 with weight 1: with four resources, each takes a quarter of the row's inner
            // width.
            row.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // Reported on every bind, so a row scrolled back into view reports its icons again.
            listener.moduleShow(bean)
        }
    }
}
