/*
 * Fetches the polish keyboard entries as a list, with no request parameters.
 */
package com.net.common.network

import com.net.common.bean.PolishApiData
import com.net.common.manager.NetServiceManager

suspend fun polishKeyBoardList(): MBResponse<List<PolishApiData>> {
    return NetServiceManager.apiService.polishKeyBoardList()
}
