/*
 * The three outcomes that a third-party sign-in can report in AuthResult.
 */
package com.xy.xframework.bean

enum class AuthState {
    AUTH_SUCCESS,
    AUTH_CANCEL,
    AUTH_FAIL
}
