// Stand-in for the vendored app-update library's helpers (util.SPUtil, util.GlobalContextProvider,
// util.AlertDialogUtil): its preferences file, the application context it works with, and its confirm dialog.
package util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

object GlobalContextProvider {
    var mContext: Context? = null
        set(value) {
            field = value?.applicationContext ?: value
        }
}

/** Preferences of the update library; without a context, reads give the default and writes are dropped. */
object SPUtil {
    private fun prefs() = GlobalContextProvider.mContext?.getSharedPreferences("update_app_utils", Context.MODE_PRIVATE)

    fun putBase(key: String, value: Any) {
        val editor = prefs()?.edit() ?: return
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String, default: String): String = prefs()?.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = prefs()?.getBoolean(key, default) ?: default
}

object AlertDialogUtil {
    fun show(activity: Activity, message: String, onClickSure: () -> Unit, onClickCancel: () -> Unit = {}) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("确定") { dialog, _ -> dialog.dismiss(); onClickSure() }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss(); onClickCancel() }
            .show()
    }
}
