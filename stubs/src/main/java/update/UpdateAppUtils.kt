// Stand-in for the vendored app-update library (update.UpdateAppUtils, update.DownloadAppUtils,
// update.UpdateAppService): UpdateAppUtils holds what to offer; DownloadAppUtils downloads the APK with OkHttp,
// reports progress (percent) / error / re-download on the main thread, remembers the file under
// KEY_OF_SP_APK_PATH and hands it to the package installer through the app's FileProvider
// ("<package>.fileProvider", which must cover the external cache, or the cache, folder "update/");
// UpdateAppService keeps the app running while a download goes on.
package update

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import util.GlobalContextProvider
import util.SPUtil
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

object UpdateAppUtils {
    @JvmStatic
    var updateInfo = UpdateInfo()

    fun getInstance() = this

    fun apkUrl(apkUrl: String) = apply { updateInfo.apkUrl = apkUrl }

    fun updateTitle(title: String) = apply { updateInfo.updateTitle = title }

    fun updateContent(content: String) = apply { updateInfo.updateContent = content }

    fun updateConfig(config: UpdateConfig) = apply { updateInfo.config = config }

    fun uiConfig(uiConfig: UiConfig) = apply { updateInfo.uiConfig = uiConfig }
}

object DownloadAppUtils {
    private const val TAG = "DownloadAppUtils"
    private val main = Handler(Looper.getMainLooper())
    private val client by lazy { OkHttpClient() }

    @Volatile
    private var downloading = false
    private var failed = false
    private var onError: () -> Unit = {}
    private var onReDownload: () -> Unit = {}
    private var onProgress: (Int) -> Unit = {}

    fun setOnError(block: () -> Unit) {
        onError = block
    }

    fun setOnReDownload(block: () -> Unit) {
        onReDownload = block
    }

    fun setOnProgress(block: (Int) -> Unit) {
        onProgress = block
    }

    fun isDownloading() = downloading

    /** Downloads UpdateAppUtils.updateInfo.apkUrl; a call while a download runs does nothing. */
    fun download() {
        val context = GlobalContextProvider.mContext
        if (context == null) {
            Log.w(TAG, "no context: GlobalContextProvider.mContext is unset")
            return
        }
        if (downloading) return
        downloading = true
        if (failed) main.post { onReDownload() }
        failed = false
        val url = UpdateAppUtils.updateInfo.apkUrl
        val dir = File(context.externalCacheDir ?: context.cacheDir, "update")
        val apk = File(dir, "${context.packageName}_${UpdateAppUtils.updateInfo.config.serverVersionName}.apk")
        thread(name = TAG) {
            try {
                dir.mkdirs()
                val temp = File(dir, apk.name + ".temp")
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    val body = response.body ?: throw IOException("no body for $url")
                    val total = body.contentLength()
                    var soFar = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        temp.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                soFar += n
                                // 100 is kept for the finished file
                                val percent = if (total > 0) (soFar * 100 / total).toInt().coerceAtMost(99) else 0
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    main.post { onProgress(percent) }
                                }
                            }
                        }
                    }
                }
                apk.delete()
                if (!temp.renameTo(apk)) throw IOException("can't move to $apk")
                SPUtil.putBase("KEY_OF_SP_APK_PATH", apk.path)
                downloading = false
                main.post {
                    onProgress(100)
                    install(context, apk)
                }
            } catch (e: Exception) {
                Log.e(TAG, "download failed", e)
                downloading = false
                failed = true
                main.post { onError() }
            } finally {
                context.stopService(Intent(context, UpdateAppService::class.java))
            }
        }
    }

    /** Lets the browser fetch the APK. */
    fun downloadForWebView(url: String) {
        val context = GlobalContextProvider.mContext ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Log.e(TAG, "no app to open $url", e)
        }
    }

    private fun install(context: Context, apk: File) {
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", apk)
            context.startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } catch (e: Exception) {
            Log.e(TAG, "can't hand $apk to the installer", e)
        }
    }
}

/** Started while the APK downloads so the app keeps running; DownloadAppUtils stops it when done. */
class UpdateAppService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
