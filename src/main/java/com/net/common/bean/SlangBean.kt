package com.net.common.bean

import com.cyvozo.bean.XThemeListShowItem

import java.io.Serializable

/**
 * Also Serializable; show and position are list display state, starting hidden at position zero.
 */
class SlangBean : XThemeListShowItem,Serializable{
    var id: String? = null
    var title: String? = null
    var contentText: String? = null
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
