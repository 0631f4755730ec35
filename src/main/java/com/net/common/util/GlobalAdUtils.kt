package com.net.common.util

/** App-wide ad state. */
object GlobalAdUtils {

    /** Set when the app goes to the background. */
    var backgroundFlag: Boolean = false
}
