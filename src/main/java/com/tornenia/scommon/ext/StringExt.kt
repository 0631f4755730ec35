/*
 * String helpers for hex and MD5 encoding, blank-or-"null" checks, file existence and opening a
 * URL with a VIEW intent. getMD5 digests the string's bytes and passes the 16-byte result through
 * bytesToHex; the other helpers stand alone.
 */
package com.tornenia.scommon.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri

import java.io.File
import java.security.MessageDigest

fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
    val md5str = StringBuffer()

    var digital: Int
    for (i in bytes.indices) {
        digital = bytes[i].toInt()

        // Bytes are signed, so adding 256 maps -128..-1 to 128..255; for example, byte -1 becomes
        // 255 and is written as ff.
        if (digital < 0) {
            digital += 256
        }
        // Pads one-digit values so that each byte gives exactly two characters; for example, 10
        // becomes 0a.
        if (digital < 16) {
            md5str.append("0")
        }
        md5str.append(Integer.toHexString(digital))
    }
    return if (upperCase) {
        md5str.toString().toUpperCase()
    } else {
        md5str.toString().toLowerCase()
    }
}

fun String?.isNull(): Boolean {
    return if (this == null || this.isBlank()) {
        true
    } else {
        // The literal text null, even with surrounding whitespace, also counts as empty.
        this.trim() == "null"
    }
}

fun String?.isNullOrZero(): Boolean {
    return if (this == null || this.isBlank()) {
        true
    } else {
        if (this.trim() == "null") {
            true
        } else {
            if (this.trim() == "0") {
                true
            } else {
                false
            }
        }
    }
}

fun String.getMD5(upperCase: Boolean): String {
    return try {
        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes as UTF-8. Any exception is printed and the function returns
        // an empty string instead of throwing.
        val result = digest.digest(this.toByteArray())
        bytesToHex(result, upperCase)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun String?.fileIsExists(): Boolean {
    try {
        if (this == null || this.isEmpty()) {
            return false
        }
        val f = File(this)
        if (!f.exists()) {
            return false
        }

    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }

    return true
}

fun String.openBrowser(activity: Activity) {
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(this)
    activity.startActivity(intent)
}
