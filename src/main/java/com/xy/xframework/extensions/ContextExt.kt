/*
 * Context extensions that forward to the shared helpers under Java-friendly names, plus a
 * connectivity check and a browser opener. The aliased imports let these functions keep the
 * helpers' names without calling themselves.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.xy.xframework.base.XBaseApplication
import com.tornenia.scommon.ext.getScreenWidth as screenWidthOf
import com.tornenia.scommon.ext.getSimpleName as simpleNameOf
import com.tornenia.scommon.ext.screenHeight as screenHeightOf

/** The application context ([XBaseApplication.application]). */
val appContext: Context
    get() = XBaseApplication.application

fun Context.getScreenWidth(): Int = screenWidthOf()

val Context.screenWidth: Int
    /**
     * The JvmName keeps this getter from clashing with getScreenWidth() above on the JVM.
     */
    @JvmName("screenWidthProperty") get() = screenWidthOf()

fun Context.screenHeight(): Int = screenHeightOf()

fun Context.getSimpleName(): String = simpleNameOf()

/** Whether a connected network is there. */
@Suppress("DEPRECATION")
fun Context.networkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // False when there is no active network or no connectivity service.
    return manager.activeNetworkInfo?.isConnected == true
}

/** Opens [url] in the browser. */
fun Activity.openBrowser(url: String) = url.openBrowser(this)
