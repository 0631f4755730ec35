/*
 * Loads the article tab entries, typed as the sliding tab layout's bean, from the API service's
 * tab call.
 */
package com.net.common.network

import com.net.common.manager.NetServiceManager
import com.net.common.view.SlidingTabLayout

suspend fun getArticleTab(): MBResponse<List<SlidingTabLayout.SlidingTabBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getArticleTabTab()
}
