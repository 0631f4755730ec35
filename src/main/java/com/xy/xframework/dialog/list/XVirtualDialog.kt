package com.xy.xframework.dialog.list

import androidx.fragment.app.FragmentActivity

/**
 * A dialog that shows nothing: it holds a place in the priority queue while its show
 * callbacks do some work, until [dismissDialog] frees the place.
 */
class XVirtualDialog : IBaseDialog {

    private val showCallbacks = mutableListOf<() -> Unit>()
    private val dismissCallbacks = mutableListOf<() -> Unit>()
    private var dismissed = false

    override fun show(activity: FragmentActivity) {
        showCallbacks.toList().forEach { it() }
    }

    /** Runs the dismiss callbacks once; later calls do nothing. */
    override fun dismissDialog() {
        if (dismissed) return
        dismissed = true
        dismissCallbacks.toList().forEach { it() }
    }

    override fun addShowCallback(callback: () -> Unit) {
        showCallbacks.add(callback)
    }

    override fun addDismissCallback(callback: () -> Unit) {
        dismissCallbacks.add(callback)
    }
}
