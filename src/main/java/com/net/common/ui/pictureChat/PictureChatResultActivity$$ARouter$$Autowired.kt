/*
 * Injector that copies the chatPicturePath string extra of the launching intent into the same
 * field of PictureChatResultActivity.
 */
package com.net.common.ui.pictureChat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PictureChatResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PictureChatResultActivity
    // If there are no extras or the key is missing, the field keeps its current value.
    substitute.chatPicturePath = substitute.intent.extras?.getString("chatPicturePath", substitute.chatPicturePath) ?: substitute.chatPicturePath
  }
}
