/*
 * Declares the Retrofit endpoints the ad module calls, covering start-up ad configuration, offer
 * paging, order pre-creation, reward completion, ad reporting, risk checks, user price and a call
 * to a caller-supplied URL. Each is a suspend function returning a nullable XResponse; the POST
 * methods send their map or JSON object as the request body, and the one GET sends its flag as a
 * query parameter.
 */
package com.zalrotia.xadv4.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.bean.OrderPreBeanV2
import com.xy.network.XResponse
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.Url as y

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
interface AdApi {

    /**
     * Retrofit leaves a null clientFirstFlag out of the query string.
     */
    @f_2("api/adprimeuser/getAdDataOfStart")
    suspend fun getAdConfig(@t("clientFirstFlag") clientFirstFlag: String?): XResponse<String>?


    @o("api/adprimeuser/getAdOfferPage")
    suspend fun getNextAd(@a_2 map: HashMap<String, String?>): XResponse<Map<String, String>>?


    @o("api/order/orderPreV2")
    suspend fun orderPreV2(@a_2 map: HashMap<String, String?>): XResponse<OrderPreBeanV2>?


    @o("api/order/adCompleteV2")
    suspend fun adCompleteV2(@a_2 map: HashMap<String, String?>): XResponse<GainRewardBean>?


    @o("api/adcmm/aupec")
    suspend fun postAdInfo(@a_2 map: HashMap<String, String?>): XResponse<String>?

    @o("api/apprch/fxjc")
    suspend fun requestRisk(@a_2 jsonBody: JSONObject): XResponse<String>?

    @o("api/ad/userAREPCData")
    suspend fun userPrice(@a_2 map: HashMap<String, String?>): XResponse<String>?

    @o
    suspend fun getZColl(@y url: String, @a_2 map: HashMap<String, String?>): XResponse<Any>?

}
