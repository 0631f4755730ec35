/*
 * Holds one ad network entry made of an app id and a network code.
 */
package com.zalrotia.xadv4.bean

/** 穿山甲开放平台对象  */
class XYAdNetworkAppList {
    /** 穿山甲广告业务ID  */
    var adNetworkAppId: String? = null

    /** 穿山甲广告商类型编号  */
    var adNetworkCode: String? = null

    /**
     * Renders both fields as text; a null field appears as the word null.
     */
    override fun toString(): String {
        return "adNetworkCode = $adNetworkCode , adNetworkAppId = $adNetworkAppId"
    }
}
