/*
 * Wraps a nullable, mutable list of ArticleListBean items for one category.
 */
package com.net.common.bean

class CategoryArticleBean {
    var list: MutableList<ArticleListBean>? = null
}
