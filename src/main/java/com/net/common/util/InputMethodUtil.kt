/*
 * Wraps the system input-method service for the app's own keyboard (`LIMService`). It checks
 * whether that keyboard is enabled or is the current default, opens the system picker or settings
 * screen, and switches to another input method and subtype. `serviceName` and `componentName` are
 * computed once, when the object is first touched, so `appContext` must already be set by then.
 * Apart from those two values the object holds no state, and each call reads the live system
 * values.
 */
package com.net.common.util

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodSubtype
import com.zalrotia.lovevoice.R
import com.net.common.ext.appContext
import com.net.common.ext.getSecureSettings
import com.net.common.ext.inputMethodManager
import com.net.common.ui.im.LIMService
import com.xy.common.device.DeviceInfo

object InputMethodUtil {

    @JvmField
    val serviceName: String = LIMService::class.java.name

    @JvmField
    val componentName: String = ComponentName(appContext, LIMService::class.java).flattenToShortString()

    /**
     * 获取第一个语音输入法
     */
    @SuppressLint("NewApi")
    fun firstVoiceInput(): Pair<String, InputMethodSubtype>? {
        // Walks the shortcut map in its iteration order and stops at the first input method with a
        // subtype whose mode, lowercased, equals "voice". It returns that method's id paired with
        // the subtype, or null if no entry has one.
        return appContext.inputMethodManager.shortcutInputMethodsAndSubtypes.asSequence().firstNotNullOfOrNull {
            val subtype = it.value.firstOrNull { type -> type.mode.lowercase() == "voice" }
            if (subtype != null) it.key.id to subtype else null
        }
    }

    /**
     * 是否启用了键盘
     */
    fun isEnabled(): Boolean {
        val manager = appContext.inputMethodManager
        // Only an enabled entry with both the hard-coded package and this service class counts, so
        // a same-named service in another package is not matched.
        val info = manager.enabledInputMethodList.firstOrNull {
            it.packageName == "com.zalrotia.lovevoice" && it.serviceName == serviceName
        }
        return info != null
    }

    /**
     * 是否使用该键盘输入
     */
    fun isSelected(): Boolean {
        // The secure setting holds the default input method as a flattened component string, which
        // is why it is compared with `componentName` and not with `serviceName`.
        val id = getSecureSettings("default_input_method")
        return id == componentName
    }

    /**
     * 打开键盘选择界面
     */
    fun showPicker() {
        val manager = appContext.inputMethodManager
        manager.showInputMethodPicker()
    }

    /**
     * 启动系统输入法设置Activity
     */
    fun startSettingsActivity(context: Context) {
        // A null brand falls through to the generic branch.
        when (DeviceInfo.brand?.lowercase()) {
            "xiaomi", "redmi" -> {
                // On Xiaomi or Redmi devices above Android 11, the Settings SubSettings activity
                // is launched straight into the virtual-keyboard fragment, with a title built from
                // `ime_name`. Other cases open the standard input method settings.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    val intent = Intent()
                    val packageName = context.packageName
                    intent.component = ComponentName("com.android.settings", "com.android.settings.SubSettings")
                    intent.putExtra("package", packageName)
                    intent.data = Uri.parse("package:$packageName")
                    intent.putExtra(
                        ":settings:show_fragment", "com.android.settings.inputmethod.AvailableVirtualKeyboardFragment"
                    )
                    intent.putExtra(":settings:show_fragment_args", Bundle().also {
                        it.putString("package", packageName)
                    })
                    intent.putExtra("settings:ui_options", 1)
                    intent.putExtra(":settings:show_fragment_as_subsetting", true)
                    intent.putExtra(":settings:show_fragment_title", "开启${context.getString(R.string.ime_name)}输入法")
                    // `FLAG_ACTIVITY_NEW_TASK` lets the caller pass a non-Activity context, such
                    // as the application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
            else -> {
                val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * 切换输入法及输入法模式
     */
    @SuppressLint("NewApi")
    fun switchInputMethod(service: LIMService, id: String, subtype: InputMethodSubtype) {
        // From API 28 the service can switch for itself. Older versions go through
        // InputMethodManager with the IME window's token, and `window!!` throws if the service has
        // no window yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            service.switchInputMethod(id, subtype)
        } else {
            val manager = appContext.inputMethodManager
            val window = service.window.window!!
            manager.setInputMethodAndSubtype(window.attributes.token, id, subtype)
        }
    }
}
