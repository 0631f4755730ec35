/*
 * Passes the optional price data id straight to the API service and returns the payment types
 * listed for it.
 */
package com.net.common.network

import com.net.common.bean.PayTypeBean
import com.net.common.manager.NetServiceManager

/**
 *  支付类型
 */
suspend fun getPayTypeList(priceDataId:String?): MBResponse<List<PayTypeBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getPayTypeList(priceDataId)
}
