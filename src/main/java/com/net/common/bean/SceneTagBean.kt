/*
 * A scene tag that also carries the show flag and list position that XThemeListShowItem declares.
 */
package com.net.common.bean

import com.cyvozo.bean.XThemeListShowItem

class SceneTagBean : XThemeListShowItem {
    var id: String? = null
    var title: String? = null
    var viewCount: String? = null
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
}
