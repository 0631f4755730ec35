/*
 * Result-returning counterpart of BindingCommand, holding either a no-argument BindingFunction or
 * a one-argument Function, plus an optional guard. Each execute returns the callback's result. It
 * returns null when the matching callback was not supplied or the guard returns false, so a caller
 * cannot tell a blocked call from a null result.
 */
package com.tornenia.scommon.scommand

import androidx.arch.core.util.Function

class ResponseCommand<T, R> {
    private var execute: BindingFunction<R>? = null
    private var function: Function<T?, R?>? = null
    private var canExecute: BindingFunction<Boolean>? = null

    constructor(execute: BindingFunction<R>?) {
        this.execute = execute
    }

    constructor(execute: Function<T?, R?>?) {
        this.function = execute
    }

    constructor(execute: BindingFunction<R>?, canExecute: BindingFunction<Boolean>?) {
        this.execute = execute
        this.canExecute = canExecute
    }

    constructor(execute: Function<T?, R?>?, canExecute: BindingFunction<Boolean>?) {
        this.function = execute
        this.canExecute = canExecute
    }

    private fun canExecute(): Boolean {
        return canExecute?.call() ?: true
    }

    fun execute(): R? {
        return if (execute != null && canExecute()) {
            return execute?.call()
        } else {
            null
        }

    }

    @Throws(Exception::class)
    fun execute(parameter: T): R? {
        return if (function != null && canExecute()) {
            function?.apply(parameter)
        } else {
            null
        }
    }
}
