/*
 * Holds member info for search: a quantity, background text and member type.
 */
package com.net.common.bean

class SearchMemberInfoBean {
    var quantity: Int? = null
    var bgText: String? = null
    var memberType: String? = null
}
