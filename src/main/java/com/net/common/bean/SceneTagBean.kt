package com.net.common.bean

import com.cyvozo.bean.XThemeListShowItem

class SceneTagBean : XThemeListShowItem {
    var id: String? = null
    var title: String? = null
    var viewCount: String? = null
    /**
     * Display state is kept on the item and starts hidden at position zero until the list sets it.
     */
    private var show: Boolean = false
    private var position: Int = 0

    override fun isShow(): Boolean {
        return show
    }

    override fun setShow(isShow: Boolean) {
        show = isShow
    }

    override fun getItemPosition(): Int {
        return position
    }

    override fun setItemPosition(itemPosition: Int) {
        position = itemPosition
    }
}
