/*
 * Nullable mutable fields for an article's id, title, subtitle and face image, with its view count
 * kept as a string.
 */
package com.net.common.bean

class ArticleBean {
    var faceImg: String? = null
    var id: String? = null
    var subTitle: String? = null
    var title: String? = null
    var viewCount: String? = null
}
