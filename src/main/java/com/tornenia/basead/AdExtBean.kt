/*
 * A mutable holder of optional ad metadata, where every field starts as null.
 */
package com.tornenia.basead

class AdExtBean {
    var adType: String? = null
    var adPlatform: String? = null // 平台字符串
    var phase:String?=null // 阶段
    var ecpm: Float? = null
    var adId: String? = null
    var adPositionId: String? = null
    var createTime: String? = null
    var req_id: String? = null
    var otherData:Any? = null
}
