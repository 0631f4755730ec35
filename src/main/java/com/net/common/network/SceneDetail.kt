/*
 * Fetches one scene's details by talk id, passing a null id through as-is.
 */
package com.net.common.network

import com.net.common.bean.SceneDetailBean
import com.net.common.manager.NetServiceManager

suspend fun sceneDetail(talkId: String?): MBResponse<SceneDetailBean> {
    return NetServiceManager.apiService.sceneDetail(talkId)
}
