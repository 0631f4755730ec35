/*
 * Acts as an invisible relay for input method setup. It checks whether the input method is enabled
 * and whether PermissionUtils grants its permission, then picks the intimacy page or the guide
 * page. If MainActivity is already running it routes the page URL directly; otherwise it starts
 * SplashActivity with that URL. In both cases it then closes itself.
 */
package com.net.common.ui.router

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lzf.easyfloat.permission.PermissionUtils
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.manager.RouterManager
import com.net.common.ui.main.MainActivity
import com.net.common.util.InputMethodUtil
import com.xy.xframework.lifecycle.ActivityManager
import java.util.LinkedHashMap

/**
 * Description 输入法设置中转页面
 */
class IMESettingActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val enabled = InputMethodUtil.isEnabled()
        val checkPermission = PermissionUtils.checkPermission(this)
        // Both checks must pass to reach the intimacy page; if either fails, for example the input
        // method is enabled but permission is missing, the guide page is chosen.
        val url = if (enabled && checkPermission) {
            // 调用亲密度页面
            "lovevoice://app/IntimacyActivity"
        } else {
            // 调用引导页
            "lovevoice://app/GuideActivity"
        }
        // MainActivity is looked up by its simple class name; when it is absent, the URL travels
        // to SplashActivity under the key "url" instead of being routed here.
        if (ActivityManager.isInActivityStack(MainActivity::class.java.simpleName)) {
            RouterManager.routerPare(url)
        } else {
            val map = LinkedHashMap<String, Any>()
            map["url"] = url
            pageRouter("/app/SplashActivity", map).navigation()
        }
        // Finishing in every branch means this activity never stays on screen.
        finish()
    }
}
