/*
 * When ARouter's injection runs on a SlangActivity, fills its slangId and then its itemId from the
 * intent's string extras.
 */
package com.net.common.ui.slang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SlangActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SlangActivity; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as SlangActivity
        // A missing extra keeps the field's current value.
        substitute.slangId = substitute.intent.extras?.getString("slangId", substitute.slangId) ?: substitute.slangId
        substitute.itemId = substitute.intent.extras?.getString("itemId", substitute.itemId) ?: substitute.itemId
    }
}
