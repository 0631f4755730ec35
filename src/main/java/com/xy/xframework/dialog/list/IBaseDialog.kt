package com.xy.xframework.dialog.list

import androidx.fragment.app.FragmentActivity

/**
 * A dialog that can wait in an activity's priority dialog queue: the queue calls [show] when
 * its turn comes and moves on when the dismiss callbacks run.
 */
interface IBaseDialog {
    fun show(activity: FragmentActivity)

    fun dismissDialog()

    fun addShowCallback(callback: () -> Unit)

    fun addDismissCallback(callback: () -> Unit)
}
