/*
 * Loads the scene category list through the API's category talk list call.
 */
package com.net.common.network

import com.net.common.bean.SceneCategoryBean
import com.net.common.manager.NetServiceManager

suspend fun sceneCategory(): MBResponse<List<SceneCategoryBean>> {
    return NetServiceManager.apiService.categoryTalkList()
}
