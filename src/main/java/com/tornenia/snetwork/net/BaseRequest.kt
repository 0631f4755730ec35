/*
 * Runs one HTTP request through a fixed sequence of overridable hooks, each of which forwards to
 * an optional suspend callback field. request stores the caller's callbacks and launches process.
 * process calls onRequestStart and onRequestParam on the main thread, then performs the call on
 * the IO dispatcher through SNetworkManager.mSApi using the chosen method. The result goes to
 * onSuccessRsp and onSuccess or to onError, and onRequestEnd runs in a finally block. The success
 * hooks turn raw JSON into typed data by reading the generic parameter that each callback lambda's
 * class declares, and caseRealType parses scalar types from their text form.
 */
package com.tornenia.snetwork.net

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tornenia.snetwork.bean.SResponse
import com.tornenia.snetwork.bean.SResponseException
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextIO
import com.cyvozo.ext.withContextMain
import com.tornenia.scommon.ext.showToast
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException

/**
 * 功能说明：
 * 此类为请求的实体，含有默认的网络请求参数
 */
abstract class BaseRequest<T> {

    /**
     * 请求地址
     */
    var url: String = ""

    /**
     * 非成功结果是否弹toast提醒
     */
    var toastFlag = true

    /**
     * 请求方式，默认为POST，可更改为其他方法
     */
    var method = SRequestMethod.POST

    /**
     * 请求开始时监听
     */
    var onRequestStartCallback: (suspend () -> Unit)? = null

    /**
     * 请求参数监听
     */
    var onRequestParamCallback: (suspend (param: MutableMap<String, Any?>) -> Unit)? = null

    /**
     * 自定义的请求参数监听
     */
    var onRequestParamByJsonObjectCallback: (suspend (param: JSONObject) -> Unit)? = null

    /**
     * 请求成功时结果监听
     */
    var onSuccessCallback: (suspend (data: T?) -> Unit)? = null

    /**
     * 请求成功时数据结果监听
     */
    var onSuccessRspCallback: (suspend (rsp: SResponse<T>) -> Unit)? = null

    /**
     * 请求错误时的结果监听
     */
    var onErrorCallback: (suspend (e: SResponseException) -> Unit)? = null

    /**
     * 请求结束时监听
     */
    var onRequestEndCallback: (suspend () -> Unit)? = null

    /**
     * 取泛型类型的第一个实际类型参数
     */
    private fun Type.actArg0(): Type = (this as ParameterizedType).actualTypeArguments[0]

    /**
     * 当请求开始时调用。
     */
    open suspend fun onRequestStart() {
        onRequestStartCallback?.invoke()
    }

    /**
     * 做请求参数的公共处理。
     */
    open suspend fun onRequestParam(param: MutableMap<String, Any?>) {
        onRequestParamCallback?.invoke(param)
    }

    /**
     * 此方法可以获取回来的data类型
     * [tp] 传进来的类型
     * [data] 返回的结果值
     */
    fun caseRealType(tp: Type, data: Any?): T? {
        // Chooses the conversion by comparing the text of tp with the boxed class of each scalar,
        // so only exact boxed types match. For example, with tp java.lang.Integer and data 12.0,
        // the text "12.0" fails toIntOrNull and the result is null. For Boolean, any text other
        // than "true" or "false" makes toBooleanStrict throw.
        return when (tp.toString()) {
            Boolean::class.javaObjectType.toString() -> "$data".toBooleanStrict()
            String::class.javaObjectType.toString() -> "$data"
            Int::class.javaObjectType.toString() -> "$data".toIntOrNull()
            Double::class.javaObjectType.toString() -> "$data".toDoubleOrNull()
            Float::class.javaObjectType.toString() -> "$data".toFloatOrNull()
            Long::class.javaObjectType.toString() -> "$data".toLongOrNull()
            else -> {
                // Any other type goes through fastjson: data that does not become a JSONObject,
                // such as a list or a plain string, is logged and yields null rather than
                // throwing.
                val obj = JSON.toJSON(data) as? JSONObject
                if (obj == null) {
                    Log.e("SNetworkRequest", "data=$data")
                }
                obj?.toJavaObject<Any>(tp)
            }
        } as T
    }

