/*
 * Copies the sceneId, sceneTopic and itemId string extras from the launching intent into a
 * SceneDetailActivity when inject is called on it. A missing key or missing extras bundle leaves
 * that field at its current value.
 */
package com.net.common.ui.scene

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SceneDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SceneDetailActivity
        // The current value is passed as the getString default and again after the elvis, so the
        // activity's declared defaults survive an absent key or a null extras bundle.
        substitute.sceneId = substitute.intent.extras?.getString("sceneId", substitute.sceneId) ?: substitute.sceneId
        substitute.sceneTopic = substitute.intent.extras?.getString("sceneTopic", substitute.sceneTopic) ?: substitute.sceneTopic
        substitute.itemId = substitute.intent.extras?.getString("itemId", substitute.itemId) ?: substitute.itemId
    }
}
