/*
 * BaseRequest subclass whose constructor sets the URL, the method (GET by default), the toast flag
 * and an optional suspend callback that fills the request parameter map.
 */
package com.tornenia.snetwork.net

open class GetRequest<T>(
    urlPath: String,
    requestMethod: SRequestMethod = SRequestMethod.GET,
    showToast: Boolean = true,
    paramCallback: (suspend (MutableMap<String, Any?>) -> Unit)? = null
) : BaseRequest<T>() {


    init {
        this.url = urlPath
        this.method = requestMethod
        this.toastFlag = showToast
        this.onRequestParamCallback = paramCallback
    }

}
