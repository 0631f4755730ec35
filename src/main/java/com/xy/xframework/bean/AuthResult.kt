package com.xy.xframework.bean

/**
 * Outcome of a third-party sign-in (authorisation).
 */
data class AuthResult(
    var authState: AuthState? = null,
    var authType: String? = null,
    var authMsg: String? = null,
    var trackData: String? = null
)
