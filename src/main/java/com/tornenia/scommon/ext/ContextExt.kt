/*
 * Extension helpers on Context that read package data (version name and code, manifest meta-data,
 * signing certificate SHA-1), screen size in pixels or dp, whether USB debugging is on, and
 * whether an activity is destroyed. Each helper reads system state afresh and keeps nothing
 * between calls. The package lookups catch the errors they expect and return an empty string, zero
 * or null instead.
 */
package com.tornenia.scommon.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import java.security.MessageDigest
import java.util.Locale

/**
 * 描述：
 * 系统版本名称
 */
fun Context.getAppVersionName(): String {
    return try {
        // A null versionName gives an empty string, the same result as an unknown package.
        packageManager.getPackageInfo(packageName, 0)?.versionName ?: ""
    } catch (error: PackageManager.NameNotFoundException) {
        error.printStackTrace()
        ""
    }
}

/**
 * 描述：
 * 系统版本号
 */
fun Context.getAppVersionCode(): Long {
    return try {
        packageManager.getPackageInfo(packageName, 0)?.longVersionCode ?: 0
    } catch (error: PackageManager.NameNotFoundException) {
        error.printStackTrace()
        0
    }
}

/**
 * 获取 AndroidManifest.xml 中的 <meta-data /> 的数据
 * @param name String?
 * @return String?
 */
fun Context.getManifestString(name: String?): String? {
    return try {
        val appInfo = packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest declares no meta-data, and the resulting exception is
        // caught, so that case also yields null.
        return appInfo.metaData.getString(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


/**
 * 活动是否已销毁
 * @return Boolean
 */
fun Context.isDestroyed(): Boolean {
    return when (this) {
        is FragmentActivity -> {
            this.isDestroyed ?: false
        }
        is Activity -> {
            this.isDestroyed ?: false
        }
        is Application -> {
            false
        }
        else -> {
            false
        }
    }
}

/**
 * 屏幕宽度
 */
fun Context.getScreenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

/**
 * 屏幕宽度dp
 */
fun Context.getScreenWidthDp(): Float {
    val density = resources.displayMetrics.density
    // Example: 1080 px at density 3.0 gives 360.5, so truncation by the caller rounds to the
    // nearest dp. A non-positive density counts as 1.
    return 0.5f + resources.displayMetrics.widthPixels / if (density <= 0.0f) 1.0f else density
}

/**
 * 屏幕宽度
 */
fun Context.screenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

/**
 * 屏幕高度
 */
fun Context.getScreenHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

/**
 * 屏幕高度
 */
fun Context.screenHeight(): Int {
    return resources.displayMetrics.heightPixels
}


/**
 * 简单类名
 */
fun Context.getSimpleName(): String {
    return this.javaClass.simpleName
}


/**
 * 是否开启Usb调试
 */
fun Context.isOpenUsbDebug(): Boolean {
    // A missing setting counts as 0, meaning off.
    return Settings.Global.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
}


//获取app 签名sha1值
fun Context.sha1(): String? {
    try {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // Only the first signature is hashed, and an empty array throws and is caught, giving
        // null.
        val cert = info.signatures[0].toByteArray()
        val md = MessageDigest.getInstance("SHA1")
        val publicKey = md.digest(cert)
        val hexString = StringBuffer()
        for (i in publicKey.indices) {
            // Each byte becomes two upper-case hex digits and a colon, so 0x0A becomes "0A:".
            val appendString = (publicKey[i].toInt() and 0xFF).toString(16).toUpperCase(Locale.US)
            if (appendString.length == 1) hexString.append("0")
            hexString.append(appendString + ":")
        }
        val shaStr = hexString.toString()
        // Drops the colon after the last byte.
        return shaStr.substring(0, shaStr.length - 1)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
