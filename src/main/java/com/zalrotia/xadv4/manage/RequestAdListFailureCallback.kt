/*
 * Turns a failed ad list request into a null result for callBack, dropping the error details.
 */
package com.zalrotia.xadv4.manage

import com.zalrotia.xadv4.bean.AdIdBean
import com.xy.network.XResponseThrowable

internal class RequestAdListFailureCallback(private val callBack: ((AdIdBean?) -> Unit)?) :
    (XResponseThrowable) -> Unit {

    override fun invoke(throwable: XResponseThrowable) {
        callBack?.invoke(null)
    }
}
