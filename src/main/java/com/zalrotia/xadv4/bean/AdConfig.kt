/*
 * Mutable ad setup settings: a user id or a callback that supplies one, a business id, a
 * permission flag, a timeout, and first-round and second-round fallback channel type, ad id and
 * app id for splash ads.
 */
package com.zalrotia.xadv4.bean

/**
 * Every id starts as null, so any code that reads these fields must handle unset values.
 */
class AdConfig {
    /** 用户Id */
    var userId: String? = null
    /** 用户Id回调 */
    var userIdCallback: (() -> String)? = null
    /** 穿山甲广告业务id */
    var csjAdId: String? = null
    /** 融合配置广告权限 默认：true */
    var adPermission: Boolean = true
    /** 开屏广告默认渠道ID */
    var splashDefaultAdnAdId: String? = null
    /** 开屏广告默认渠道APPID */
    var splashDefaultAdnAppID: String? = null
    /** 超时时间 */
    var timeOut: Int = 3000
    /** 开屏广告默认渠道 */
    var splashDefaultAdnType: Int = 1
    /** 开屏广告第二轮兜底渠道 */
    var splashAgainDefaultAdnType: Int = 1
    /** 开屏广告第二轮兜底广告ID */
    var splashAgainDefaultAdnAdId: String? = null
    /** 开屏广告第二轮兜底渠道APPID */
    var splashAgainDefaultAdnAppID: String? = null
}
