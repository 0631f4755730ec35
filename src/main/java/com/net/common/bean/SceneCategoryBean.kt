/*
 * Mutable holder for one scene category: id, title, two icon URLs and its tags.
 */
package com.net.common.bean

class SceneCategoryBean {
    var id: String? = null
    var title: String? = null
    var iconUrlBefore: String? = null
    var iconUrlAfter: String? = null
    var talkList: MutableList<SceneTagBean>? = null
}
