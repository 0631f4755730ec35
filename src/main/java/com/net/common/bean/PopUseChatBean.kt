/*
 * Pairs a nullable name with a nullable integer icon value.
 */
package com.net.common.bean

class PopUseChatBean {
    var name: String? = null
    var icon: Int? = null
}
