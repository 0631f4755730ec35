/*
 * Category title with two icon URLs, one marked before and one marked after.
 */
package com.net.common.bean

class ReplyTopicBean {
    var title: String? = null
    var iconUrlBefore: String? = null
    var iconUrlAfter: String? = null
}
