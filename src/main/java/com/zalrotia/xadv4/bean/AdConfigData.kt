/*
 * Holds fused ad settings: a type string, a user tier flag, splash and tier-override ad slots, and
 * a list of ad network apps.
 */
package com.zalrotia.xadv4.bean

class AdConfigData {
    /** 广告配置  */
    var adFusionType: String? = null

    /** 用户分层数据标识   */
    var userEcpmTagLoadFlag: String? = null

    /** 开屏广告配置  */
    var splashAdData: AdData? = null

    /** 用户分层请求广告类型覆盖  */
    var userEcpmAdData: AdData? = null

    /** 穿山甲开放平台信息列表  */
    var xyAdNetworkAppList: List<XYAdNetworkAppList>? = null
}
