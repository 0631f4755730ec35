/*
 * A hot scene tag with id, title and view count, plus the XThemeListShowItem visibility flag and
 * position, unset by default.
 */
package com.net.common.bean

import com.cyvozo.bean.XThemeListShowItem

class HotSceneTagBean:XThemeListShowItem {

    var id: String? = null
    var title: String? = null
    var viewCount: String? = null

    override var isShow = false
    override var itemPosition = 0
}
