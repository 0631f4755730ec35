/*
 * Wraps each backend call as a suspend lambda that does nothing until the caller invokes it, so a
 * request can be built in one place and run later inside a coroutine. Each function packs its
 * arguments into a HashMap or a fastjson JSONObject, or passes them on as they are. The lambda
 * then calls either the API service from NetServiceManager or a package-level function of the same
 * name. Values taken from UserManager are read when the lambda runs, not when it is built. The
 * suspend helper only fixes the lambda's result type, and the properties at the end build a new
 * lambda on every read.
 */
package com.net.common.network

import com.alibaba.fastjson.JSONObject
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
import com.net.common.bean.SceneCategoryBean
import com.net.common.bean.SceneDetailBean
import com.net.common.bean.ScriptApiData
import com.net.common.bean.SearchMemberInfoBean
import com.net.common.bean.SearchResultBean
import com.net.common.bean.SlangListBean
import com.net.common.bean.StsConfigBean
import com.net.common.bean.ThirdAccountConfigBean
import com.net.common.bean.ToneItem
import com.net.common.bean.UnPayOrderBean
import com.net.common.bean.UserCenterFuncBean
import com.net.common.bean.UserExtendInfo
import com.net.common.bean.UserInfo
import com.net.common.bean.UserLoginTokenBean
import com.net.common.bean.WxConfigBean
import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager
import com.net.common.view.SlidingTabLayout

object Request {

    /**
     * The request [block] itself, typed: `suspend<MBResponse<T>> { ... }` in this object makes one
     * (the standard `suspend` takes no type argument).
     */
    @PublishedApi
    internal fun <R> suspend(block: suspend () -> R): suspend () -> R = block

    /**
     * Inline with a reified T, so the response type named at the call site reaches the generic
     * call on the API service; each call site gets its own copy of this body.
     */
    inline fun <reified T> getRequest(
        url: String,
        queryMap: HashMap<String, Any?>? = null
    ) = suspend<MBResponse<T>> {
        // A fresh map is filled on each run, so the caller's queryMap is not modified by this
        // code, and a null queryMap sends an empty map.
        val bodyMap = HashMap<String, Any?>()

        queryMap?.apply {
            forEach {
                // Every non-null value is flattened with toString(), and null values are left out.
                // For example, an Int 3 becomes "3", and a list is sent in its toString() form.
                val value = it.value ?: return@forEach
                bodyMap[it.key] = value.toString()
            }
        }
        NetServiceManager.getApiService().getRequest<T>(url, bodyMap)
    }

    /**
     * @param url 接口链接
     */
    inline fun <reified T> postRequest(
        url: String,
        bodyMap: HashMap<String, Any?>? = null
    ) = suspend<MBResponse<T>> {
        // Unlike getRequest, the map is passed through as given: values keep their types, null
        // values stay, and a null bodyMap is passed on as null.
        NetServiceManager.getApiService().postRequest<T>(url, bodyMap)
    }


    /**
     * 微信登录
     */
    fun doLoginByWechat(wechatCode: String) = suspend<MBResponse<UserLoginTokenBean>> {
        val bodyMap = HashMap<String, String>()
        bodyMap["wechatCode"] = wechatCode
        NetServiceManager.getApiService().doLoginByWechat(bodyMap)
    }

    /**
     * 一键登录
     */
    fun ymOneKeyLogin(token: String) = suspend<MBResponse<UserLoginTokenBean>> {
        // Here the token goes in a fastjson JSONObject rather than a HashMap; either way it is the
        // only field in the body.
        val bodyMap = JSONObject()
        bodyMap["token"] = token
        NetServiceManager.getApiService().ymOneKeyLogin(bodyMap)
    }

    /**
     * 获取验证码
     */
    fun getSmsLoginCode(phone: String?) = suspend<MBResponse<Any>> {
        // The reply carries no data the app reads.
        NetServiceManager.getApiService().getSmsLoginCode(phone)
    }

    /**
     * 手机号登录
     */
    fun doLoginBySms(phone: String?, code: String?) =
        suspend<MBResponse<UserLoginTokenBean>> {
            // A null phone or code is still put into the object, so whether it reaches the server
            // depends on how the body is serialized.
            NetServiceManager.getApiService().smsLogin(JSONObject().apply {
                put("phone", phone)
                put("code", code)
            })
        }

    /**
     * 获取用户信息
     */
    fun getUserInfo() = suspend<MBResponse<UserInfo>> {
        NetServiceManager.getApiService().getUserInfo()
    }


    /**
     * 更新用户信息
     */
    fun saveUserInfo(map: Map<String, String>) = suspend<MBResponse<UserExtendInfo>> {
        // The full qualification is required: inside Request, an unqualified saveUserInfo(map)
        // would resolve to this member, which only returns another lambda, instead of calling the
        // package-level function. The other com.net.common.network calls below are qualified for
        // the same reason.
        com.net.common.network.saveUserInfo(map)
    }

