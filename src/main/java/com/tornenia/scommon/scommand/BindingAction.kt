/*
 * No-argument callback that BindingCommand runs from its parameterless execute.
 */
package com.tornenia.scommon.scommand

interface BindingAction {
    fun call()
}
