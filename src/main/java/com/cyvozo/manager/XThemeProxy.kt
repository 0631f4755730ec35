package com.cyvozo.manager

import com.cyvozo.dialog.operation.XThemeOperationBaseDialog

/**
 * What the kit asks of the app (handed in through [XThemeManger.initTheme]).
 */
interface XThemeProxy {
    fun getUserId(): String?

    /** Opens [routerPath] (a route or web address); [callback] learns whether it opened. */
    fun navigationRouter(routerPath: String?, callback: ((Boolean, Any?) -> Unit)? = null)

    /** The operation dialog that [routerPath] leads to, null when it leads elsewhere. */
    fun getRouterOperationDialog(routerPath: String?): XThemeOperationBaseDialog<*>?

    fun jumpRouterLogin(callback: ((Boolean, Any?) -> Unit)?)

    /** [url] with the app's business parameters added. */
    fun addWebBusinessParams(url: String?): String?
}
