/*
 * Groups search results into four nullable pages: articles, slang, dialogue replies and topics.
 */
package com.net.common.bean

class SearchResultBean {
    var articlePage: SearchArticlePage? = null
    var argotDataPage: SearchResultBlack? = null
    var dialogueReplyPage: ReplyPage? = null
    var topicScenePage: SearchResultTopic? = null
}
