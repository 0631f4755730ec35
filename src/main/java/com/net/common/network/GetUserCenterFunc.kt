/*
 * Fetches the user center's function configuration list from the API service; the call takes no
 * parameters.
 */
package com.net.common.network

import com.net.common.bean.UserCenterFuncBean
import com.net.common.manager.NetServiceManager

/***用户中心功能配置*/
suspend fun getUserCenterFunc(): MBResponse<List<UserCenterFuncBean>> {
    return NetServiceManager.apiService.getUserCenterFunc()
}
