/*
 * Titled reply page that carries its ReplyDetailBean entries and a String showFlag.
 */
package com.net.common.bean

class ReplyPageBean {
    var id: String? = null
    var scriptDetailList: List<ReplyDetailBean>? = null
    var title: String? = null
    var showFlag: String? = null
}
