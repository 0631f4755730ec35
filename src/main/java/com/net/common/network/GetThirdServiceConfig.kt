/*
 * Fetches third-party platform settings for the given key, which is passed unchanged, even when
 * null, to the API service.
 */
package com.net.common.network

import com.net.common.bean.ThirdAccountConfigBean
import com.net.common.manager.NetServiceManager

/*获取三方平台参数*/
suspend fun getThirdServiceConfig(key: String?): MBResponse<ThirdAccountConfigBean> {
    return NetServiceManager.apiService.getThirdServiceConfig(key)
}
