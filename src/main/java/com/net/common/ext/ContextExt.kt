package com.net.common.ext

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.xy.xframework.base.XBaseApplication

/** The application (MyApplication, which the framework's base application holds). */
val appContext: Context get() = XBaseApplication.application

@JvmName("appContextOf")
fun getAppContext(): Context = appContext

val Context.clipboardManager: ClipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

@JvmName("clipboardManagerOf")
fun getClipboardManager(context: Context = appContext): ClipboardManager = context.clipboardManager

@JvmName("clipboardManagerOfContext")
fun Context.getClipboardManager(): ClipboardManager = clipboardManager

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

@JvmName("inputMethodManagerOf")
fun getInputMethodManager(context: Context = appContext): InputMethodManager = context.inputMethodManager

/** A value of the system's secure settings, e.g. "default_input_method". */
fun getSecureSettings(name: String): String? = Settings.Secure.getString(appContext.contentResolver, name)

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/** The extension of the file this path or URL names ("" when it has none); the query is left out. */
fun String.getFileExt(): String = substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
