/*
 * Fills SecondSplashAdActivity's @Autowired fields from the extras of its launching intent when
 * ARouter injects it; each field is read under its own name as key.
 */
package com.net.common.ad

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SecondSplashAdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast assumes ARouter passes the matching activity; any other target throws here.
        val substitute = target as SecondSplashAdActivity
        // A missing extra keeps the field's current value.
        substitute.notTwice = substitute.intent.extras?.getString("notTwice", substitute.notTwice) ?: substitute.notTwice
        substitute.routerUrl = substitute.intent.extras?.getString("routerUrl", substitute.routerUrl) ?: substitute.routerUrl
    }
}
