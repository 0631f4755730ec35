/*
 * A click handler that ignores the view it receives and does nothing.
 */
package com.net.common.ui.im

import android.view.View

internal object ViewNoopClick : (View) -> Unit {
    override final fun invoke(it: View) {
    }
}
