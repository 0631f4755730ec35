/*
 * Small standalone helpers: copy text to the clipboard, read a bundled asset as one string, read
 * an audio file's duration, classify URLs by path extension, and warm Glide's cache for an image.
 * No state is shared between them beyond application-wide singletons, and none needs calls in a
 * set order.
 */
package com.net.common.constant

import android.content.ClipData
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bumptech.glide.Glide
import com.net.common.MyApplication
import com.net.common.ext.appContext
import com.net.common.ext.getClipboardManager
import com.xy.xframework.base.XBaseApplication
import e.f.a.o
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 复制
 */
fun String.copy() {
    // The clip is labeled "Label" and replaces whatever primary clip was there before.
    appContext.getClipboardManager().setPrimaryClip(ClipData.newPlainText("Label", this))
    o.i("复制成功")
}

/**
 * Lines are joined with no separators, so "a\nb" comes back as "ab". If the asset is missing or a
 * read fails, the text gathered so far is returned, which may be an empty string.
 */
fun getAssetsJson(fileName:String): String {
    var stringBuilder = java.lang.StringBuilder()
    try {
        val openAssetReader= MyApplication.instance.assets
        // The use block closes the reader and its stream even when readLine throws.
        BufferedReader(InputStreamReader(openAssetReader.open(fileName))).use { bufferedReader ->
        var line:String?
        do {
            line = bufferedReader.readLine()
            if (line==null) break
            stringBuilder.append(line)
        }while (true)
        }
    }catch (e:IOException){
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

/**
 * 获取音频的时长 (ms)
 * @param audioFilePath 音频文件路径
 */
@Throws(IOException::class)
fun getAudioDuration(audioFilePath:String?) : Long {
    val metadataRetriever = MediaMetadataRetriever()
    try {
        metadataRetriever.setDataSource(audioFilePath)
        // 获取音频时长，单位是毫秒
        val duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        return duration ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Runs on every path, so the retriever is released after a success and after a failure.
        metadataRetriever.release()
    }
    return 0
}

fun String?.isImage(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        var path: String? = null
        try {
            path = Uri.parse(this).path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        path != null &&
                (path.endsWith(".jpeg") ||
                        path.endsWith(".png") ||
                        path.endsWith(".jpg") ||
                        path.endsWith(".webp"))
    } catch (e: Exception) {
        false
    }
}

/**
 * Uses the same path-suffix rule as isImage, here for ".svga" only.
 */
fun String?.isSvgaUrl(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        var path: String? = null
        try {
            path = Uri.parse(this).path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        path != null && (path.endsWith(".svga"))
    } catch (e: Exception) {
        false
    }
}

/**
 * Also true for URLs that isImage accepts, since ".webp" is in both lists.
 */
fun String?.isWebpUrl(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        var path: String? = null
        try {
            path = Uri.parse(this).path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        path != null && (path.endsWith(".webp"))
    } catch (e: Exception) {
        false
    }
}

/**
 * Matches paths ending in ".mp4".
 */
fun String?.isVapgUrl(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        var path: String? = null
        try {
            path = Uri.parse(this).path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        path != null && (path.endsWith(".mp4"))
    } catch (e: Exception) {
        false
    }
}


/**
 * Matches paths ending in ".pag", case-sensitive.
 */
fun String?.isPagUrl(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        var path: String? = null
        try {
            path = Uri.parse(this).path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        path != null && (path.endsWith(".pag"))
    } catch (e: Exception) {
        false
    }
}

fun preLoadImg(url: String?) {
    // The application context ties the request to the app's lifetime rather than to a screen.
    Glide.with(XBaseApplication.application).load(url).preload()
}
