package com.xy.awake.recall.utils

import android.content.Context
import com.xy.xframework.lifecycle.ActivityManager

object DeviceUtil {

    /** Whether one of the app's activities is started (the app is in front). */
    fun isRunningForeground(context: Context): Boolean = ActivityManager.isApplicationInForeground()
}
