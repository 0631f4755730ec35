/*
 * Copies routed intent extras into a SearchActivity's searchKeyWords and startSearch fields when
 * ARouter injects it, leaving each field unchanged when its extra is absent.
 */
package com.net.common.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchActivity
    val extras = substitute.intent.extras
    substitute.searchKeyWords = if (extras == null) substitute.searchKeyWords else extras.getString("searchKeyWords", substitute.searchKeyWords)
    // A null startSearch counts as false when it is used as the default.
    substitute.startSearch = substitute.intent.getBooleanExtra("startSearch", substitute.startSearch == true)
  }
}
