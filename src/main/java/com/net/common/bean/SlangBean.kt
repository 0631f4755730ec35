/*
 * A serializable slang entry with an id, title and text, plus the show flag and list position that
 * XThemeListShowItem declares.
 */
package com.net.common.bean

import com.cyvozo.bean.XThemeListShowItem

import java.io.Serializable

class SlangBean : XThemeListShowItem,Serializable{
    var id: String? = null
    var title: String? = null
    var contentText: String? = null
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
}
