/*
 * Supplies a list row whose view is a full-width XThemeBannerView built in code, with no layout
 * file. Each bind hands the row's data, the lifecycle owner and a fresh DefaultModuleListener on
 * that owner to initBanner.
 */
package com.cyvozo.base

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.component.banner.XThemeBannerView
import com.net.common.ui.home.adapter.DefaultModuleListener

/** The banner row of a module list: the module's pages in a banner, clicks routed and reported. */
class DefaultBannerBinder(private val owner: LifecycleOwner) : BaseItemBinder<XThemeBannerModuleBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val banner = XThemeBannerView(context)
        banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(banner)
    }

    /**
     * A new listener is made on every bind, so rows share none; the cast holds because this
     * binder's holders come only from onCreateViewHolder.
     */
    override fun convert(holder: BaseViewHolder, data: XThemeBannerModuleBean) {
        (holder.itemView as XThemeBannerView).initBanner(data, owner, DefaultModuleListener(owner))
    }
}
