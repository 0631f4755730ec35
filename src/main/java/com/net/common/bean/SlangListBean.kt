/*
 * Wraps a page of slang entries in a nullable mutable list.
 */
package com.net.common.bean

class SlangListBean {
    var list: MutableList<SlangBean>? = null
}
