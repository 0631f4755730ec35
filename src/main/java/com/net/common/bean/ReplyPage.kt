/*
 * Top of the reply hierarchy: a nullable list of ReplyPageBean pages.
 */
package com.net.common.bean

class ReplyPage {
    var list: List<ReplyPageBean>? = null
}
