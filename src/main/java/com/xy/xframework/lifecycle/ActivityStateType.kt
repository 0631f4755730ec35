package com.xy.xframework.lifecycle

/**
 * Whether the app as a whole is visible: FOREGROUND once an activity of it starts, BACKGROUND
 * once the last one stops.
 */
enum class ActivityStateType {
    FOREGROUND,
    BACKGROUND
}
