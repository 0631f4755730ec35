/*
 * Shows a banner module's pictures as looping pages that turn every 3000 ms while the given
 * lifecycle allows, and reports each selected page and each tap to the module listener. initBanner
 * must run before anything shows: it stores the listener, applies the style's top and bottom
 * padding, derives a height-to-width ratio from the first picture and hands the pages to the
 * pager. onMeasure then uses that ratio whenever the parent does not fix the height.
 */
package com.cyvozo.component.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.loadImage
import com.zalrotia.lovevoice.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The banner module: its pictures as pages that turn by themselves, each page reported to the
 * listener when it shows and when it is tapped. Without a fixed height the view takes the
 * aspect ratio of the first picture (from the size its URL carries).
 */
class XThemeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val banner = BannerViewPager<XThemeModuleBean>(context)
    private var listener: ModuleListener? = null
    private var ratio = 0f

    init {
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fires on every selection, so a page is reported again each time the loop comes
                // back to it; getOrNull skips positions outside the data.
                banner.data.getOrNull(position)?.let { listener?.moduleShow(it) }
            }
        })
    }

    fun initBanner(bean: XThemeBannerModuleBean, owner: LifecycleOwner, listener: ModuleListener) {
        this.listener = listener
        val style = bean.moduleItemStyleVo
        setPadding(paddingLeft, style?.paddingTop ?: 0, paddingRight, style?.paddingBottom ?: 0)
        val pages = bean.appResourceImageVoList.orEmpty()
        val size = pages.firstOrNull()?.imageUrl.decodeArray()
        // Height over width: a first picture sized 750 by 300 gives 0.4; no pages or a
        // non-positive side leaves 0, which turns the ratio sizing off.
        ratio = if (size[0] > 0 && size[1] > 0) size[1] / size[0] else 0f
        banner.setLifecycleRegistry(owner.lifecycle)
            .setAutoPlay(true)
            .setCanLoop(true)
            .setInterval(3000)
            .setAdapter(PageAdapter { listener.moduleClick(it) })
        banner.create(pages)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width 1080 with no side padding and ratio 0.4 gives 432 plus the top and bottom padding,
        // passed on as an exact height; an exact height from the parent is kept as it is.
        if (ratio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            val height = (width * ratio).toInt() + paddingTop + paddingBottom
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private class PageAdapter(private val onClick: (XThemeModuleBean) -> Unit) : BaseBannerAdapter<XThemeModuleBean>() {
        override fun bindData(holder: BaseViewHolder<XThemeModuleBean>, data: XThemeModuleBean, position: Int, pageSize: Int) {
            holder.findViewById<ImageView>(R.id.ivBannerImage).loadImage(data.imageUrl)
            // The click is set at every bind because a holder is reused for other pages.
            holder.itemView.setOnClickListener { onClick(data) }
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.xtheme_item_banner
    }
}