    /**
     * 获取模块资源数据
     */
    fun getModuleList(pageCode: String, type: String? = null) =
        suspend<MBResponse<ModuleResourceData>> {
            com.net.common.network.getModuleList(pageCode, type)
        }

    /**
     * 获取网站搜索热词
     */
    fun geHotSearchKeyWords() = suspend<MBResponse<List<String>>> {
        com.net.common.network.geHotSearchKeyWords()
    }

    /**
     * 获取文章搜索关键词
     */
    fun getSearchTipsKeyWord(searchType: String?) = suspend<MBResponse<List<String>>> {
        com.net.common.network.getSearchTipsKeyWord(searchType)
    }

    /**
     * 获取搜索配置
     */
    fun getSearchToneList() = suspend<MBResponse<List<ChatReplyToneBean>>> {
        com.net.common.network.getSearchToneList()
    }

    /**
     * 用户退出
     */
    fun userLoginOut() = suspend<MBResponse<UserInfo>> {
        NetServiceManager.getApiService().userLoginOut()
    }

    /**
     * 获取广告任务信息
     */
    @Deprecated(message = "过时")
    fun adRequestForReward(
        bizParams: String? = null,
        bizAdType: String? = null
    ) = suspend<MBResponse<OrderPreBean>> {
        // bizParams is always added as a key, even when its value is null, while bizAdType is
        // added only when it is non-null. The two missing cases therefore reach the API service
        // differently.
        val bodyMap = HashMap<String, String?>().apply {
            put("bizParams", bizParams)
            bizAdType?.let {
                put("bizAdType", it)
            }
        }
        NetServiceManager.getApiService().adRequestForReward(bodyMap)
    }

    /**
     * 获取支付方式列表
     */
    fun getPayTypeList(priceDataId: String?) = suspend<MBResponse<List<PayTypeBean>>> {
        com.net.common.network.getPayTypeList(priceDataId)
    }

    /**
     * 查询未支付订单
     */
    fun unPayOrder() = suspend<MBResponse<UnPayOrderBean>> {
        NetServiceManager.getApiService().unPayOrder()
    }

    /**
     * 获取付费产品数据
     */
    fun memberDataPriceList(pageCode: String?) = suspend<MBResponse<MemberPayBean>> {
        com.net.common.network.memberDataPriceList(pageCode)
    }

    /**
     * 热门发现标签列表
     */
    fun getHotTalkList() = suspend<MBResponse<List<HotSceneTagBean>>> {
        com.net.common.network.getHotTalkList()
    }

    /**
     * 场景分类
     */
    fun sceneCategory() = suspend<MBResponse<List<SceneCategoryBean>>> {
        com.net.common.network.sceneCategory()
    }

    /**
     * 获取会员详情
     */
    fun myCenterMemberInfo() = suspend<MBResponse<MemberInfoBean>> {
        NetServiceManager.getApiService().myCenterMemberInfo()
    }

    /**
     * 默认语气
     */
    fun toneList(gender: String? = null) = suspend<MBResponse<List<ToneItem>>> {
        // The fallback gender is read from UserManager when the lambda runs, so a lambda built
        // early uses whatever gender is current at run time.
        NetServiceManager.apiService.toneList(HashMap<String, Any?>().also {
            it["gender"] = gender ?: UserManager.userInfo.gender
        })
    }

    /**
     * 可选语气
     */
    fun keyBoardToneList(gender: Int? = null, newUserGuideFlag: Int? = 0) =
        suspend<MBResponse<List<ToneItem>>> {
            // gender and newUserGuideFlag are passed on as given, defaulting to null and 0; unlike
            // toneList, no UserManager fallback is applied here.
            com.net.common.network.keyBoardToneList(gender, newUserGuideFlag)
        }

    /**
     * 保存选中的语气
     */
    fun keyBoardUpdate(
        toneId: List<Int>? = null, data: List<ToneItem>? = null,
        type: Int? = 0
    ) =
        suspend<MBResponse<Any>> {
            // An empty data list is turned into null, so the callee sees the same value for empty
            // and missing data; toneId is passed on as given, even when empty.
            com.net.common.network
                .keyBoardUpdate(toneId, if (data.isNullOrEmpty()) null else data, type)
        }

