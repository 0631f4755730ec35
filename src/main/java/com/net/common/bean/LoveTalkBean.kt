/*
 * Wraps a nullable list of LoveListBean entries, which stays null until assigned.
 */
package com.net.common.bean

class LoveTalkBean {
    var list: List<LoveListBean>? = null
}
