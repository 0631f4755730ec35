/*
 * Exception carrying an API code, a message, the failing SResponse and a cause, with a mutable
 * handled flag.
 */
package com.tornenia.snetwork.bean

class SResponseException(var code: Int? = null,
                         var msg: String? = null,
                         var response: SResponse<*>? = null,
                         var e: Throwable? = null) : Exception(msg, e) {

    //是否已经处理过
    var handled = false
}
