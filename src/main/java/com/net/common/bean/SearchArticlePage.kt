/*
 * A page of article results, held as a nullable mutable list of ArticleBean.
 */
package com.net.common.bean

class SearchArticlePage {
    var list: MutableList<ArticleBean>? = null
}
