/*
 * Reports taps and impressions of theme module resources to tracking, routes a tap to the module's
 * link, and posts a page refresh when a module's countdown ends. Click and show build their
 * tracking data the same way: the bean's own extras first, then the constructor's trackParams.
 * Page name and code come from the lifecycle owner when it implements IActivityPoint.
 */
package com.net.common.ui.home.adapter

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil
import com.xy.track.ui.IActivityPoint

open class DefaultModuleListener(
    val lifecycleOwner: LifecycleOwner,
    private val trackParams: Map<String, Any> = mutableMapOf(),
) : ModuleListener {
    var page: String = "首页"
    var pageCode: String = ""

    /**
     * Page name and code are overridden only for IActivityPoint owners; any other owner keeps the
     * default page label and an empty pageCode.
     */
    init {
        if (lifecycleOwner is IActivityPoint) {
            page = lifecycleOwner.pageName
            pageCode = lifecycleOwner.pageCode
        }
    }

    override fun moduleClick(bean: XThemeModuleBean) {
        val trackData = mutableMapOf<String, Any>()
        bean.extraTrackMap?.let {
            trackData.putAll(it)
        }
        // Added after the bean's extras, so trackParams wins on a shared key; with "from" in both
        // maps, the trackParams value is the one sent.
        trackData.putAll(trackParams)
        XThemeTrackUtil.resourceClick(
            bean.id,
            when (bean.appResourceType) {
                "banner" -> "banner"
                "showcase" -> "橱窗"
                else -> "金刚区"
            },
            bean.name,
            bean.position,
            bean.resourceId,
            trackData
        )
        // The merged tracking map is attached to the link as router params; a null linkUrl gives a
        // null route, and nothing navigates while mProxy is null.
        val urlTrack = bean.linkUrl?.addRouterParam(extra = trackData)
        XThemeManger.mProxy?.navigationRouter(urlTrack)
    }

    override fun moduleShow(bean: XThemeModuleBean) {
        val trackData = mutableMapOf<String, Any>()
        bean.extraTrackMap?.let {
            trackData.putAll(it)
        }
        trackData.putAll(trackParams)
        XThemeTrackUtil.resourceShow(
            bean.id,
            when (bean.appResourceType) {
                "banner" -> "banner"
                "showcase" -> "橱窗"
                else -> "金刚区"
            }, bean.name, bean.position, bean.resourceId, extra = trackData
        )
    }

    override fun countDownOver(bean: XThemeModuleBean) {
        // Posts pageCode on the "refreshData" channel so subscribers can refresh that page; this
        // is an empty string when the owner is not IActivityPoint.
        LiveEventBus.get<String>("refreshData").post(pageCode)
    }
}
