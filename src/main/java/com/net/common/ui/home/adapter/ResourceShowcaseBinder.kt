/*
 * Binds one showcase item of a multi-type list into an empty FrameLayout holder and picks a
 * horizontal or a vertical layout on each bind from the item's layout string. convert clears the
 * holder, inflates a new binding and hands it to convertHorizontal or convertVertical before
 * adding it as the only child. Both paths first drop image entries whose first decoded imageUrl
 * value is not positive. The horizontal path passes the two lists to a banner or scroll helper.
 * The vertical path splits the screen width between two side-by-side lists. The spacing and
 * padding fields are read at bind time, so changing them only affects later binds.
 */
package com.net.common.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBinding
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderVerticalBinding
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.showcase.XThemeShowcaseVerticalAdapter
import com.cyvozo.component.showcase.initBannerItemView
import com.cyvozo.component.showcase.initScrollItemView
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.getFlexboxLayoutParams
import com.cyvozo.ext.paddingLeft
import com.cyvozo.ext.paddingRight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth

/**
 * Row and column spacing and the paddings default to dp values converted to pixels. They are
 * passed to the helpers and adapters, which lay out each showcase with them.
 */
open class ResourceShowcaseBinder<T : XThemeShowcaseBean>(
    var mLifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    var spaceRow: Int = 9.dpToPx(),
    var spaceColumn: Int = 9.dpToPx(),
    var paddingHorizontal: Int = 10.dpToPx(),
    var paddingTop: Int =  10.dpToPx()
) : BaseItemBinder<T, BaseViewHolder>() {

    /**
     * The holder starts empty and matches the parent's width. Content is only added in convert, so
     * the same holder can host either layout when it is rebound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val frameLayout = FrameLayout(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        frameLayout.layoutParams = layoutParams
        return BaseViewHolder(frameLayout)
    }

    override fun convert(holder: BaseViewHolder, data: T) {

        // Clears the container before returning, so views added by an earlier bind of this
        // holder are not kept.
        if (data.totalList.isNullOrEmpty()){
            (holder.itemView as? ViewGroup)?.removeAllViews()
            return
        }
        // Both "snsShowcaseOneRow" and "snsShowcaseTowRow" use the horizontal layout. Any other
        // layout value falls through to the vertical one.
        when (data.layout) {
            "snsShowcaseOneRow", "snsShowcaseTowRow" -> {
                // A fresh binding is inflated on every bind and has no parent. Its size therefore
                // comes from the LayoutParams given to addView below.
                val binding: XthemeComponentShowcaseBinderHorizontalBinding =
                    XthemeComponentShowcaseBinderHorizontalBinding.inflate(
                        LayoutInflater.from(context)
                    )
                convertHorizontal(holder.layoutPosition, data, binding)
                (holder.itemView as? ViewGroup)?.let {
                    // Removing the old child first keeps the holder at exactly one child across
                    // rebinds.
                    it.removeAllViews()
                    it.addView(
                        binding.root,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }

            else -> {
                val binding = XthemeComponentShowcaseBinderVerticalBinding.inflate(
                    LayoutInflater.from(context)
                )
                convertVertical(holder.layoutPosition, data, binding)
                (holder.itemView as? ViewGroup)?.let {
                    it.removeAllViews()
                    it.addView(
                        binding.root,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }





    private fun convertHorizontal(
        position: Int,
        data: XThemeShowcaseBean,
        binding: XthemeComponentShowcaseBinderHorizontalBinding
    ) {
        // Only the top padding is set here. The horizontal padding is passed to the helpers
        // instead.
        binding.clRoot.setPadding(0, paddingTop, 0, 0)
        // An entry whose first decoded value is 0 or negative is dropped. A null source list stays
        // null rather than becoming empty.
        val upList = data.upAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
        val downList = data.downAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
        // A resourceShowType of "2" shows the banner and hides the scroll view. Every other value
        // does the reverse.
        if (data.resourceShowType == "2") {

            binding.viewScroll.visibility = View.GONE
            binding.viewBanner.visibility = View.VISIBLE
            initBannerItemView(
                mLifecycleOwner,
                context,
                upList,
                downList,
                listener,
                spaceRow,
                spaceColumn,
                paddingHorizontal,
                binding.banner,
                binding.bannerIndicator
            )
        } else {
            binding.viewScroll.visibility = View.VISIBLE
            binding.viewBanner.visibility = View.GONE
            initScrollItemView(
                context,
                mLifecycleOwner,
                upList,
                downList,
                listener,
                spaceRow,
                spaceColumn,
                paddingHorizontal,
                binding.scrollContainer,
                binding.horizonScrollView,
                binding.horizonScrollBar
            )
        }
    }

    private fun convertVertical(
        position: Int,
        data: XThemeShowcaseBean,
        binding: XthemeComponentShowcaseBinderVerticalBinding
    ) {
        val upList = data.upAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
        val downList = data.downAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()

        // The width is reduced by both side paddings and one column gap. For example, a 1080 px
        // screen with a padding of 30 and a gap of 27 gives 1080 - (60 + 27) = 993.
        val availableWidth = context.getScreenWidth() - (paddingHorizontal * 2 + spaceColumn)
        if (upList?.isNotEmpty() == true && downList?.isNotEmpty() == true) {
            // Each column gets half of the gap on its inner side, but only when both columns are
            // shown.
            binding.rvLeftShowCase.paddingRight(spaceColumn / 2)
            binding.rvRightShowCase.paddingLeft(spaceColumn / 2)
        }

        if (upList.isNullOrEmpty()) {
            binding.rvLeftShowCase.visibility = View.GONE
        } else {
            binding.rvLeftShowCase.visibility = View.VISIBLE
        }
        if (downList.isNullOrEmpty()) {
            binding.rvRightShowCase.visibility = View.GONE
        } else {
            binding.rvRightShowCase.visibility = View.VISIBLE
        }
        // The value -1f marks a width as not yet computed. If either width is still -1f after the
        // try block, it falls back to an equal split at the check below. That includes the case
        // where decodeArray or indexing throws.
        var leftWidth = -1f
        var rightWidth = -1f
        try {
            if (upList?.isNotEmpty() == true && downList?.isNotEmpty() == true) {
                val leftResourceSize = upList?.getOrNull(0)?.imageUrl.decodeArray()[0]
                val rightResourceSize = downList?.getOrNull(0)?.imageUrl.decodeArray()[0]
                if (leftResourceSize != 0f && rightResourceSize != 0f) {
                    // The widths are proportional to the first entry of each list. With sizes 2
                    // and 1 and a width of 993, the weight is 3, so leftWidth is 662 and
                    // rightWidth is 331. The left list's flexGrow becomes 1 / 2 = 0.5.
                    val flex = rightResourceSize / leftResourceSize
                    val allSize = availableWidth.toFloat()
                    val weight = leftResourceSize + rightResourceSize
                    leftWidth = allSize * (leftResourceSize / weight)
                    rightWidth = allSize * (rightResourceSize / weight)
                    binding.rvLeftShowCase.getFlexboxLayoutParams()
                        ?.setFlexGrow(flex)
                } else {
                    leftWidth = -1f
                    rightWidth = -1f
                }
            } else {
                leftWidth = -1f
                rightWidth = -1f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With a width of 993, each side gets 496.5. The value is truncated to 496 when it is
        // passed to the adapter.
        if (leftWidth ==-1f || rightWidth == -1f){
            leftWidth = availableWidth.toFloat() / 2
            rightWidth = leftWidth
        }
        binding.clRoot.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0)
        // Each adapter receives the row spacing and its column's width as an Int.
        val upAdapter: XThemeShowcaseVerticalAdapter = XThemeShowcaseVerticalAdapter(
            mLifecycleOwner,
            listener,
            spaceRow,
            leftWidth.toInt()
        )
        val downAdapter: XThemeShowcaseVerticalAdapter = XThemeShowcaseVerticalAdapter(
            mLifecycleOwner,
            listener,
            spaceRow,
            rightWidth.toInt()
        )
        binding.rvLeftShowCase.adapter = upAdapter
        binding.rvRightShowCase.adapter = downAdapter
        // Nested scrolling is turned off on both lists, so neither inner list takes part in nested
        // scrolling.
        binding.rvLeftShowCase.isNestedScrollingEnabled = false
        binding.rvRightShowCase.isNestedScrollingEnabled = false
        // A null list is replaced by an empty one. A hidden column still gets an adapter, and that
        // adapter holds no items.
        upAdapter.setList(upList ?: mutableListOf())
        downAdapter.setList(downList ?: mutableListOf())
    }





}
