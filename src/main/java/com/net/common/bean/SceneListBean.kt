/*
 * Holds one scene script: its texts, like and show flags, user image URLs, counts and message
 * lines.
 */
package com.net.common.bean

class SceneListBean {
    var id: String? = null
    var title: String? = null
    var shadeText: String? = null
    var hasLike: Int? = null
    var showFlag: Int? = null
    var userImgUrlList: MutableList<String>? = null
    var scriptDetailList: MutableList<SceneMsgBean>? = null
    /**
     * The like count is kept as text, while the copy count below is an Int.
     */
    var likeCount: String? = null
    var copyCount: Int? = null
}
