package com.cyvozo.bean

/** The backend's answer: [code] 1 means success, then [data] holds the result. */
class XThemeResponse<T> {
    var code: Int? = null
    var message: String? = null
    var data: T? = null

    val isSuccess: Boolean get() = code == 1
}
