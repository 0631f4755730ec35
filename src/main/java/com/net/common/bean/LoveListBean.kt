/*
 * Holds one titled list of LoveMsgBean entries, along with the show flag and position that
 * XThemeListShowItem requires.
 */
package com.net.common.bean

import com.cyvozo.bean.XThemeListShowItem

class LoveListBean : XThemeListShowItem {
    var id: String? = null
    var title: String? = null
    var scriptDetailList: List<LoveMsgBean>? = null

    //XThemeListShowItem
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
}
