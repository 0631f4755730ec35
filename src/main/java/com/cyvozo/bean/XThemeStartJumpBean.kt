package com.cyvozo.bean

/** Where the app goes at its first start ([linkUrl]) and the pictures that page shows. */
class XThemeStartJumpBean {
    var linkUrl: String? = null
    var preloadImgUrl: List<String>? = null
}
