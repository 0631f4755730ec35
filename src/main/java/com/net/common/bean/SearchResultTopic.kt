/*
 * A page of topic search results, held as a nullable mutable list of ReplyTopic.
 */
package com.net.common.bean

class SearchResultTopic {
    var list: MutableList<ReplyTopic>? = null
}
