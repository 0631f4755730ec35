/*
 * A file-private click handler taking a View; invoking it does nothing.
 */
package com.net.common.ui.im

import android.view.View

private object InputViewNoOpClick23 : (View) -> Unit {
    override fun invoke(view: View) {

    }
}
