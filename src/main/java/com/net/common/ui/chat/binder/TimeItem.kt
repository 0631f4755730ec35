/*
 * Holds a list position paired with a time in milliseconds, both zero by default.
 */
package com.net.common.ui.chat.binder

class TimeItem {
    var position = 0
    var timeMillis = 0L
}
