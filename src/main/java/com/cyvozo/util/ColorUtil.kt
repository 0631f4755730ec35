package com.cyvozo.util

import android.graphics.Color

object ColorUtil {

    /** The colour written as [color] ("#RRGGBB" or "#AARRGGBB"), or [default] when it is none. */
    fun parseColor(color: String?, default: String = "#000000"): Int {
        return try {
            Color.parseColor(color?.trim())
        } catch (e: Exception) {
            Color.parseColor(default)
        }
    }
}
