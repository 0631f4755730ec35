/*
 * Holds one lazily created WeChat API handle, registered with the app id on first use. It also
 * configures the share SDK's WeChat platform once. init fetches the app secret from the backend
 * when none is stored, then calls initShare. initShare sets the WeChat keys and the file provider
 * on its first call only. login sends a user-info authorization request with a random state, but
 * only when WeChat is installed.
 */
package com.net.common.util

import com.net.common.MyApplication
import com.net.common.ext.request
import com.net.common.network.Request
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig

import e.f.a.o

import java.util.UUID

/**
 * 微信相关
 */
object WechatUtil {

    /**
     * Filled by init from the backend response. A null response leaves it null.
     */
    internal var WX_APP_SECRET: String? = null

    /**
     * Set by the first initShare, so later calls do not configure PlatformConfig again.
     */
    private var initWxShare = false

    val iWxApi: IWXAPI by lazy {
        createIWxApi()
    }

    private fun createIWxApi(): IWXAPI {
        val api = WXAPIFactory.createWXAPI(MyApplication.instance, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        return api
    }

    internal fun initShare() {
        if (!initWxShare) {
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", WX_APP_SECRET)
            PlatformConfig.setWXFileProvider("com.zalrotia.lovevoice.fileProvider")
            initWxShare = true
        }
    }

    /**
     * 本地没有secret时，需要从后台获取
     */
    @Synchronized
    fun init() {
        // An empty secret counts as missing, so the backend request is started.
        if (WX_APP_SECRET.isNullOrEmpty()) {
            Request.wechatConfig.request(false) {
                WX_APP_SECRET = it?.wxAppSecret
                initShare()
            }
        } else {
            initShare()
        }
    }

    // 已安装且微信版本支持所需的 API
    fun isWeChatInstalled() =
        iWxApi.isWXAppInstalled && iWxApi.wxAppSupportAPI >= 570425345


    /**
     * 微信登录
     */
    fun login() {
        // This checks only that WeChat is installed, not the API level that isWeChatInstalled also
        // tests.
        if (iWxApi.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // Each request gets a new random UUID as state, and the fixed transaction tag login.
            req.state = UUID.randomUUID().toString()
            req.transaction = "login"
            iWxApi.sendReq(req)
        } else {
            o.i("您还未安装微信客户端！")
        }
    }
}
