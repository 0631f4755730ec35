package com.net.common.ext

import android.net.Uri
import com.net.common.manager.AppManager
import com.net.common.manager.RouterManager
import com.net.common.manager.UserManager
import com.xy.common.base.XBaseConfig

/**
 * Opens this route through [RouterManager]: an app path ("/app/SearchActivity?searchKeyWords=x"),
 * a "lovevoice://" link, or a web address (in the app's web page). [callback] gets whether the
 * target was reached and what came back.
 */
fun String.navigation(callback: ((Boolean, Any?) -> Unit)? = null) {
    when {
        startsWith("/") -> RouterManager.routerPare(RouterManager.ROUTER_SCHEME + this, callback)
        startsWith("http://") || startsWith("https://") ->
            RouterManager.ROUTER_WEB.withParams("url", this).navigation(callback)
        else -> RouterManager.routerPare(this, callback)
    }
}

@JvmName("navigationTo")
fun navigation(routePath: String, callback: ((Boolean, Any?) -> Unit)? = null) = routePath.navigation(callback)

/** This route with the query parameter [key] = [value] added; a null value adds nothing. */
fun String.withParams(key: String, value: Any?): String =
    if (value == null) this else Uri.parse(this).buildUpon().appendQueryParameter(key, value.toString()).build().toString()

@JvmName("withParamsOf")
fun withParams(path: String, key: String, value: Any?): String = path.withParams(key, value)

/** This route with every entry of [params] added as a query parameter. */
fun String.pageRouter(params: Map<String, Any?>): String =
    params.entries.fold(this) { route, (key, value) -> route.withParams(key, value) }

@JvmName("pageRouterOf")
fun pageRouter(path: String, params: Map<String, Any?>): String = path.pageRouter(params)

/** This web address with the parameters every app page passes to the web: token, channel, version. */
fun String.addWebCommonParameter(): String = pageRouter(
    mapOf(
        "token" to UserManager.getUserToken(),
        "channel" to AppManager.getChannel(),
        "version" to XBaseConfig.appVersion
    )
)
