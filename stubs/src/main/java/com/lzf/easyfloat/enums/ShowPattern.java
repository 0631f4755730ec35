// Stand-in for EasyFloat's show patterns (com.lzf.easyfloat.enums.ShowPattern): where a float window shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Inside the current activity only; needs no permission. */
    CURRENT_ACTIVITY,
    /** Over other apps while this app is in the foreground. */
    FOREGROUND,
    /** Over other apps while this app is in the background. */
    BACKGROUND,
    /** Over other apps all the time. */
    ALL_TIME
}
