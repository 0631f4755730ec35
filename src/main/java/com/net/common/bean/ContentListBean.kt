/*
 * One content entry: title, subtitle, link and aiTimes, all as nullable strings.
 */
package com.net.common.bean

class ContentListBean {
    var aiTimes: String? = null
    var link: String? = null
    var subTitle: String? = null
    var title: String? = null//字符串
}