    /**
     * 请求成功时调用。
     */
    open suspend fun onSuccess(data: Any?) {
        // A null payload skips type lookup and conversion entirely, so a registered callback
        // receives null directly.
        if (data == null) {
            onSuccessCallback?.invoke(null)
            return
        }
        var result: T? = null
        onSuccessCallback?.let {
            withContextDefault {
                // The lambda's first generic interface is its function type, whose first type
                // argument is the declared data type; for example, a callback typed
                // (List<String>?) gives List<String>. If that interface is not a
                // ParameterizedType, the cast inside actArg0 throws ClassCastException.
                val tp = it.javaClass.genericInterfaces[0].actArg0()
                result = when (data) {
                    is JSONObject -> data.toJavaObject(tp)
                    is JSONArray -> data.toJavaObject(tp)
                    else -> caseRealType(tp, data)
                }
            }
            // The callback is invoked back in the caller's context, after the conversion has
            // finished on the default dispatcher.
            it.invoke(result)
        }
    }

    /**
     * 请求失败时调用。
     */
    open suspend fun onError(e: SResponseException) {
        onErrorCallback?.invoke(e)
    }

    /**
     * 当请求完成时调用
     */
    open suspend fun onRequestEnd() {
        onRequestEndCallback?.invoke()
    }

    /**
     * 当请求成功时调用。
     */
    open suspend fun onSuccessRsp(t: SResponse<T>) {
        val data = t.data
        if (data == null) {
            onSuccessRspCallback?.invoke(t)
            return
        }
        onSuccessRspCallback?.let {
            withContextDefault {
                val type = it.javaClass.genericInterfaces[0]
                // The callback's parameter is SResponse<X>, so the first type argument is taken
                // twice to reach X; for example, a callback typed (SResponse<List<String>>)
                // converts data to List<String>.
                val realType = type.actArg0().actArg0()
                // The converted value replaces data on the same response object, which is why
                // process keeps the raw data before calling this hook.
                t.data = when (data) {
                    is JSONObject -> data.toJavaObject(realType)
                    is JSONArray -> data.toJavaObject(realType)
                    else -> caseRealType(realType, data)
                }
            }
            it.invoke(t)
        }
    }

