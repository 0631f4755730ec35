/*
 * Base ViewModel that turns server requests into one-shot live events: getFunDiaLogList feeds
 * funDialogList, and requestFunctionConfig feeds baseConfigSwitch. The config path merges the
 * server's switch map into the stored FunctionSwitchConfigBean on a background dispatcher, then
 * reports the merged bean. requestResponse wraps NetLaunchManager.requestResponse in
 * viewModelScope, adding an optional loading dialog and a default error handler chosen by
 * DomainConfig.isDebug.
 */
package com.net.common.base

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

import com.net.common.bean.FunDialogBean
import com.net.common.bean.FunctionSwitchConfigBean
import com.net.common.ext.request
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NetLaunchManager
import com.net.common.network.MBResponse
import com.net.common.network.Request
import com.net.common.network.ResponseThrowable
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.command.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

open class MBBaseViewModel(application: Application) : XThemeBaseViewModel(application) {

    /**
     * 基础配置
     */
    val baseConfigSwitch: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * 弹框
     */
    val funDialogList: SingleLiveEvent<List<FunDialogBean>> by lazy { SingleLiveEvent<List<FunDialogBean>>() }

    fun getFunDiaLogList(pageCode:String?){
        // Each call replaces funDialogList's value with the list returned for pageCode.
        Request.getFunDialog(pageCode).request(this){
            funDialogList.value=it
        }
    }


    fun requestFunctionConfig(
        pageCode:String?=null,
        callBack: ((FunctionSwitchConfigBean) -> Unit)? = null) {
        // baseConfigSwitch becomes true after any success, even a null body (then no merge runs
        // and callBack is skipped), and becomes false on error.
        Request.getFunctionConfigInfo(pageCode).request(false, requestSuccess = {
            it?.run {
                // Holds the merged bean outside withContext, so callBack runs only after the merge
                // finishes and back on the request's own context, not on Dispatchers.Default.
                var updated: FunctionSwitchConfigBean? = null
                // The JSON round trip and store write run off the calling thread.
                withContext(Dispatchers.Default) {
                    functionConfigUpdate(this@run) { bean -> updated = bean }
                }
                updated?.let { bean -> callBack?.invoke(bean) }
            }
            baseConfigSwitch.value = true
        }, requestError = {
            baseConfigSwitch.value = false
        })
    }

    /**
     * Sets the function switches named in [config] (the others keep their values), stores them and
     * hands them to [callBack].
     */
    private fun functionConfigUpdate(config: HashMap<String, Int>, callBack: ((FunctionSwitchConfigBean) -> Unit)?) {
        // Example: stored {a:1, b:0} merged with config {b:1, c:1} gives {a:1, b:1, c:1}. Server
        // values win on shared keys, and stored values are kept for keys the server omits.
        val switches = JSON.toJSON(DataStoreManager.functionSwitchBean) as JSONObject
        switches.putAll(config)
        val bean = switches.toJavaObject(FunctionSwitchConfigBean::class.java)
        // The merged bean is assigned before callBack runs, so callers reading DataStoreManager
        // inside the callback see the new values.
        DataStoreManager.functionSwitchBean = bean
        callBack?.invoke(bean)
    }

    /**
     * 新封装的请求
     * @param loadingTitle String?加载框内容
     * @param showToast Boolean是否需要吐司
     * @param showLoading Boolean是否需要加载框
     * @param trackData String?埋点数据
     * @param block SuspendFunction0<MBResponse<T>>对外请求体
     * @param successForData SuspendFunction1<T, Unit>成功回调+业务数据
     * @param successForResponse SuspendFunction1<MBResponse<T>, Unit>成功回调+网络结果
     * @param error Function1<ResponseThrowable, Unit> 错误回调
     */
    fun <T : Any?> requestResponse(
        loadingTitle: String? = null,
        showToast: Boolean = true,
        showLoading: Boolean = false,
        trackData: String? = null,
        block: suspend () -> MBResponse<T>,
        successForData: (suspend (data: T) -> Unit)? = null,
        successForResponse: (suspend (rsp: MBResponse<T>) -> Unit)? = null,
        error: (ResponseThrowable) -> Unit = {
            if (DomainConfig.isDebug) {
                // In debug builds the error goes to the default handler. Other builds show a fixed
                // "network busy, try later" message instead.
                NetLaunchManager.onResponseDefaultError(it, true, false, false)
            } else {
                NetLaunchManager.onResponseNoNetError(it, "网络开小差，请稍后重试", false, false, "")
            }
        }
    ): Job = NetLaunchManager.requestResponse(
        viewModelScope,
        showToast, trackData,
        block,
        {
            // Runs as the request's start hook. It shows a cancelable loading dialog of type "1"
            // bound to this ViewModel, and only when showLoading is set.
            if (showLoading) {
                showLoading(5, loadingTitle, loadingType = "1", cancelable = true, lifecycleOwner = this)
            }
        },
        successForData, successForResponse, requestError = error
    ) {
        //不管是否成功失败，都结束加载框
        if (showLoading) {
            // Guarded by the same flag as the start hook, so dismissLoading is called only for
            // requests that showed a dialog.
            dismissLoading()
        }
    }

}
