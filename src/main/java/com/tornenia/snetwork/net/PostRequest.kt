/*
 * Subclass of BaseRequest whose constructor copies the URL path, request method (POST unless
 * given), toast flag and parameter callback into inherited properties.
 */
package com.tornenia.snetwork.net

open class PostRequest<T>(
    urlPath: String,
    requestMethod: SRequestMethod = SRequestMethod.POST,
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
