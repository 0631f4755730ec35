/*
 * Wraps either a no-argument action or a one-argument consumer, plus an optional Boolean guard.
 * Each execute overload runs only the callback its constructor supplied, and only when the guard
 * returns true or is absent. Otherwise the call does nothing.
 */
package com.tornenia.scommon.scommand

import androidx.annotation.Keep

@Keep
class BindingCommand<T> {
    private var execute: BindingAction? = null
    private var consumer: BindingConsumer<T>? = null
    private var canExecute0: BindingFunction<Boolean>? = null

    constructor(execute: BindingAction?) {
        this.execute = execute
    }

    constructor(execute: BindingConsumer<T>?) {
        this.consumer = execute
    }

    constructor(execute: BindingAction?, canExecute0: BindingFunction<Boolean>?) {
        this.execute = execute
        this.canExecute0 = canExecute0
    }

    constructor(execute: BindingConsumer<T>?, canExecute0: BindingFunction<Boolean>?) {
        this.consumer = execute
        this.canExecute0 = canExecute0
    }

    /**
     * A missing guard counts as true, so a command built without one always runs.
     */
    private fun canExecute0(): Boolean {
        return canExecute0?.call() ?: true
    }

    fun execute() {
        if (execute != null && canExecute0()) {
            execute!!.call()
        }
    }

    fun execute(parameter: T) {
        if (consumer != null && canExecute0()) {
            consumer!!.call(parameter)
        }
    }
}
