/*
 * Wraps suspend calls that return an MBResponse into launched Jobs and routes their results to
 * callbacks. Throwable.handle sorts a failure into one of three branches: it ignores cancellation,
 * picks a network message from connectivity and foreground state, or passes the exception's own
 * message on, and then it always runs the callback. Both request extensions on a suspend lambda
 * fold their alias parameters into one success lambda and one failure lambda, then hand off to
 * NetLaunchManager.requestResponse. The ViewModel variant uses viewModelScope and loading hooks
 * when a ViewModel is given. CoroutineScope.request runs before, then launches the call itself.
 */
package com.net.common.ext

import androidx.lifecycle.viewModelScope
import com.net.common.base.MBBaseViewModel
import com.net.common.manager.NetLaunchManager
import com.net.common.network.MBResponse
import com.net.common.network.ResponseThrowable
import com.xy.network.NetworkManager
import com.xy.network.watch.NetworkType
import com.xy.xframework.lifecycle.ActivityManager
import e.f.a.o
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException

//经过使用扩展函数可以看到，我们已经可以像使用普通方法一样，十分简洁地进行异步网络请求，
// 并且返回了类型为 Job 的 response 对象，调用 cancel 即可实现对请求的取消操作

fun Throwable.handle(callback: ((Throwable) -> Unit)? = null) {
    //协程主动抛出的异常
    if (this is CancellationException) {
        //不用处理主动抛出的取消异常

    } else if (this is HttpException || this is ConnectException || this is UnknownHostException || this is TimeoutCancellationException) {
        //只在应用处于前台时抛出友好提示
        if(NetworkManager.getCurrentNetworkType() == NetworkType.NONE){
            // With no network, this message is used whether or not the app is in the foreground.
            o.i("当前网络不可用，请检查你的网络设置")
        }else{
            // With a network present, a background app gets no message here, but the callback
            // below still runs.
            if (ActivityManager.isApplicationInForeground()) {
                o.i("网络异常，请稍后重试")
            }
        }

    } else {
        // Any other exception passes its own message, which may be null.
        o.i(this.message)
    }

    //通知上层进行异常处理
    callback?.invoke(this)
}

/**
 * ViewModel --> 网络请求相关操作
 *
 * @receiver 请求体方法
 * @param vm ViewModel 对象，请求结果的回调
 * @param loadingTitle loading标题
 * @param showToast 是否需要显示错误的toast
 * @param showLoading 是否需要显示 loading
 * @param error 请求失败的回调，返回失败的错误原因bean
 * @param successForResponse 请求成功的回调，返回整个response对象
 * @param successForData 请求成功的回调，返回response中的数据data
 *
 * 抽取各种流程的方法，缩短请求代码
 */
