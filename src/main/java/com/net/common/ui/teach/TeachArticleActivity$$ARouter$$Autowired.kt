/*
 * When ARouter's injection runs on a TeachArticleActivity, fills its secondTabPosition from the
 * intent's string extra.
 */
package com.net.common.ui.teach

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeachArticleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a TeachArticleActivity; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as TeachArticleActivity
        // A missing extra keeps the field's current value.
        substitute.secondTabPosition = substitute.intent.extras?.getString("secondTabPosition", substitute.secondTabPosition) ?: substitute.secondTabPosition
    }
}
