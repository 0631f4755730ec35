/*
 * Sets up the common module in two synchronized stages, each guarded by its own flag so it runs
 * once per instance. preInit stores the parameters, initialises the cache store with the
 * application context, calls o.b, starts the watch manager and then reports success. init stores
 * the parameters again and reports success.
 */
package com.tornenia.scommon

import android.app.Application
import com.tornenia.smodules.IModule
import com.xy.common.dataStore.CacheStore
import com.xy.common.monitor.WatchManager
import e.f.a.o

class CommonModule : IModule<CommonParam>() {

    var preFinished: Boolean = false
    var finished: Boolean = false

    var uploadLog: ((String, String) -> Unit)? = null

    private fun initParam(param: CommonParam?) {
        initParm = param
        showLog = initParm?.showLog ?: false
        uploadLog = initParm?.uploadLog
    }

    @Synchronized
    override fun preInit(param: CommonParam?) {
        if (preFinished) return
        // The flag is set before the work runs, so if a later step throws, a repeated call returns
        // at once.
        preFinished = true
        //初始化配置参数
        initParam(param)

        CacheStore.init(context as Application)

        //日志模块必要配置
        o.b(context as Application)

        //初始化监控切面
        WatchManager.initWatch(context, showLog, showFileLog)

        //调用预初始化结束回调
        initParm?.preInitCallback?.invoke(true, null, null)
    }

    @Synchronized
    override fun init(param: CommonParam?) {
        if (finished) return
        finished = true
        //初始化参数
        initParam(param)

        //调用初始化结束回调
        initParm?.initCallback?.invoke(true, null, null)
    }
}
