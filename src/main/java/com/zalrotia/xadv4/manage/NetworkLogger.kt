/*
 * Adapts debugLog to a (tag, message) function with the argument order swapped.
 */
package com.zalrotia.xadv4.manage

import com.tornenia.scommon.ext.debugLog

internal object NetworkLogger : (String, String) -> Unit {

    override fun invoke(tag: String, msg: String) {
        debugLog(msg, tag)
    }
}
