/*
 * Holds one article's display fields as nullable strings, plus the visibility flag and list
 * position that XThemeListShowItem requires.
 */
package com.net.common.bean

import com.cyvozo.bean.XThemeListShowItem

class ArticleListBean: XThemeListShowItem {

    var faceImg: String? = null
    var id: String? = null
    var infoLinkUrl: String? = null
    var subTitle: String? = null
    var tagText: String? = null
    var title: String? = null
    var viewCount: String? = null

    /**
     * Both start unset: hidden, at position 0.
     */
    override var isShow: Boolean = false
    override var itemPosition = 0

}
