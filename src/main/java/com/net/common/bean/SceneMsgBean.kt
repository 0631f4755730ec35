/*
 * Holds one script message: text, a gender code and copy count.
 */
package com.net.common.bean

class SceneMsgBean {
    var id: String? = null
    var contentText: String? = null
    var gender: Int? = null
    var copyCount: Int? = null
}
