package com.xy.netlog

import android.app.Application
import com.tornenia.snetwork.net.SNetworkManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The local network log: every request made through the network layer is written, with the time
 * and the user id, to a file per day under the cache directory that the local file server
 * (HttpCacheFileHandler) lists (`netLog/net_<yyyyMMdd>.log`).
 * The mode is the detail: 0 off, 1 request and status lines, 2 with headers, 3 with bodies.
 */
object NetLogManager {

    @Volatile
    private var folder: File? = null

    @Volatile
    private var userId = ""

    private val day = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /** Added once to the clients built from the first call on; its level follows the mode. */
    private val interceptor by lazy {
        HttpLoggingInterceptor { write(it) }.also { SNetworkManager.addNetWorkInterceptor(it) }
    }

    @Synchronized
    fun preInit(app: Application, mode: Int) {
        folder = File(app.externalCacheDir ?: app.cacheDir, "netLog")
        interceptor.level = HttpLoggingInterceptor.Level.values()[mode.coerceIn(0, 3)]
    }

    fun updateUserId(id: String) {
        userId = id
    }

    @Synchronized
    private fun write(line: String) {
        val dir = folder ?: return
        try {
            dir.mkdirs()
            File(dir, "net_${day.format(Date())}.log").appendText("${time.format(Date())} [$userId] $line\n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
