/*
 * When ARouter calls inject, this copies the "chatPicturePath" intent extra into
 * PictureDynamicResultActivity.
 */
package com.net.common.ui.pictureChat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PictureDynamicResultActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as PictureDynamicResultActivity
        // If there are no extras or no such key, the field keeps the value it already had.
        substitute.chatPicturePath =
            substitute.intent.extras?.getString("chatPicturePath", substitute.chatPicturePath)
                ?: substitute.chatPicturePath
    }

}
