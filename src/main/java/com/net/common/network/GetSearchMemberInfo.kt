/*
 * Fetches search-page member info for one operation type, passing it unchanged to the API service.
 */
package com.net.common.network

import com.net.common.bean.SearchMemberInfoBean
import com.net.common.manager.NetServiceManager

/**搜索页根据操作获取返回体*/
suspend fun getSearchMemberInfo(operateType: String): MBResponse<SearchMemberInfoBean> {
    return NetServiceManager.apiService.getSearchMemberInfo(operateType)
}
