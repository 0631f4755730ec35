/*
 * A page of slang search results, held as a nullable mutable list of SlangBean.
 */
package com.net.common.bean

class SearchResultBlack {
    var list: MutableList<SlangBean>? = null
}
