/*
 * Mutable holder for a scene's detail: title texts, background image, two integer flags, view
 * count and its scripts.
 */
package com.net.common.bean

class SceneDetailBean {
    var id: String? = null
    var title: String? = null
    var subTitle: String? = null
    var backgroundImg: String? = null
    var hasCollection: Int? = null
    var vipFlag: Int? = null
    var viewCount: String? = null
    var infoScriptList: MutableList<SceneListBean>? = null
}
