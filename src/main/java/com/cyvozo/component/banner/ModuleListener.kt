package com.cyvozo.component.banner

import com.cyvozo.bean.XThemeModuleBean

/** What a module view reports about its resources. */
interface ModuleListener {
    fun moduleClick(bean: XThemeModuleBean)

    fun moduleShow(bean: XThemeModuleBean)

    /** A resource's count-down reached its end. */
    fun countDownOver(bean: XThemeModuleBean)
}
