/*
 * Sets up XLog once with a console tree and a file tree, both planted whatever the flags are;
 * showLog and showFileLog only decide through isLoggable whether each tree accepts entries. File
 * entries travel from the caller to WriteHandler on a dedicated HandlerThread, packed as tag,
 * marker and message so the handler can route them.
 */
package com.xy.common.monitor

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.Keep
import e.p.a.ConsoleTree
import e.p.a.FileLogConfig
import e.p.a.FileTree
import e.p.a.LogConfig
import e.p.a.LogWriter
import e.p.a.XLog
import java.io.File

@Keep
object WatchManager {

    private var isInit = false

    @JvmStatic
    @Synchronized
    fun initWatch(context: Context, showLog: Boolean = false, showFileLog: Boolean = false) {
        // isInit is set before any setup, so a later call returns at once even if the first one
        // threw partway, and the first call's flags stay in force.
        if (isInit) return
        isInit = true

        val config = LogConfig.newBuilder()
            .border(false)
            .threadDepth(0)
            .stackDepth(0)
            .tag("XLog")
            .build()

        XLog.plant(object : ConsoleTree(config) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return showLog
            }
        })

        val folder = context.cacheDir.absolutePath + File.separatorChar + "xLogV2"
        val threadName = "AndroidFileLogger.$folder"
        val ht = HandlerThread(threadName)
        ht.start()
        // Files go under the app cache dir in xLogV2 and roll over at 1024 * 1024 = 1,048,576
        // bytes.
        val writeHandler: Handler = WriteHandler(ht.looper, folder, 1024 * 1024)

        val fileCfg = FileLogConfig.newBuilder().tag("XLog").writer(object : LogWriter(writeHandler) {
            override fun log(level: Int, tag: String?, message: String) {
                // The level becomes Message.what and the text becomes "tag@@Logger@@message";
                // WriteHandler splits on that same marker, so both sides must match.
                writeHandler.sendMessage(
                    writeHandler.obtainMessage(
                        level, "$tag@@Logger@@$message"
                    )
                )

            }
        }).build()

        XLog.plant(object : FileTree(fileCfg) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return showFileLog;
            }
        })
    }
}
