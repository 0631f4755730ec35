/*
 * Fetches search keyword suggestions for a search type, sending the current user's gender as text
 * alongside it.
 */
package com.net.common.network

import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager

/**搜索提示关键字*/
suspend fun getSearchTipsKeyWord(searchType: String?): MBResponse<List<String>> {
    return NetServiceManager.apiService.getSearchTipsKeyWord(
        UserManager.userInfo.gender.toString(),
        searchType
    )
}
