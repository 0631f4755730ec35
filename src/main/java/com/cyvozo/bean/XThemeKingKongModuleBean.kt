package com.cyvozo.bean

/** The icon-grid ("金刚区") module: one icon with its name per resource. */
class XThemeKingKongModuleBean {
    var appResourceImageVoList: List<XThemeModuleBean>? = null
}