    /**
     * 搜索回复
     */
    fun searchReply(
        chatSceneCode: String?,
        chatBizType: Int?,
        keyword: String? = null,
        itemId: Int?,
        toneName: String?,
        packageName: String? = null,
        isSelf: Int? = null
    ) =
        suspend<MBResponse<List<AiReplyData>>> {
            // Arguments are positional. isSelf (the appUseFlag) goes sixth and packageName seventh,
            // the reverse of this function's own parameter order, so reordering either list shifts
            // the values.
            com.net.common.network.searchReply(
                chatSceneCode,
                chatBizType,
                keyword,
                itemId,
                toneName,
                isSelf,
                packageName
            )
        }

    fun loveTalkList(pageNum: Int?, pageSize: Int?) =
        suspend<MBResponse<LoveTalkBean>> {
            com.net.common.network.loveTalkList(pageNum, pageSize)
        }

    fun slangList(page: Int?, size: Int?, slangType: String?) =
        suspend<MBResponse<SlangListBean>> {
            NetServiceManager.apiService.slangList(HashMap<String, Any?>().also {
                // The slang type is sent under the key id, while page and size go under pageNum
                // and pageSize as Int values or null.
                it["id"] = slangType
                it["pageNum"] = page
                it["pageSize"] = size
            })
        }

    /**
     * 获取文件搜索结果
     */
    fun getSearchResult(
        gender: String?,
        keyword: String?,
        pageNum: Int?,
        pageSize: Int?,
        queryType: String? = null,
        searchType: String? = null
    ) =
        suspend<MBResponse<SearchResultBean>> {
            // The two optional filters default to null and are passed positionally, in the same
            // order as this function's parameters.
            com.net.common.network
                .getSearchResult(gender, keyword, pageNum, pageSize, queryType, searchType)
        }

    /**
     * 获取文章列表
     */
    fun getArticleList(
        gender: String?,
        keyword: String?,
        pageNum: Int?,
        pageSize: Int?,
        queryType: String? = null,
        tagType: String?,
        categoryId: String?
    ) =
        suspend<MBResponse<CategoryArticleBean>> {
            // tagType and categoryId come after the defaulted queryType, so a caller that leaves
            // out queryType must pass tagType and categoryId by name.
            com.net.common.network
                .getArticleList(gender, keyword, pageNum, pageSize, queryType, tagType, categoryId)
        }

    /**
     * 获取文章分类标签
     */
    fun getArticleTab() =
        suspend<MBResponse<List<SlidingTabLayout.SlidingTabBean>>> {
            com.net.common.network
                .getArticleTab()
        }

    /**
     * 获取场景详情
     */
    fun sceneDetail(talkId: String?) =
        suspend<MBResponse<SceneDetailBean>> {
            com.net.common.network.sceneDetail(talkId)
        }

    /**
     * 搜索结果复制
     */
    fun scriptCopy(id: String?) =
        suspend<MBResponse<Any>> {
            com.net.common.network.scriptCopy(id)
        }

    /**
     * 用户收藏
     */
    fun userCollection(bizType: Int = 20, operateType: Int = 0, dateId: String?) =
        suspend<MBResponse<Any>> {
            // bizType and operateType default to 20 and 0 when the caller omits them. userId is
            // not supplied by the caller; it is read from UserManager when the lambda runs.
            NetServiceManager.apiService.userCollection(HashMap<String, Any?>().also {
                it["bizType"] = bizType
                it["operateType"] = operateType
                it["dateId"] = dateId
                it["userId"] = UserManager.userID
            })
        }

    /**
     * 查询客户操作状态
     */
    fun getSearchMemberInfo(operateType: String) =
        suspend<MBResponse<SearchMemberInfoBean>> {
            com.net.common.network.getSearchMemberInfo(operateType)
        }

    /**
     * 图片分析搜索回复
     */
    fun searchAiPicReply(imageUrl: String?, chatSceneCode: String) =
        suspend<MBResponse<PictureChatAiReplyBean>> {
            com.net.common.network.searchAiPicReply(
                imageUrl, chatSceneCode
            )
        }

    /**
     * 图片分析解读回复
     */
    fun explainAiPicReply(imageUrl: String?, chatSceneCode: String) =
        suspend<MBResponse<PictureChatAiReplyBean>> {
            com.net.common.network.explainAiPicReply(
                imageUrl, chatSceneCode
            )
        }

    /**
     * 键盘脚本列表
     */
    fun keyBoardScriptList() =
        suspend<MBResponse<List<ScriptApiData>>> {
            com.net.common.network.keyBoardScriptList()
        }

    /**
     * 润色文案
     */
    fun polishKeyBoardList() =
        suspend<MBResponse<List<PolishApiData>>> {
            com.net.common.network.polishKeyBoardList()
        }

    /**
     * 获取奖励触发弹窗对应文案
     */
    fun prizeDialog(orderNo: String? = null, bonusType: String? = null) =
        suspend<MBResponse<String>> {
            // Both keys are always present, holding null when the argument is omitted.
            NetServiceManager.getApiService().prizeDialog(HashMap<String, String?>().apply {
                put("orderNo", orderNo)
                put("bonusType", bonusType)
            })
        }

