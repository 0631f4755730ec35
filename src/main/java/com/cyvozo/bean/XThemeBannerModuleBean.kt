package com.cyvozo.bean

/** The banner module: its pages and its row style. */
class XThemeBannerModuleBean {
    var appResourceImageVoList: List<XThemeModuleBean>? = null
    var moduleItemStyleVo: XThemeModuleItemStyleVo? = null
}
