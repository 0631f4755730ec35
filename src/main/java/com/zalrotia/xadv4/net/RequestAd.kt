/*
 * Builds suspend lambdas around the AdApi calls so callers can run each request later. The request
 * body map is filled when the factory method is called, but the network call happens only when the
 * returned lambda is invoked. All calls go through one AdApi instance taken from XAdManager.
 */
package com.zalrotia.xadv4.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.bean.OrderPreBeanV2
import com.zalrotia.xadv4.bean.RewardAdVerifyResult
import com.zalrotia.xadv4.manage.XAdManager
import com.tornenia.adxy.strategy.AdLoaderManager
import com.xy.common.base.XBaseConfig
import com.xy.network.XResponse

object RequestAd {

    /**
     * This is a val, so it is read once when the object is first used, and later changes to
     * XAdManager.mAdApi are not seen here.
     */
    private val apiService: AdApi = XAdManager.mAdApi


    fun getAdConfig(clientFirstFlag: String?): suspend () -> XResponse<String>? {
        return suspend { apiService.getAdConfig(clientFirstFlag) }
    }


    /**
     * adPlatformType is read when this method runs, not when the lambda runs, so a platform change
     * in between is not reflected.
     */
    fun getNextAd(bizAdType: String, adPrimeId: String): suspend () -> XResponse<Map<String, String>>? {
        val map = HashMap<String, String?>()
        map["adPrimeId"] = adPrimeId
        map["bizAdType"] = bizAdType
        map["adPlatformType"] = AdLoaderManager.adPlatformType
        return suspend { apiService.getNextAd(map) }
    }


    fun orderPreV2(adPrimeId: String?, bizParams: String? = null): suspend () -> XResponse<OrderPreBeanV2>? {
        val map = HashMap<String, String?>()
        map["adPrimeId"] = adPrimeId
        map["bizParams"] = bizParams
        return suspend { apiService.orderPreV2(map) }
    }


    fun adCompleteV2(verifyResult: RewardAdVerifyResult): suspend () -> XResponse<GainRewardBean>? {
        val map = HashMap<String, String?>()
        map["transId"] = verifyResult.transId
        map["extra"] = verifyResult.extra
        map["adPlatform"] = verifyResult.adPlatform
        // errorCode is sent as a string, so a code of 0 goes as "0".
        map["errorCode"] = verifyResult.errorCode.toString()
        map["errorMsg"] = verifyResult.errorMsg
        return suspend { apiService.adCompleteV2(map) }
    }

    fun postAdInfo(
        aupecTimestamp: String? = null,
        data: String? = null,
        aupecKey: String? = null,
        test: String? = null
    ): suspend () -> XResponse<String>? {
        val map = HashMap<String, String?>()
        map["aupecTimestamp"] = aupecTimestamp
        map["data"] = data
        map["aupecKey"] = aupecKey
        // Outside dev builds the test key is absent from the body, not present with a null value.
        if (XBaseConfig.isDev) {
            map["test"] = test
        }
        return suspend { apiService.postAdInfo(map) }
    }

    fun requestRisk(jsonBody: JSONObject): suspend () -> XResponse<String>? {
        return suspend { apiService.requestRisk(jsonBody) }
    }


    /**
     * The caller's map is captured by reference, not copied, so entries changed before the lambda
     * runs are sent.
     */
    fun userPrice(map: HashMap<String, String?>): suspend () -> XResponse<String>? {
        return suspend { apiService.userPrice(map) }
    }


    fun getZColl(
        url: String,
        tid: String?,
        tnode: String?,
        tbuid: String?,
        textr: String?=null
    ): suspend () -> XResponse<Any>? {
        val map = HashMap<String, String?>()
        map["tid"] = tid
        map["tnode"] = tnode
        map["tbuid"] = tbuid
        map["textr"] = textr
        return suspend { apiService.getZColl(url, map) }
    }

}
