package com.xy.network.ext

import android.app.ProgressDialog
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.common.ext.showToast
import com.xy.network.XResponse
import com.xy.network.XResponseThrowable
import com.xy.xframework.lifecycle.ActivityManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** A failing callback is logged; it does not take the app down. */
private val callbackFailure = CoroutineExceptionHandler { _, e -> e.printStackTrace() }

/**
 * Runs the request on the main scope: success gets the reply's data when its code is 1; a reply
 * with another code, no reply or a failed call goes to [error], and its message is toasted when
 * [showToast]. [trackData] goes with the failure into the log.
 */
fun <T> (suspend () -> XResponse<T>?).request(
    showToast: Boolean = true,
    trackData: String? = null,
    error: (XResponseThrowable) -> Unit = {},
    success: suspend (T?) -> Unit = {}
): Job {
    val block = this
    return CoroutineScope(Dispatchers.Main + callbackFailure).launch {
        val response = try {
            fetch(block, showToast, trackData)
        } catch (e: XResponseThrowable) {
            error(e)
            return@launch
        }
        success(response.data)
    }
}

/**
 * Runs [block] on the main scope: [success] gets the whole reply when its code is 1, [error] the
 * failure otherwise (no toast: the callers show it), and [callback] runs last in every case.
 * With [dialog] a progress dialog covers the current activity while the request runs.
 */
fun <T> request(
    block: suspend () -> XResponse<T>?,
    dialog: Boolean = false,
    success: suspend (XResponse<T>) -> Unit = {},
    error: (XResponseThrowable) -> Unit = {},
    callback: () -> Unit = {}
): Job {
    return CoroutineScope(Dispatchers.Main + callbackFailure).launch {
        val loading = if (dialog) ActivityManager.getCurrentActivity()?.let { ProgressDialog.show(it, null, "加载中...") } else null
        try {
            val response = try {
                fetch(block, false, null)
            } catch (e: XResponseThrowable) {
                error(e)
                null
            }
            if (response != null) success(response)
        } finally {
            loading?.dismiss()
            callback()
        }
    }
}

/**
 * Calls [block] on the IO dispatcher and returns a reply whose code is 1, after handing its
 * extendData to [XBaseConfig.extendDataHandle]; anything else is thrown as an [XResponseThrowable]
 * (HTTP errors keep their status; no connection 801, unknown host 802, time-out 803).
 */
private suspend fun <T> fetch(block: suspend () -> XResponse<T>?, showToast: Boolean, trackData: String?): XResponse<T> {
    val response = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val code = when (e) {
            is HttpException -> e.code()
            is ConnectException -> 801
            is UnknownHostException -> 802
            is SocketTimeoutException -> 803
            else -> null
        }
        val message = if (code != null) "网络异常，请稍后重试～" else e.message
        throw failure(XResponseThrowable(code, message, null, e), showToast, trackData)
    }
    if (response == null) {
        throw failure(XResponseThrowable(null, "数据解析失败，请检查客户端与服务端的数据格式"), showToast, trackData)
    }
    if (response.fail) {
        response.toasted = showToast
        throw failure(XResponseThrowable(response.code, response.message, response), showToast, trackData)
    }
    response.extendData?.let { XBaseConfig.extendDataHandle?.handleExtendData(it) }
    return response
}

private fun failure(e: XResponseThrowable, showToast: Boolean, trackData: String?): XResponseThrowable {
    debugLog("request failed: code=${e.code} msg=${e.msg} trackData=$trackData", "XNetwork")
    if (showToast) e.msg.showToast()
    return e
}
