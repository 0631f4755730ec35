/*
 * Folded reply item with text, id and a String gender.
 */
package com.net.common.bean

class ReplyFoldBean {
    var contentText: String? = null
    var id: String? = null
    var gender: String? = null
}
