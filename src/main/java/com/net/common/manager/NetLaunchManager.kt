/*
 * Turns calls that return MBResponse into success and error callbacks. A reply whose code is not 1
 * either opens a dialog or posts an event, or it yields a message, and it is then thrown as
 * ResponseThrowable. launchRequestSuspend runs the block on Dispatchers.IO and then runs every
 * callback on Dispatchers.Main. Any failure except cancellation reaches the error callback as a
 * ResponseThrowable with code 450, and complete follows. The shared dialog655Showing flag keeps a
 * second 655 dialog from opening until the button of the first one clears it.
 */
package com.net.common.manager

import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.handle
import com.net.common.ext.request
import com.net.common.network.MBResponse
import com.net.common.network.ResponseThrowable
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.network.NetworkManager
import com.xy.network.watch.NetworkType
import e.f.a.o
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 启动请求管理
 *
 */
object NetLaunchManager {

    /**
     * Set in show655Dialog and cleared in this file only by that dialog's button block, so while
     * it is true a later 655 code opens nothing new.
     */
    var dialog655Showing = false
    var dialog656Showing = false

    /**
     * 协程异常处理
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.handle()
    }

    /**
     * 根据返回的错误码，分发错误
     *
     * @return true 错误已处理，不需要在提示报错  false 未处理，需要提示报错
     */
    private fun handleErrorCode(code: Int?, errorMsg: String? = null, trackData: String? = null): Boolean {
        // A true result means the caller shows no message of its own. Any code not listed here,
        // null included, returns false.
        when (code) {
            655 -> {
                // 账户在其他设备登录
                show655Dialog()
                return true
            }

            // 651 and 656 share this branch, so both open the same 656 dialog.
            651,
            656,
            -> {
                // 弹出 656 提示框
                NetServiceManager.show656Dialog()
                return true
            }

            10010 ->{
                // 账号已注销
                getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).post(true)
                return true
            }
        }
        return false
    }


    /**
     * 分发错误事件
     */
    fun <T> MBResponse<T>.response(
        showToast: Boolean = true,
        trackData: String? = null
    ): MBResponse<T> {
        // Only code 1 passes. For example, code 655 opens its dialog and throws with a null
        // message and errorShowed true. Code 500 with showToast passes message to o.i and then
        // throws with that message.
        if (code != 1) {
            val errorShowed = handleErrorCode(code, message, trackData)
            if (!errorShowed && showToast) {
                o.i(message)
            }
            throw ResponseThrowable(
                code,
                if (errorShowed) null else message,
                errorShowed
            ).also {
                // The attached response marks this as an error the server answered, which
                // onResponseNoNetError checks.
                it.response = this
            }
        }
        return this
    }

    /**
     * Shows [e] as a toast when [showToast] and no dialog showed it already, with its code when
     * [showCode]; [printStack] also logs its stack trace.
     */
    fun onResponseDefaultError(e: ResponseThrowable, showToast: Boolean, showCode: Boolean, printStack: Boolean) {
        // errorShowed is set by response() when a dialog or event already handled the code, so no
        // second message follows it.
        if (showToast && !e.errorShowed) {
            o.i(if (showCode) "${e.code} ${e.msg}" else e.msg)
        }
        if (printStack) {
            e.printStackTrace()
        }
    }

    /**
     * For a call that got no reply (code 450) toasts [msg] in place of the cause's text; an error the
     * server answered goes to [onResponseDefaultError]. [trackData] goes into the log with it.
     */
    fun onResponseNoNetError(e: ResponseThrowable, msg: String, showCode: Boolean, printStack: Boolean, trackData: String) {
        // The ResponseThrowables built in launchRequestSuspend have no response, so they take this
        // branch. Those thrown by response() carry one and go to the default handler with
        // showToast forced true.
        if (e.response == null) {
            o.i(msg)
            if (printStack) {
                e.printStackTrace()
            }
        } else {
            onResponseDefaultError(e, true, showCode, printStack)
        }
        // This log is written on both branches.
        debugLog("request error ${e.code} ${e.msg} $trackData", "NetLaunchManager")
    }

    /**
     * 同步触发 655 账户在其他设备登录弹框
     * */
    @Synchronized
    fun show655Dialog() {
        // 检查是否正在显示
        if (dialog655Showing) {
            // The method is @Synchronized, so the check and the set happen together and two
            // callers cannot both get past this return.
            return
        }

        // 弹框不在显示，更新显示状态
        dialog655Showing = true
        XThemeCommonDialog.newInstance(
            "账户在其他设备登录",
            message = "账户已在其他设备登录，请检查账号为本人操作",
            confirmText = "知道了",
            cancelOnTouchOutside = true,
        )
            .setBtnBlock { dialog655Showing = false }
            .showDialog()
    }

    /**
     * 创建请求，在当前协程中挂起执行
     */
    suspend fun <T> launchRequestSuspend(
        showToast: Boolean = true,
        trackData: String? = null,
        block: suspend () -> MBResponse<T>,
        successForData: (suspend (T) -> Unit)? = null,
        successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
        error: suspend (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {}
    ) {
        // runCatching covers only the block on IO. It also catches cancellation, which is why
        // onFailure tests for it first.
        kotlin.runCatching {
            return@runCatching withContext<MBResponse<T>>(Dispatchers.IO) { block() }
        }.onSuccess {
            // successForResponse runs before response() checks the code, so it also sees error
            // replies. successForData runs only when the code is 1.
            withContext<Unit>(Dispatchers.Main) {
                try {
                    successForResponse?.invoke(it)
                    // If extendData is null, nothing is stored and handleExtendData receives null.
                    it.extendData?.put("responseData", it.data)
                    XBaseConfig.extendDataHandle?.handleExtendData(it.extendData)
                    successForData?.invoke(it.response(showToast, trackData).data)
                } catch (e: Exception) {
                    // Any other exception thrown by a callback is wrapped with code 450 and the
                    // exception as its cause, so error always gets a ResponseThrowable.
                    if (e is ResponseThrowable) {
                        error(e)
                    } else {
                        error(
                            ResponseThrowable(
                                450,
                                e.message,
                                cause = e
                            )
                        )
                        e.printStackTrace()
                    }
                }
                // complete runs once after whichever branch of the try finished.
                complete()
            }
        }.onFailure {
            when {
                // Cancellation returns early: error is not called and no stack trace is printed.
                it is CancellationException -> {
                    // 取消时只回调 complete
                    withContext(Dispatchers.Main) { complete() }
                    return
                }

                it is HttpException || it is ConnectException
                        || it is UnknownHostException || it is TimeoutCancellationException ->{
                    // 网络请求异常
                    if (showToast) {
                        // The current network type chooses which of the two messages is shown.
                        if (NetworkManager.currentNetworkType == NetworkType.NONE) {
                            o.i("当前网络不可用，请检查你的网络设置")
                        } else {
                            o.i("网络异常，请稍后重试～")
                        }
                    }
                }

                else -> {
                    // 其他异常
                    if (showToast) {
                        o.i(it.message)
                    }
                }
            }

            // 公共错误处理逻辑
            withContext(Dispatchers.Main) {
                // Every failure that is not a cancellation reaches error on Main with code 450 and
                // the original exception as its cause, then complete.
                kotlin.run {
                    // 将异常封装为 ResponseThrowable
                    val throwable = ResponseThrowable(
                        code = 450,
                        errorMsg = it.message,
                        cause = it
                    )
                    error(throwable)
                    complete()
                }
            }

            it.printStackTrace()
        }
    }


    /**
     * 创建请求，在主线程作用域中执行
     */
    fun <T> requestResponse(
        showToast: Boolean = true,
        trackData: String? = null,
        block: suspend () -> MBResponse<T>,
        before: () -> Unit = {},
        successForData: (suspend (T) -> Unit)? = null,
        successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
        errorBlock: suspend (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {}
    ): Job {
        // Each call makes a new Main scope that nothing else holds, so the returned Job is the
        // only way to cancel the request.
        return requestResponse(
            CoroutineScope(Dispatchers.Main), showToast, trackData, block, before, successForData, successForResponse, errorBlock, complete
        )
    }

    /**
     * 创建请求，在指定作用域中执行
     */
    fun <T> requestResponse(
        scope: CoroutineScope,
        showToast: Boolean = true,
        trackData: String? = null,
        block: suspend () -> MBResponse<T>,
        before: () -> Unit = {},
        successForData: (suspend (T) -> Unit)? = null,
        successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
        requestError: suspend (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {}
    ): Job {
        // The arguments pass through to the request extension in this order, with errorBlock
        // arriving here as requestError.
        return scope.request(
            showToast, trackData, block, before, successForData, successForResponse, requestError, complete
        )
    }

}
