package com.net.common.manager

import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.ext.navigation
import com.xy.xframework.bean.WebEvent

/**
 * Answers the events web pages post through the JS bridge: "router" opens the route in its data,
 * "getUserInfo" answers the user as JSON; any other event is posted on LiveEventBus under its name
 * with its data (e.g. "closeWebActivity", "webLoadingDialogSwitch", "refreshData"), where the
 * screens listen for it.
 */
object WebEventManager {

    fun receiveWebData(webEvent: WebEvent): String? {
        val eventName = webEvent.eventName ?: return null
        val data = webEvent.data
        when (eventName) {
            "router" -> data?.navigation()
            "getUserInfo" -> return JSON.toJSONString(UserManager.userInfo)
            else -> LiveEventBus.get<String>(eventName).post(data)
        }
        return null
    }
}
