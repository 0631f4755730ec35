package com.net.common.ui.im

/**
 * Callback with an empty body; invoking it has no effect on the input.
 */
private object OnStartInputNoOp : () -> Unit {
    override fun invoke() {

    }
}
