/*
 * Reply entry with text, copy count and scriptId, nesting ReplyFoldBean items in foldList.
 */
package com.net.common.bean

class ReplyDetailBean {
    var contentText: String? = null
    var id: String? = null
    var copyCount //复制
            : Int? = null
    /**
     * Gender is a String here, while LoveMsgBean stores it as an Int.
     */
    var gender: String? = null
    var foldList: List<ReplyFoldBean>? = null
    var scriptId: String? = null
}
