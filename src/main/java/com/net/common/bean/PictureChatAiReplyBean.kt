/*
 * Holds an AI reply result: a free flag, a list of reply texts, explanation text and a toast
 * message.
 */
package com.net.common.bean

class PictureChatAiReplyBean {
    var freeFlag: Int? = null
    var contentTextList: List<String>? = null
    var contentExplainText: String? = null
    var toastMsg: String? = null
}
