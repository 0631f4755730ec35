package com.net.common.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Opens and closes the soft keyboard for a text field. */
object KeyboardUtil {

    fun showSoftInput(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // The field may not be attached yet (a dialog that is still showing): ask again once it is.
        if (!imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)) {
            view.post { imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
        }
    }

    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
