package com.tornenia.snetwork.net

/**
 *  网络请求类型
 */
enum class SRequestMethod {
    /**
     * get请求
     */
    GET,

    /**
     * post请求
     */
    POST,

    /**
     * post with any return (无法接受SResponse实体)
     */
    POST_ANY,

    /**
     * get with any return (无法接受SResponse实体)
     */
    GET_ANY,
}
