package com.xy.xframework.utils

import android.app.Activity
import app.util.SoftKeyboardWatcher

object SoftHideKeyBoardUtil {

    /**
     * Shrinks the activity's content to the part the soft keyboard leaves visible
     * ([SoftKeyboardWatcher]); [extraPx] is added to the shrunk height.
     */
    fun assistActivity(activity: Activity, extraPx: Int) {
        SoftKeyboardWatcher(activity).statusBarHeight = extraPx
    }
}
