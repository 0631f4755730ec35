/*
 * Pairs an ad slot code with an ad type; both may be null.
 */
package com.zalrotia.xadv4.bean

class AdData {
    /** 广告位配置 */
    var adSpaceCode: String? = null

    /** 广告类型  */
    var adType: String? = null
}
