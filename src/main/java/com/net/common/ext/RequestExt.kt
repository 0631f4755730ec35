package com.net.common.ext

import com.net.common.base.MBBaseViewModel
import com.net.common.network.MBResponse
import com.net.common.network.ResponseThrowable
import kotlinx.coroutines.Job

/**
 * Sends [block] (a request of `Request`) with no ViewModel: [success] gets the data of a reply with
 * code 1, [error] the failure; [showToast] toasts it. The other callbacks are the same two under the
 * names some callers use, and showErrorToast is showToast.
 */
fun <T> request(
    block: suspend () -> MBResponse<T>,
    showToast: Boolean = true,
    error: suspend (ResponseThrowable) -> Unit = {},
    failCallback: (suspend (ResponseThrowable) -> Unit)? = null,
    showErrorToast: Boolean? = null,
    successCallback: (suspend (T?) -> Unit)? = null,
    onNext: (suspend (T?) -> Unit)? = null,
    success: suspend (T?) -> Unit = { (successCallback ?: onNext)?.invoke(it) }
): Job = block.request(
    showErrorToast ?: showToast,
    error = {
        error(it)
        failCallback?.invoke(it)
    },
    successForData = success
)

/** Sends [block] in [vm]'s scope, with its loading shown while [isShowLoading]. */
fun <T> request(
    block: suspend () -> MBResponse<T>,
    vm: MBBaseViewModel?,
    isShowLoading: Boolean = false,
    error: (ResponseThrowable) -> Unit = {},
    success: suspend (T?) -> Unit = {}
): Job = block.request(vm, showLoading = isShowLoading, error = error, successForData = success)
