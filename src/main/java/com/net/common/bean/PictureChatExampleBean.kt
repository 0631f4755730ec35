/*
 * One picture chat sample: image path, titles, a list of reply strings and an explanation.
 */
package com.net.common.bean

class PictureChatExampleBean {
    var imagePath: String? = null
    var title: String? = null
    var subTitle: String? = null
    var replay: List<String>? = null
    var explain: String? = null
}
