package com.cyvozo.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * The showcase ("橱窗") module: pictures in an upper and a lower row (or left and right
 * column), laid out as [layout] names ("snsShowcaseOneRow", "snsShowcaseTowRow" lay them
 * horizontally), as a banner when [resourceShowType] is "2".
 */
open class XThemeShowcaseBean {
    var layout: String? = null
    var resourceShowType: String? = null
    var upAppResourceImageList: List<XThemeModuleBean>? = null
    var downAppResourceImageList: List<XThemeModuleBean>? = null

    /** Every picture of the module, the upper ones first. */
    @get:JSONField(serialize = false, deserialize = false)
    val totalList: List<XThemeModuleBean>
        get() = upAppResourceImageList.orEmpty() + downAppResourceImageList.orEmpty()
}