    /**
     * 真正请求过程
     */
    open suspend fun process() {
        // The map starts empty and is filled in place by onRequestParam before the same instance
        // is passed to the API call.
        val param: MutableMap<String, Any?> = mutableMapOf()
        withContextMain {
            // Each hook is wrapped separately, so a failure in the start hook still lets
            // parameters be built and the request go out; exceptions are only printed.
            try {
                onRequestStart()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                onRequestParam(param)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
        withContextIO {
            try {
                // The result is type-checked below rather than assumed, because SResponse results
                // and other objects follow different success paths.
                val any = when (method) {
                    SRequestMethod.GET -> SNetworkManager.mSApi.getRequest(url, param)
                    SRequestMethod.POST -> SNetworkManager.mSApi.postRequest(url, param)
                    SRequestMethod.POST_ANY -> SNetworkManager.mSApi.postRequestByAny(url, param)
                    SRequestMethod.GET_ANY -> SNetworkManager.mSApi.getRequestByAny(url, param)
                }
                if (any is SResponse<*>) {
                    if (any.success) {
                        // The raw data is captured before onSuccessRsp runs, since that hook
                        // overwrites rsp.data with the converted value and onSuccess must still
                        // receive the untouched JSON.
                        val rawData = any.data
                        val rsp = any as? SResponse<T>
                        if (rsp != null) {
                            try {
                                // Both onSuccessRsp and onSuccess fire for the same response, each
                                // in its own try, so a failure in one stops neither the other nor
                                // the extend-data handler.
                                withContextMain { onSuccessRsp(rsp) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            withContextMain { onError(SResponseException(any.code, "数据解析失败，请检查客户端与服务端的数据格式", any)) }
                        }
                        try {
                            withContextMain { onSuccess(rawData) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            // The global extend-data handler runs on the IO dispatcher, not the
                            // main thread, and only when extendData is present.
                            val extendData = any.extendData
                            if (extendData != null) {
                                SNetworkManager.globalExtendDataHandler?.invoke(extendData, any)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        if (toastFlag) {
                            // toasted records that a toast was already shown for this response; it
                            // is set before the global handler and onError receive the response.
                            any.toasted = true
                            any.message.showToast()
                        }
                        val se = SResponseException(any.code, any.message, any)
                        try {
                            // The global error handler runs on the IO thread before onError is
                            // dispatched to the main thread.
                            SNetworkManager.globalErrorHandler?.invoke(any.code, any.message, se)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        try {
                            withContextMain { onError(se) }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    try {
                        // Any result that is not an SResponse goes to onSuccess unchanged,
                        // skipping onSuccessRsp, the success check and both global handlers.
                        withContextMain { onSuccess(any) }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // This catches coroutine cancellation other than a timeout, which is reported with
                // code 800 and shows no toast.
                when {
                    e is CancellationException && e !is TimeoutCancellationException -> {
                        // NonCancellable lets the switch to the main thread proceed although the
                        // job is cancelled; without it withContext would throw at once and onError
                        // would not run.
                        withContext(NonCancellable + Dispatchers.Main) {
                            try {
                                onError(SResponseException(800, "取消", e = e))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                    else -> {
                        // Network failures get a fixed message and a code: HTTP errors keep their
                        // status code, while connect, unknown host and timeout failures map to
                        // 801, 802 and 803. For example, an UnknownHostException toasts the
                        // network message and reports code 802. Other exceptions toast their own
                        // message and report a null code.
                        val isNetwork = e is HttpException || e is ConnectException || e is UnknownHostException || e is TimeoutCancellationException
                        val errorTip = if (isNetwork) "网络异常，请稍后重试～" else e.message
                        var errorCode: Int? = null
                        if (isNetwork) {
                            if (toastFlag) {
                                errorTip.showToast()
                            }
                            errorCode = when (e) {
                                is HttpException -> e.code()
                                is ConnectException -> 801
                                is UnknownHostException -> 802
                                is TimeoutCancellationException -> 803
                                else -> null
                            }
                        } else {
                            if (toastFlag) {
                                errorTip.showToast()
                            }
                        }
                        withContext(NonCancellable + Dispatchers.Main) {
                            try {
                                // onError receives the exception's own message rather than the
                                // toast text, and no response object.
                                onError(SResponseException(errorCode, e.message, null, e))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        } finally {
            // onRequestEnd runs after either the success or the error path, including
            // cancellation and timeout.
            withContext(NonCancellable + Dispatchers.Main) {
                try {
                    onRequestEnd()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 处理网络请求的入口
     */
    open fun request(
        scope: CoroutineScope? = null,
        onStart: (suspend () -> Unit)? = null,
        onSuccessRspCallback: (suspend (rsp: SResponse<T>) -> Unit)? = null,
        onError: (suspend (e: SResponseException) -> Unit)? = null,
        onEnd: (suspend () -> Unit)? = null,
        onSuccessCallback: (suspend (data: T?) -> Unit)? = null
    ) {
        // Each call overwrites all five callback fields, storing null for any argument left out,
        // so callbacks set earlier on the same instance are cleared.
        onRequestStartCallback = onStart
        this.onSuccessCallback = onSuccessCallback
        this.onSuccessRspCallback = onSuccessRspCallback
        onErrorCallback = onError
        onRequestEndCallback = onEnd

        // Without a scope, the request is capped at 30 seconds and a timeout ends it, reported to
        // onError. With a scope, there is no cap and the scope's lifetime governs it.
        if (scope == null) {
            GlobalScope.launchIOCatch {
                // The limit is 30000 milliseconds. Expiry surfaces inside process as
                // TimeoutCancellationException, which its catch reports with code 803.
                withTimeoutOrNull(30000L) {
                    process()
                }
            }
        } else {
            scope.launchIOCatch {
                process()
            }
        }
    }

}
