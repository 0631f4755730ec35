package com.cyvozo.bean

/**
 * A list item whose first showing on screen is reported once: the list sets [isShow] and the
 * [itemPosition] it was shown at.
 */
interface XThemeListShowItem {
    var isShow: Boolean
    var itemPosition: Int
}
