package com.xy.xframework.statusBar

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View

object StatusBarUtil {

    /**
     * [dark] true gives dark status-bar icons, for light screens; false gives light icons.
     */
    @Suppress("DEPRECATION")
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** The system's status bar height in pixels (24dp when the system names none). */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) return context.resources.getDimensionPixelSize(id)
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
    }
}
