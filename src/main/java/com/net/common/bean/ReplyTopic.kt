/*
 * Reply topic with a title, a face image and its related ReplyTopicBean categories.
 */
package com.net.common.bean

class ReplyTopic {
    var id: String? = null
    var title: String? = null
    var faceImg: String? = null
    var relateCategoryList: List<ReplyTopicBean>? = null
}
