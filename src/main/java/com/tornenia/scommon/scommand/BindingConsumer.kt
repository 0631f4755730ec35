/*
 * One-argument callback that receives the argument of BindingCommand.execute(parameter).
 */
package com.tornenia.scommon.scommand

interface BindingConsumer<T> {
    fun call(t: T)
}
