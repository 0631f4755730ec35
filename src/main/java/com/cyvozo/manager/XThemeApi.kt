/*
 * Declares the backend's endpoints as suspending Retrofit calls; XThemeManger.initTheme builds the
 * implementation with the fastjson converter, and XThemeManger.request runs each call off the main
 * thread, so every answer arrives wrapped in XThemeResponse.
 */
package com.cyvozo.manager

import com.alibaba.fastjson.JSONObject
import com.cyvozo.bean.XThemeAgreementBean
import com.cyvozo.bean.XThemeResponse
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.bean.XThemeTabBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The backend requests the kit makes (relative to the domain given to [XThemeManger.initTheme]). */
internal interface XThemeApi {

    @POST("api/appDevice/deviceReportV2")
    suspend fun startUp(@Body params: Map<String, String>): XThemeResponse<JSONObject>

    @POST("api/appDevice/attributeBizV2")
    suspend fun startJump(@Body params: Map<String, String?>): XThemeResponse<List<XThemeStartJumpBean>>

    @GET("api/resourceData/footerNavigationData")
    suspend fun tabList(): XThemeResponse<List<XThemeTabBean>>

    @GET("api/globalConfig/getConfigInfo")
    suspend fun globalConfig(): XThemeResponse<JSONObject>

    @GET("api/appDevice/getPreloadResource")
    suspend fun preloadResource(): XThemeResponse<JSONObject>

    @GET("api/sysConfig/getUrlConfigList")
    suspend fun agreementList(): XThemeResponse<List<XThemeAgreementBean>>

    @POST("api/apprch/fxjc")
    suspend fun risk(@Body params: Map<String, @JvmSuppressWildcards Any?>): XThemeResponse<Any>
}
