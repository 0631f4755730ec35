/*
 * Declares the app's HTTP endpoints as suspend functions, for a Retrofit instance to turn into
 * calls, covering payment, login, account, chat replies and keyboard skins, search, articles and
 * talk scenes, ads, startup reporting and server-driven configuration. Callers await each function
 * from a coroutine and receive the decoded payload wrapped in MBResponse. Request data goes in one
 * of three ways: as query parameters, as a fastjson JSONObject body, or as a HashMap or MutableMap
 * body. Paths that start with a slash resolve from the host root, while paths without one resolve
 * relative to the base URL's path, so the two forms differ only when the base URL has a path.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
import com.net.common.bean.AdIdBean
import com.net.common.bean.Agreement
import com.net.common.bean.AiReplyData
import com.net.common.bean.AppUpdateBean
import com.net.common.bean.CancelBean
import com.net.common.bean.CategoryArticleBean
import com.net.common.bean.ChatReplyToneBean
import com.net.common.bean.EmotionStage
import com.net.common.bean.FunDialogBean
import com.net.common.bean.HotSceneTagBean
import com.net.common.bean.IntimacyBean
import com.net.common.bean.KeyboardChatSkinBean
import com.net.common.bean.LoveTalkBean
import com.net.common.bean.MemberInfoBean
import com.net.common.bean.MemberPayBean
import com.net.common.bean.ModuleResourceData
import com.net.common.bean.OrderPreBean
import com.net.common.bean.PayTypeBean
import com.net.common.bean.PictureChatAiReplyBean
import com.net.common.bean.PolishApiData
import com.net.common.bean.PreloadResourcesBean
import com.net.common.bean.SceneCategoryBean
import com.net.common.bean.SceneDetailBean
import com.net.common.bean.ScriptApiData
import com.net.common.bean.SearchMemberInfoBean
import com.net.common.bean.SearchResultBean
import com.net.common.bean.SlangListBean
import com.net.common.bean.StartJumpBean
import com.net.common.bean.StartUpBean
import com.net.common.bean.StsConfigBean
import com.net.common.bean.SysConfigBean
import com.net.common.bean.ThirdAccountConfigBean
import com.net.common.bean.ToneItem
import com.net.common.bean.UnPayOrderBean
import com.net.common.bean.UserCenterFuncBean
import com.net.common.bean.UserExtendInfo
import com.net.common.bean.UserInfo
import com.net.common.bean.UserLoginTokenBean
import com.net.common.bean.WxConfigBean
import com.net.common.view.SlidingTabLayout
import com.cyvozo.bean.XThemeTabBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Holds no state of its own, and calls have no required order here; every result, including
 * untyped ones declared as Any, arrives wrapped in MBResponse.
 */
interface Api {

    /**
     * Retrofit leaves out a query parameter whose value is null, so getPayTypeList(null) requests
     * the path with no priceDataId at all, rather than an empty value.
     */
    @GET("/api/pay/getPayTypeList")
    suspend fun getPayTypeList(@Query("priceDataId") priceDataId: String?): MBResponse<List<PayTypeBean>>

    @GET("/api/member/memberDataPriceList")
    suspend fun memberDataPriceList(@Query("pageCode") pageCode: String?): MBResponse<MemberPayBean>


    /**
     * The name speaks of rewards, but the call posts to the order pre-creation path and decodes an
     * OrderPreBean, so it is the same order endpoint whatever the caller uses it for.
     */
    @POST("api/order/orderPre")
    suspend fun adRequestForReward(@Body map: java.util.HashMap<String, String?>): MBResponse<OrderPreBean>

    /**
     * The trailing slash is part of the relative path, so the request goes to "api/info/search/"
     * and not to "api/info/search".
     */
    @POST("api/info/search/")
    suspend fun getSearchResult(@Body jsonBody: JSONObject): MBResponse<SearchResultBean>

    @POST("api/info/search/hotKeyList")
    suspend fun geHotSearchKeyWords(): MBResponse<List<String>>

    /**
     * Gender and searchType are independent query parameters, and either one is dropped from the
     * URL when it is null.
     */
    @GET("/api/info/search/searchPrompt")
    suspend fun getSearchTipsKeyWord(
        @Query("gender") gender: String?,
        @Query("searchType") searchType: String?
    ): MBResponse<List<String>>

    /**
     * Posts to the same path as toneList further down, but sends a JSONObject body and decodes the
     * items as ChatReplyToneBean instead of ToneItem, so the two callers read the same response
     * into different types.
     */
    @POST("/api/chat/toneList")
    suspend fun getSearchToneList(@Body jsonBody: JSONObject): MBResponse<List<ChatReplyToneBean>>



    @POST("/api/login/logOut")
    suspend fun userLoginOut(): MBResponse<UserInfo>

    @POST("api/login/userLoginByWechat")
    suspend fun doLoginByWechat(@Body map: HashMap<String, String>): MBResponse<UserLoginTokenBean>

