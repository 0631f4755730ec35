package com.tornenia.snetwork.net

/**
 * requestMethod defaults to GET, but any SRequestMethod may be passed.
 */
open class GetRequest<T>(
    urlPath: String,
    requestMethod: SRequestMethod = SRequestMethod.GET,
    showToast: Boolean = true,
    paramCallback: (suspend (MutableMap<String, Any>) -> Unit)? = null
) : BaseRequest<T>() {


    init {
        this.setUrl(urlPath)
        this.setMethod(requestMethod)
        this.setToastFlag(showToast)
        this.setOnRequestParamCallback(paramCallback)
    }

}
