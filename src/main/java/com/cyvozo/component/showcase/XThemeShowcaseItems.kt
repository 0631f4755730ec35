/*
 * Builds the two ways a horizontal showcase lays out its upper and lower pictures.
 * initBannerItemView pairs the i-th upper with the i-th lower picture into one auto-turning banner
 * page with its own row of dots, while initScrollItemView puts each non-empty list in its own row
 * inside a sideways scroll with a moving bar. Both size pictures from the size their URL carries
 * and bind every picture through bindShowcaseItem, so each one is reported shown and opens on tap
 * through the same listener. showcaseItemHeight is also used by the vertical showcase adapter.
 */
package com.cyvozo.component.showcase

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.loadImage
import com.zalrotia.lovevoice.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

// The horizontal showcase: an upper and a lower row of pictures, either as banner pages (page i
// holds the i-th upper and the i-th lower picture) or side by side in a sideways scroll.

/** The height that [item]'s aspect ratio (the size its URL carries) gives at [width]. */
internal fun showcaseItemHeight(item: XThemeModuleBean, width: Int): Int {
    val (w, h) = item.imageUrl.decodeArray()
    // Width 1000 with a 750 by 300 picture gives 400; a missing or non-positive size falls back to
    // WRAP_CONTENT.
    return if (w > 0 && h > 0) (width * h / w).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
}

/** Loads [item] into [image]; a tap opens it through [listener], which also hears it was shown. */
internal fun bindShowcaseItem(image: ImageView, item: XThemeModuleBean, listener: ModuleListener) {
    image.loadImage(item.imageUrl)
    image.setOnClickListener { listener.moduleClick(item) }
    // Called at every bind, so a picture bound again is reported shown again.
    listener.moduleShow(item)
}

fun initBannerItemView(
    owner: LifecycleOwner,
    context: Context,
    upList: MutableList<XThemeModuleBean>?,
    downList: MutableList<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRow: Int,
    spaceColumn: Int,
    paddingHorizontal: Int,
    banner: BannerViewPager<*>,
    bannerIndicator: LinearLayout
) {
    // Three upper and two lower pictures give three pages, the last holding only its upper
    // picture.
    val pageCount = maxOf(upList?.size ?: 0, downList?.size ?: 0)
    val pages = (0 until pageCount).map { listOfNotNull(upList?.getOrNull(it), downList?.getOrNull(it)) }
    @Suppress("UNCHECKED_CAST")
    val pager = banner as BannerViewPager<List<XThemeModuleBean>>
    pager.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
    // The built-in indicator is hidden; the dots are drawn in bannerIndicator instead.
    pager.setIndicatorVisibility(View.GONE)
    pager.setLifecycleRegistry(owner.lifecycle)
        .setAutoPlay(true)
        .setCanLoop(true)
        .setInterval(3000)
        .setPageMargin(spaceColumn)
        .setAdapter(object : BaseBannerAdapter<List<XThemeModuleBean>>() {
            override fun bindData(holder: BaseViewHolder<List<XThemeModuleBean>>, data: List<XThemeModuleBean>, position: Int, pageSize: Int) {
                val column = holder.itemView as LinearLayout
                // Page views are reused, so the previous pictures are cleared first.
                column.removeAllViews()
                data.forEachIndexed { index, item ->
                    val image = ImageView(column.context)
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Zero height with weight 1 splits the page's height evenly between its
                    // pictures.
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                    if (index > 0) params.topMargin = spaceRow
                    column.addView(image, params)
                    bindShowcaseItem(image, item, listener)
                }
            }

            override fun getLayoutId(viewType: Int): Int = R.layout.xtheme_item_showcase_page
        })
    // The pager is as tall as the first page's pictures at the width it offers.
    val width = context.resources.displayMetrics.widthPixels - paddingHorizontal * 2
    // Sums the first page's picture heights plus one spaceRow between each pair: width 1000 with
    // 750 by 300 and 500 by 250 gives 400 + 500 + spaceRow. WRAP_CONTENT counts as 0, and a total
    // of 0 or no pages leaves the pager's height unchanged.
    val height = pages.firstOrNull()?.sumOf { showcaseItemHeight(it, width).coerceAtLeast(0) }?.plus(spaceRow * ((pages.first().size) - 1))
    if (height != null && height > 0) pager.layoutParams = pager.layoutParams.apply { this.height = height }
    // One dot per page under the banner, the current one in the theme colour.
    bannerIndicator.removeAllViews()
    val dot = (6 * context.resources.displayMetrics.density).toInt()
    // A single page gets no dots.
    repeat(if (pageCount > 1) pageCount else 0) {
        bannerIndicator.addView(View(context).apply { setBackgroundResource(R.drawable.shape_guide_step_unable) },
            LinearLayout.LayoutParams(dot, dot).apply { setMargins(dot / 2, 0, dot / 2, 0) })
    }
    fun selectDot(position: Int) {
        for (i in 0 until bannerIndicator.childCount) {
            bannerIndicator.getChildAt(i).setBackgroundResource(
                if (i == position) R.drawable.shape_guide_step_enable else R.drawable.shape_guide_step_unable
            )
        }
    }
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = selectDot(position)
    })
    pager.create(pages)
    // Marks the first dot as the starting one.
    selectDot(0)
}

fun initScrollItemView(
    context: Context,
    owner: LifecycleOwner,
    upList: MutableList<XThemeModuleBean>?,
    downList: MutableList<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRow: Int,
    spaceColumn: Int,
    paddingHorizontal: Int,
    scrollContainer: LinearLayout,
    horizonScrollView: HorizontalScrollView,
    horizonScrollBar: View
) {
    // Clears earlier rows so a second call rebuilds rather than adds.
    scrollContainer.removeAllViews()
    scrollContainer.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
    // The URL's size is the picture's size at 3x density.
    val scale = context.resources.displayMetrics.density / 3f
    // Empty rows are dropped before indexing, so the top margin goes only on the second row
    // actually shown, and the !! below meets no null list.
    listOf(upList, downList).filter { !it.isNullOrEmpty() }.forEachIndexed { rowIndex, items ->
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        items!!.forEachIndexed { index, item ->
            val (w, h) = item.imageUrl.decodeArray()
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LinearLayout.LayoutParams((w * scale).toInt(), (h * scale).toInt())
            if (index > 0) params.leftMargin = spaceColumn
            row.addView(image, params)
            bindShowcaseItem(image, item, listener)
        }
        val rowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (rowIndex > 0) rowParams.topMargin = spaceRow
        scrollContainer.addView(row, rowParams)
    }
    // The bar slides along its track as far as the rows have been scrolled.
    horizonScrollBar.translationX = 0f
    horizonScrollView.setOnScrollChangeListener { view, scrollX, _, _, _ ->
        val range = scrollContainer.width - view.width
        val track = (horizonScrollBar.parent as View).width - horizonScrollBar.width
        // Rows 2000 wide in a 1000 wide view give a range of 1000; with a 100 wide track and a 20
        // wide bar, scrollX 500 moves the bar 40.
        horizonScrollBar.translationX = if (range > 0) track * scrollX.toFloat() / range else 0f
    }
    // Posted so that widths are known after layout; the track is INVISIBLE, keeping its space,
    // when the rows fit without scrolling.
    horizonScrollView.post {
        (horizonScrollBar.parent as View).visibility =
            if (scrollContainer.width > horizonScrollView.width) View.VISIBLE else View.INVISIBLE
    }
}
