/*
 * Fetches member pricing data for the given page code, forwarding it unchanged.
 */
package com.net.common.network

import com.net.common.bean.MemberPayBean
import com.net.common.manager.NetServiceManager

suspend fun memberDataPriceList(pageCode: String?): MBResponse<MemberPayBean> {
    return NetServiceManager.apiService.memberDataPriceList(pageCode)
}
