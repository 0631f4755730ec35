/*
 * Holds process-wide app, logging and tracking settings as mutable fields on one singleton.
 * Callers set most fields directly, and initBaseData fills a few from the Application.
 * initBaseData records the Application, package name, version name, signing SHA-1 and the screen
 * size from DeviceInfo. An atomic flag makes later calls return at once after the first. The
 * analysis implementation is not stored here; it is read through the replaceable module field.
 */
package com.xy.common.base

import android.app.Application
import androidx.annotation.Keep
import com.xy.common.device.DeviceInfo
import com.tornenia.scommon.ext.getAppVersionName
import com.tornenia.scommon.ext.sha1
import com.xy.common.module.IAnalysis
import com.xy.common.module.XModule
import java.util.concurrent.atomic.AtomicBoolean

@Keep
object XBaseConfig {

    var isAutoTrackCrashEvent = false

    /**
     * Computed on each read from the current module, so assigning a new module changes which
     * analysis implementation is returned.
     */
    val anAnalysisModule: IAnalysis?
        get() {
            return module.analysisImp
        }

    /**
     * App 包名
     */
    var appPackage = ""

    /**
     * App 版本
     */
    var appVersion = ""

    /**
     * sha1 签名
     */
    var sha1: String? = null

    /**
     * 设备宽
     */
    var screenWidth: String? = null

    /**
     * 设备高
     */
    var screenHeight: String? = null

    /**
     * 渠道名称
     */
    var appChannel: String? = null

    /**
     * 是否启用代理
     */
    var enableProxy = false

    /**
     * 是否是开发版本
     */
    var isDev = false

    /**
     * 是否是测试版本
     */
    var isTest = false

    /**
     * 请求 log 打印开关
     */
    var isNetLog = false

    /**
     * 是否打印监控log
     */
    var isWatchLog = false

    /**
     * 是否开启监控
     */
    var isWatchMonitor = false

    /**
     * 是否打印网络请求日志
     */
    var isWatchRequestLog = false

    /**
     * 是否打印分析事件日志
     */
    var isWatchAnalysisLog = false

    /**
     * 是否写入日志到 文件
     */
    var isFileLog = false


    /**
     * 是否输出到 Logcat
     */
    var isLogcatLog = false


    var module = XModule()


    /**
     * 上报日志
     */
    var uploadLog: IUploadLog? = null


    /**
     * 配置信息
     */
    var abExp: String? = null
    var abIsol: String? = null

    /**
     * 异常处理
     */
    var exceptionHandle: IExceptionHandle? = null

    var errorHandle: IErrorHandle? = null

    /**
     * 扩展信息
     */
    var extendDataHandle: IExtendDataHandle? = null

    /**
     * 上报地址
     */
    var trackUploadAddress: String? = null

    var application: Application? = null

    var trackChannel: String? = null


    var appKey: String? = null

    var appSecret: String? = null

    /**
     * Only initBaseData sets this flag, and nothing in this object clears it, so initialisation
     * runs once per process.
     */
    private val initFinish = AtomicBoolean(false)

    /**
     * 初始化
     */
    fun initBaseData(app: Application) {
        if (initFinish.get()) {
            return
        }
        application = app
        initFinish.set(true)
        // A null package name falls back to the empty string, which matches the field's initial
        // value.
        appPackage = app.packageName ?: ""
        appVersion = app.getAppVersionName()
        sha1 = app.sha1()
        screenWidth = DeviceInfo.screenWidth
        screenHeight = DeviceInfo.screenHeight
    }


}
