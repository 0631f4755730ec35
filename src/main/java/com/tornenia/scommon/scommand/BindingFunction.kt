/*
 * Value-returning callback, used both as a command body and as the Boolean guard.
 */
package com.tornenia.scommon.scommand

interface BindingFunction<T> {
    fun call(): T
}