    /**
     * 获取微信配置信息
     */
    fun getWechatConfig() = suspend<MBResponse<WxConfigBean>> {
        NetServiceManager.getApiService().getWechatConfig()
    }

    /**
     * 获取场景聊天皮肤列表
     */
    fun getChatSkinList() = suspend<MBResponse<List<KeyboardChatSkinBean>>> {
        com.net.common.network.getChatSkinList()
    }

    /**
     * 我的已购买皮肤
     */
    fun getMyChatSkinList() = suspend<MBResponse<List<KeyboardChatSkinBean>>> {
        com.net.common.network.getMyChatSkinList()
    }

    /**
     * 切换皮肤
     */
    fun chatSkinUsed(skinId: String?) = suspend<MBResponse<Any>> {
        NetServiceManager.getApiService().chatSkinUsed(
            JSONObject().apply {
                put("id", skinId)
            }
        )
    }

    /**
     * 陪伴状态
     */
    fun getFunctionConfigInfo(
        pageCode: String? = null
    ) = suspend<MBResponse<HashMap<String, Int>>> {
        NetServiceManager.getApiService().getFunctionConfigInfo(pageCode)
    }

    /**
     * 情感阶段
     */
    fun emotionList(pageCode: String?) = suspend<MBResponse<EmotionStage>> {
        // pageCode is put even when it is null, so the key is always in the map.
        val map = HashMap<String, String?>()
        map["pageCode"] = pageCode
        NetServiceManager.getApiService().emotionList(map)
    }


    /**
     * 获取弹窗数据
     */
    fun getFunDialog(pageCode: String?) = suspend<MBResponse<List<FunDialogBean>>> {
        NetServiceManager.getApiService().getFunDialog(HashMap<String, String?>().apply { put("pageCode", pageCode) })
    }

    /**
     * 获取用户中心功能列表
     */
    fun getUserCenterFunc() =
        suspend<MBResponse<List<UserCenterFuncBean>>> {
            com.net.common.network.getUserCenterFunc()
        }

    /**
     * 注销账户
     */
    fun cancelUser() =
        suspend<MBResponse<Any>> {
            NetServiceManager.getApiService().cancelAppUser()
        }

    /**
     * 检查账户
     */
    fun checkUserAccount(content: String?, type: String) =
        suspend<MBResponse<CancelBean>> {
            // Both content and type always go into the map; only content can be null.
            NetServiceManager.getApiService().checkUserAccount(HashMap<String, String?>().apply {
                put("content", content)
                put("type", type)
            })
        }

    /**
     * 获取情感亲密度配置
     */
    fun getEmotionIntimacyConfig() = suspend<MBResponse<MutableList<IntimacyBean>>> {
        com.net.common.network.getEmotionIntimacyConfig()
    }

    /**
     * 第三方应用contentScheme，builtinUrl
     */
    fun getThirdServiceConfig(key: String?) = suspend<MBResponse<ThirdAccountConfigBean>> {
        // This overload and the no-argument one below share a name. Passing a key, even null,
        // selects this one, which goes to the package-level function. A call with no argument goes
        // to getThirdService on the API service and yields the STS config.
        com.net.common.network.getThirdServiceConfig(key)
    }

    /**
     * 第三方服务密钥配置
     */
    fun getThirdServiceConfig() = suspend<MBResponse<StsConfigBean>> {
        NetServiceManager.getApiService().getThirdService()
    }

    fun adShow(
        extra: String?,
        adPlatform: String? = null,
        eventCode: String? = null
    ) = suspend<MBResponse<Any>> {
        // All three keys are always sent, with adPlatform and eventCode as null unless given.
        val bodyMap = HashMap<String, String?>().apply {
            put("extra", extra)
            put("adPlatform", adPlatform)
            put("eventCode", eventCode)
        }
        NetServiceManager.getApiService().adShow(bodyMap)
    }

    // ----------------------------------------------- 获取App更新数据 ------------------------------------------------------------
    fun getAppUpdate() = suspend<MBResponse<AppUpdateBean>> {
        NetServiceManager.getApiService().getAppUpdate()
    }

    /**
     * JvmName is required here, because the default Java getter name getAppUpdate would clash with
     * the function getAppUpdate() on the JVM. Each read returns a new lambda, and no request runs
     * until it is invoked; the two properties below follow the same pattern.
     */
    @get:JvmName("appUpdate")
    val appUpdate get() = getAppUpdate()

    @get:JvmName("wechatConfig")
    val wechatConfig get() = getWechatConfig()

    @get:JvmName("hotTalkList")
    val hotTalkList get() = getHotTalkList()
}
