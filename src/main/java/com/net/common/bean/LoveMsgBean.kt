/*
 * Mutable holder of a message's id, text, integer gender and copy count.
 */
package com.net.common.bean

class LoveMsgBean {
    var id: String? = null
    var contentText: String? = null
    var gender: Int? = null
    var copyCount //复制
            : Int? = null
}
