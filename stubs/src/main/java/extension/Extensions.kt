// Stand-in for the vendored app-update library's top-level helpers (extension.globalContext, exitApp,
// isWifiConnected, deleteFile).
package extension

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import util.GlobalContextProvider
import java.io.File

fun globalContext(): Context? = GlobalContextProvider.mContext

/** Closes every task of the app, then ends its process. */
fun exitApp() {
    val context = globalContext() ?: return
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.forEach { it.finishAndRemoveTask() }
    Process.killProcess(Process.myPid())
}

fun Context.isWifiConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

fun deleteFile(path: String?) {
    if (path.isNullOrEmpty()) return
    val file = File(path)
    if (file.isFile) file.delete()
}
