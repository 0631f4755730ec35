/*
 * Reads and writes the system clipboard's primary clip through the application context, writing
 * plain-text clips.
 */
package com.net.common.util

import android.content.ClipData

import com.net.common.ext.getAppContext
import com.net.common.ext.getClipboardManager

import e.f.a.o

object ClipboardUtil {

    /**
     * The callback runs right after the clip is set and before the call to o.i, which happens only
     * when showToast is true.
     */
    fun copy(text: String, showToast: Boolean = true, callback: (() -> Unit)? = null) {
        getClipboardManager(getAppContext())
            .setPrimaryClip(ClipData.newPlainText("AppCopyClip", text))
        callback?.invoke()
        if (showToast) o.i("复制成功")
    }

    fun getClipboardString(): String? {
        val primaryClip = getClipboardManager(getAppContext()).primaryClip
        // Only the first item counts; null when there is no clip or no items, or when the item has
        // no text.
        return if (primaryClip != null && primaryClip.itemCount > 0) {
            primaryClip.getItemAt(0)?.text?.toString()
        } else {
            null
        }
    }

    /**
     * 清空剪切板
     */
    fun cleanClipboard() {
        // Clears by replacing the primary clip with an empty plain-text clip, so
        // getClipboardString afterwards returns an empty string, not null.
        getClipboardManager(getAppContext()).setPrimaryClip(
            ClipData.newPlainText(
                "AppCopyClip2",
                ""
            )
        )
    }
}
