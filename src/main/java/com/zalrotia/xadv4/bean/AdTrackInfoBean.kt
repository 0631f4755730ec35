/*
 * Carries one ad event report as strings: type, platform, name, slot, code position, success
 * status, failure code and detail, and revenue info. Every field starts as null.
 */
package com.zalrotia.xadv4.bean

class AdTrackInfoBean {
    /** 广告类型code  */
    var advertisingType: String? = null

    /** 广告平台名称  */
    var advertisingPlatformName: String? = null

    /** 广告名称  */
    var advertisingName: String? = null

    /** 广告位名称  */
    var advertisingSpace: String? = null

    /** 代码位  */
    var codeBits: String? = null

    /** 是否成功  */
    var adStatus: String? = null

    /** 失败原因  */
    var failCode: String? = null

    /** 失败详情  */
    var failReason: String? = null

    /** 收益信息  */
    var adEcpmInfo: String? = null
}
