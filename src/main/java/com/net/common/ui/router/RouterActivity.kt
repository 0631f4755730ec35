/*
 * Serves as a link entry point. It reads a target url and an extra parameter from the query of the
 * intent's data URI, or from string extras when there is no data URI. If MainActivity is in the
 * stack, it routes the url directly; otherwise it passes the url and the extra parameter through
 * SplashActivity. It finishes right away in every case.
 */
package com.net.common.ui.router

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.manager.RouterManager
import com.net.common.ui.main.MainActivity
import com.xy.xframework.lifecycle.ActivityManager
import java.util.LinkedHashMap

@Route(path = "/app/RouterActivity")
class RouterActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = intent.data
        val url: String?
        val extendParam: String?
        if (uri == null) {
            url = intent.getStringExtra("url")
            extendParam = intent.getStringExtra("extendParam")
        } else {
            Log.d("RouterActivity", "host = ${uri.host} , path = ${uri.path}")
            url = uri.getQueryParameter("url")
            extendParam = uri.getQueryParameter("extend_param")
        }
        Log.d("RouterActivity", "page = $url , extend_param = $extendParam")
        // A null or empty url skips routing entirely, and the activity only finishes.
        if (!url.isNullOrEmpty()) {
            if (ActivityManager.isInActivityStack(MainActivity::class.java.simpleName)) {
                // In this branch only the url is passed on; extendParam is not used.
                RouterManager.routerPare(url)
            } else {
                val map = LinkedHashMap<String, Any>()
                map["url"] = url
                // extend_param is added only when it is non-empty, so the splash map may hold just
                // the url.
                if (!extendParam.isNullOrEmpty()) {
                    map["extend_param"] = extendParam
                }
                pageRouter("/app/SplashActivity", map).navigation()
            }
        }
        finish()
    }
}