fun <T> (suspend () -> MBResponse<T>).request(
    vm: MBBaseViewModel?,
    loadingTitle: String? = "加载中...",
    showToast: Boolean = true,
    showLoading: Boolean = false,
    trackData: String? = null,
    error: (ResponseThrowable) -> Unit = {},
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
    // the same callbacks under the names some callers use; autoException is showToast
    autoException: Boolean? = null,
    errorCallBack: ((ResponseThrowable) -> Unit)? = null,
    onError: ((ResponseThrowable) -> Unit)? = null,
    // only for a failed call (no reply) / only for a reply with an error code
    doResponseError: ((ResponseThrowable) -> Unit)? = null,
    doBusinessError: ((MBResponse<T>) -> Unit)? = null,
    success: (suspend (T?) -> Unit)? = null,
    onCompleteOnSuccess: (suspend (T?) -> Unit)? = null,
    successForData: (suspend (T?) -> Unit)? = successForData@{ (success ?: onCompleteOnSuccess)?.invoke(it) }
): Job {
    // The default successForData forwards to success, or to onCompleteOnSuccess if success is
    // null. With both set, only success runs; an explicit successForData bypasses both.
    val viewModel = vm
    // A non-null autoException overrides showToast. For example, autoException = false with
    // showToast = true gives toast = false.
    val toast = autoException ?: showToast
    // Every failure callback that is set runs, in order. After them, exactly one of
    // doResponseError or doBusinessError runs, chosen by whether the throwable carries a response.
    val fail: (ResponseThrowable) -> Unit = {
        error(it)
        errorCallBack?.invoke(it)
        onError?.invoke(it)
        @Suppress("UNCHECKED_CAST")
        when (val response = it.response) {
            // A null response goes to doResponseError; a non-null one is cast unchecked to
            // MBResponse<T> for doBusinessError.
            null -> doResponseError?.invoke(it)
            else -> doBusinessError?.invoke(response as MBResponse<T>)
        }
    }
    // Without a ViewModel there is no scope to pass, so showLoading and loadingTitle have no
    // effect.
    if (viewModel == null) {
        return NetLaunchManager.requestResponse(
            toast,
            trackData,
            this,
            successForData = successForData,
            successForResponse = successForResponse,
            errorBlock = fail
        )
    }
    // The arguments are positional: scope, toast, trackData, block, the start hook, the data and
    // response callbacks, fail, and the end hook.
    return NetLaunchManager.requestResponse(
        viewModel.viewModelScope,
        toast,
        trackData,
        this,
        {
            // The same showLoading flag guards the dismiss call, so show and dismiss stay paired.
            if (showLoading) {
                viewModel.showLoading(loadingTitle)
            }
        },
        successForData,
        successForResponse,
        fail,
        {
            if (showLoading) {
                viewModel.dismissLoading()
            }
        }
    )
}

/**
 * Repository -->  网络请求相关操作
 *
 * 抽取请求后台数据流程，缩短请求代码
 */
fun <T> (suspend () -> MBResponse<T>).request(
    showToast: Boolean = true,
    trackData: String? = null,
    error: (suspend (ResponseThrowable) -> Unit) = {},
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
    // the same callbacks under the names some callers use; no loading is shown here
    onFailure: (suspend (ResponseThrowable) -> Unit)? = null,
    onError: (suspend (ResponseThrowable) -> Unit)? = null,
    requestError: (suspend (ResponseThrowable) -> Unit)? = null,
    getLoadingMsg: Boolean = false,
    success: (suspend (T?) -> Unit)? = null,
    onSuccess: (suspend (T?) -> Unit)? = null,
    requestSuccess: (suspend (T?) -> Unit)? = null,
    successForData: (suspend (T?) -> Unit)? = successForData@{ (success ?: onSuccess ?: requestSuccess)?.invoke(it) }
): Job {
    // Unlike the ViewModel variant, only the first non-null of onFailure, onError or requestError
    // runs after error. If both onFailure and onError are set, only onFailure runs.
    val fail: suspend (ResponseThrowable) -> Unit = {
        error(it)
        (onFailure ?: onError ?: requestError)?.invoke(it)
    }
    return NetLaunchManager.requestResponse(
        showToast, trackData,
        this,
        successForData = successForData,
        successForResponse = successForResponse,
        errorBlock = fail
    )
}

/**
 * 获取 Job，方便直接取消请求 job.cancel()
 */
fun <T> CoroutineScope.request(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> MBResponse<T>,
    before: () -> Unit = {},
    successForData: (suspend (T) -> Unit)? = null,
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
    error: suspend (ResponseThrowable) -> Unit = {},
    complete: () -> Unit = {}
): Job {
    // This runs synchronously on the caller's thread before the launch, even if the scope is
    // already cancelled.
    before()
    // The returned Job lets the caller cancel the request.
    return launch(NetLaunchManager.exceptionHandler) {
        NetLaunchManager.launchRequestSuspend(
            showToast, trackData,
            block,
            successForData,
            successForResponse,
            error,
            complete
        )
    }
}
