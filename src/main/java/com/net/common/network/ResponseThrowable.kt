package com.net.common.network

/**
 * A failed request: the reply's [code] and [errorMsg] (450 when no reply came), whether a dialog
 * or event already showed it ([errorShowed]), and the [cause] when the call itself failed.
 */
class ResponseThrowable(
    val code: Int?,
    val errorMsg: String?,
    val errorShowed: Boolean = false,
    cause: Throwable? = null
) : Exception(errorMsg, cause) {

    /** The reply the error came with, if any. */
    var response: Any? = null

    /** [errorMsg], or "" when there is none. */
    val msg: String get() = errorMsg ?: ""
}
