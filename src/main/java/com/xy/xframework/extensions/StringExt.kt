/*
 * Extension helpers for strings and string maps: MD5 hex hashing, checks for null, blank, "null"
 * or "0", query-style splitting and joining with URL coding, timestamp parsing and file-existence
 * checks. There are also Android actions for clipboard copy, opening a browser and loading a Glide
 * bitmap. getMD5 relies on bytesToHex, and splitMap relies on isNull to short-circuit empty input.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.xy.xframework.base.XBaseApplication
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat

/**
 * Each byte becomes two hex digits, so the output is twice the input length; for example, byte -1
 * gives "ff" and byte 10 gives "0a".
 */
fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
    val md5str = StringBuffer()
    var digital: Int
    for (i in bytes.indices) {
        digital = bytes[i].toInt()
        // Kotlin bytes are signed, so adding 256 maps -128..-1 onto 128..255 before hex
        // conversion.
        if (digital < 0) {
            digital += 256
        }
        // Values below 16 would give a single hex digit, so a leading "0" keeps every byte at
        // exactly two characters.
        if (digital < 16) {
            md5str.append("0")
        }
        md5str.append(Integer.toHexString(digital))
    }
    return if (upperCase) {
        md5str.toString().uppercase()
    } else md5str.toString().lowercase()
}

/**
 * # 字符串转MD5
 * @param upperCase 返回大小写模式，true为大写
 */
fun String.getMD5(upperCase: Boolean): String {
    return try {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray() encodes as UTF-8 by default, so the hash is of the UTF-8 bytes.
        val digest: ByteArray = instance.digest(this.toByteArray())
        bytesToHex(digest, upperCase)
    } catch (e: Exception) {
        // Any failure yields an empty string rather than an exception.
        e.printStackTrace()
        ""
    }
}

/**
 * 判断字符串是不是null、空白或者"null"
 */
fun String?.isNull(): Boolean {
    // Because of the trim, padded text such as " null " also counts as null.
    return this.isNullOrBlank() ||
            this.trim() == "null"
}

/**
 * The plain-function form, `isNull(text)`.
 */
@JvmName("isNullText")
fun isNull(text: String?): Boolean = text.isNull()

/**
 * 判断字符串是不是null 或者 0 或者空白
 */
fun String?.isNullOrZero(): Boolean {
    if (this.isNullOrBlank()) return true
    // The string is non-null and non-blank here, so "null" and "0" are compared after trimming
    // surrounding whitespace.
    if (this.toString().trim() == "null") return true
    if (this.toString().trim() == "0") return true
    return false
}


/**
 * 加载图片
 */
fun String.loadBitmap(
    context: Context,
    target: CustomTarget<Bitmap>
) {
    Glide.with(context).asBitmap().load(this).into(target)
}

/*
* 通过浏览器打开链接
* */
fun String.openBrowser(activity: Activity) {
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(this)
    activity.startActivity(intent)
}

/**
 * # 拆分成map
 */
fun String?.splitMap(split: String = "&"): Map<String, Any> {
    val map: MutableMap<String, Any> = mutableMapOf()
    try {
        // Null, blank or "null" input returns an empty map without splitting.
        if (isNull()) return map
        this?.split(split)?.forEach {
            // Only the text between the first and second "=" is kept, so "a=b=c" maps "a" to "b";
            // pieces with no "=" are skipped, and a repeated key keeps its last value.
            val kv = it.split("=")
            if (kv.size >= 2) {
                // Only values are URL-decoded; keys are stored as they are.
                map[kv[0]] = URLDecoder.decode(kv[1], "utf-8")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return map
}

/**
 * # 拼接成字符串
 */
fun Map<String, Any?>?.toSplitStr(split: String = "&"): String {
    try {
        if (this.isNullOrEmpty()) return ""
        val buffer = StringBuilder()
        this.forEach {
            if (it.value != null) {
                // Only String values are URL-encoded, for example "x y" becomes "x+y"; other types
                // go through append as they are, and null values are left out entirely.
                val value = if (it.value is String) {
                    URLEncoder.encode(it.value.toString(), "UTF-8")
                } else it.value
                buffer.append(it.key).append("=").append(value).append(split)
            }
        }
        var result = buffer.toString()
        // Drops the separator appended after the last pair, so {a="x y", b=1} becomes "a=x+y&b=1".
        if (result.isNotEmpty() && result.endsWith(split)) {
            result = result.substring(0, result.length - split.length)
        }
        return result
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * # 复制到剪切板
 */
fun String.copy(label: String? = "Label") {
    (XBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(label, this))
}

/**
 * 将时间字符串解析为毫秒时间戳
 */
fun String?.dateFormat(): Long {
    if (this.isNullOrBlank()) return 0L
    // The pattern uses the default locale time zone; text in another format makes parse throw, and
    // that exception is not caught here.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date = simpleDateFormat.parse(this)
    return date?.time ?: 0
}


/**
 * 判断文件是否存在
 */

fun String?.fileIsExists(): Boolean {
    try {
        // Null or empty paths are reported as missing, and any exception raised while checking
        // also gives false.
        if (this.isNullOrEmpty()) return false
        val f = File(this)
        if (!f.exists()) return false
    } catch (e: Exception) {
        return false
    }
    return true
}