    @GET("api/login/getWechatConfig")
    suspend fun getWechatConfig(): MBResponse<WxConfigBean>

    @GET("api/aliStsGet/getAppStsAccess")
    suspend fun getThirdService(): MBResponse<StsConfigBean>

    @GET("api/sysConfig/thirdServiceData")
    suspend fun getThirdServiceConfig(@Query("keys") keys: String?): MBResponse<ThirdAccountConfigBean>



    @GET("/api/appUser/getUserInfo")
    suspend fun getUserInfo(): MBResponse<UserInfo>


    @GET("/api/member/userMemberInfo")
    suspend fun myCenterMemberInfo(): MBResponse<MemberInfoBean>

    @POST("/api/chat/searchAiPicReply")
    suspend fun searchAiPicReply(@Body jsonBody: JSONObject): MBResponse<PictureChatAiReplyBean>

    //获取聊天皮肤列表
    @POST("/api/chat/chatSkinList")
    suspend fun getChatSkinList(): MBResponse<List<KeyboardChatSkinBean>>

    //选用聊天皮肤
    @POST("/api/chat/chatSkinUsed")
    suspend fun chatSkinUsed(@Body jsonBody: JSONObject): MBResponse<Any>

    //获取我的聊天皮肤列表
    @POST("/api/chat/myChatSkinList")
    suspend fun getMyChatSkinList(): MBResponse<List<KeyboardChatSkinBean>>

    @POST("/api/chat/explainAiPicReply")
    suspend fun explainAiPicReply(@Body jsonBody: JSONObject): MBResponse<PictureChatAiReplyBean>

    /**
     * The static clientNoRetry header is added to this one request only, marking searchReply apart
     * from every other call in this interface.
     */
    @Headers(value = ["clientNoRetry:true"])
    @POST("api/chat/searchReply")
    suspend fun searchReply(@Body json: JSONObject): MBResponse<List<AiReplyData>>

    /**
     * Decodes the category list directly into SlidingTabLayout.SlidingTabBean, so changing the
     * fields of that view class changes how this response is parsed.
     */
    @GET("/api/info/article/category/list")
    suspend fun getArticleTabTab(): MBResponse<List<SlidingTabLayout.SlidingTabBean>>

    @POST("/api/info/article/list")
    suspend fun getArticleList(@Body jsonBody: JSONObject): MBResponse<CategoryArticleBean>

    @POST("/api/info/talk/categoryTalkList")
    suspend fun categoryTalkList(): MBResponse<List<SceneCategoryBean>>

    @POST("/api/login/loginByPhoneVerify")
    suspend fun smsLogin(@Body jsonBody: JSONObject): MBResponse<UserLoginTokenBean>

    @POST("/api/login/cancel")
    suspend fun cancelAppUser(): MBResponse<Any>

    /**
     * Checks whether the account may be cancelled.
     */
    @POST("/api/login/checkCancel")
    suspend fun checkUserAccount(@Body map: HashMap<String, String?>): MBResponse<CancelBean>

    /**
     * Takes the same JSONObject body form as smsLogin and also returns a UserLoginTokenBean, so
     * both login paths hand the caller the same token type.
     */
    @POST("api/login/userLoginByPhoneAuto")
    suspend fun ymOneKeyLogin(@Body jsonBody: JSONObject): MBResponse<UserLoginTokenBean>


    @POST("/api/chat/keyBoardUpdate")
    suspend fun keyBoardUpdate(@Body map: HashMap<String, Any?>): MBResponse<Any>

    /**
     * Values are typed Any?, so mixed strings, numbers and nulls can share this body map; how
     * nulls are written depends on the configured converter.
     */
    @POST("api/chat/keyBoardToneList")
    suspend fun keyBoardToneList(@Body map: HashMap<String, Any?>): MBResponse<List<ToneItem>>

    @POST("api/chat/keyBoardScriptList")
    suspend fun keyBoardScriptList(): MBResponse<List<ScriptApiData>>

    @GET("/api/login/sendPhoneLoginVerifyCode")
    suspend fun getSmsLoginCode(@Query("phone") phone: String?): MBResponse<Any>

    @GET("api/sysConfig/getUrlConfigList")
    suspend fun getAgreementList(): MBResponse<List<Agreement>>

    @POST("/api/info/collection/copy")
    suspend fun scriptCopy(@Body map: HashMap<String, Any?>): MBResponse<Any>

    @GET("api/resourceData/footerNavigationData")
    suspend fun getTabList(): MBResponse<List<XThemeTabBean>>

    @GET("/api/resourceData/getUserCenterFunc")
    suspend fun getUserCenterFunc(): MBResponse<List<UserCenterFuncBean>>

    @GET("api/ad/getAdIdConfigData")
    suspend fun getAdConfig(): MBResponse<AdIdBean>

