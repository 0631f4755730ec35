package com.net.common.bean

import com.xy.common.ext.toJsonString

/**
 * The first level of a tracking event: the page it happened on, the item, and the event's own
 * fields ([item_attr], an [AMSecondLevel]).
 */
class AMFirstLevel {
    var page: String? = null
    var page_code: String? = null
    var page_password: String? = null
    var item_code: String? = null
    var item_attr: Any? = null

    override fun toString(): String = toJsonString() ?: ""
}