    @POST("/api/info/collection")
    suspend fun userCollection(@Body map: HashMap<String, Any?>): MBResponse<Any>

    @POST("api/dialogData/getFunDialog")
    suspend fun getFunDialog(@Body map: HashMap<String, String?>): MBResponse<List<FunDialogBean>>

    @GET("api/globalConfig/getConfigInfo")
    suspend fun getConfigInfo(): MBResponse<SysConfigBean>


    @POST("api/resourceData/appResourceList")
    suspend fun getAppModuleList(@Body jsonBody: JSONObject): MBResponse<ModuleResourceData>


    @GET("api/appDevice/getPreloadResource")
    suspend fun getPreloadResource(): MBResponse<PreloadResourcesBean>


    /**
     * Sends a non-null String-to-String map, so callers must turn every value into a string before
     * calling, unlike the Any? maps used elsewhere.
     */
    @POST("api/appDevice/attributeBizV2")
    suspend fun startJump(@Body map: HashMap<String, String>): MBResponse<List<StartJumpBean>>


    /**
     * Also takes a non-null String map but decodes a single StartUpBean, while startJump just
     * above returns a list of StartJumpBean.
     */
    @POST("api/appDevice/deviceReportV2")
    suspend fun startUp(@Body map: HashMap<String, String>): MBResponse<StartUpBean>


    @POST("/api/chat/polishKeyBoardList")
    suspend fun polishKeyBoardList(): MBResponse<List<PolishApiData>>

    @POST("api/dialogData/versionUpgrade")
    suspend fun getAppUpdate(): MBResponse<AppUpdateBean>


    /**
     * 获取活动弹框
     */
    @POST("api/lottery/getBonusPopInfo")
    suspend fun prizeDialog(@Body map: HashMap<String, String?>): MBResponse<String>


    /**
     * The only body declared as MutableMap rather than HashMap, so any mutable map implementation
     * can be passed.
     */
    @POST("api/appUser/saveUserExtendInfo")
    suspend fun saveUserExtendInfo(@Body map: MutableMap<String, String>): MBResponse<UserExtendInfo>

    /**
     * Decodes a map from keys to Int values, and pageCode is left off the URL when it is null.
     */
    @GET("api/appFunctionSwitch/getFunctionSwitchList")
    suspend fun getFunctionConfigInfo(@Query("pageCode") pageCode: String?): MBResponse<HashMap<String, Int>>

    /**
     * 获取动态的语气
     */
    @POST("/api/chat/toneList")
    suspend fun toneList(@Body map: HashMap<String, Any?>): MBResponse<List<ToneItem>>

    /**
     * 获取动态的情绪
     */
    @POST("api/chat/getEmotionConfig")
    suspend fun emotionList(@Body map: HashMap<String, String?>): MBResponse<EmotionStage>

    /**
     * GET request with no parameters, so the server picks the unpaid order from the session alone,
     * and the client sends nothing to identify it.
     */
    @GET("/api/payOrder/unPayOrder")
    suspend fun unPayOrder(): MBResponse<UnPayOrderBean>

    /**
     * 回调告诉服务端
     */
    @POST("/api/order/callBack/orderCoinCallBackStart")
    suspend fun adShow(@Body map: HashMap<String, String?>): MBResponse<Any>


    /**
     * 骂脏话
     */
    @POST("/api/info/dict/list")
    suspend fun slangList(@Body map: HashMap<String, Any?>): MBResponse<SlangListBean>

    /**
     * Declares MutableList rather than List, so the caller can add to or remove from the decoded
     * intimacy items in place.
     */
    @POST("/api/chat/getEmotionIntimacyConfig")
    suspend fun getEmotionIntimacyConfig(@Body jsonBody: JSONObject): MBResponse<MutableList<IntimacyBean>>

    /**
     * 获取会员信息
     */
    @GET("/api/appUser/userSearchMemberInfo")
    suspend fun getSearchMemberInfo(@Query("operateType") operateType: String?): MBResponse<SearchMemberInfoBean>

    /**
     * 获取情话列表
     */
    @POST("/api/info/talk/loveList")
    suspend fun loveTalkList(@Body map: HashMap<String, Any?>): MBResponse<LoveTalkBean>

    /**
     * get请求
     */
    @GET
    suspend fun <T> getRequest(@Url url: String, @QueryMap queryMap: HashMap<String, Any?>?): MBResponse<T>

    /**
     * post请求
     */
    @POST
    suspend fun <T> postRequest(@Url url: String, @Body bodyMap: HashMap<String, Any?>?): MBResponse<T>

    /**
     * 获取热门场景名称
     */
    @POST("/api/info/talk/list")
    suspend fun getHotTalkList(): MBResponse<List<HotSceneTagBean>>

    /**
     * 获取直聊的场景详细
     */
    @GET("/api/info/talk/info")
    suspend fun sceneDetail(@Query("talkId") talkId: String?): MBResponse<SceneDetailBean>


}
