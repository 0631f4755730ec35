package com.net.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.xy.xframework.extensions.appContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

object BitmapUtil {

    /** True when [path] is a local file that decodes as an image. */
    fun isImageFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /**
     * The image at [url] (a web address or a local path), made smaller until its JPEG takes at
     * most [maxKb] KB; null when it can't be loaded.
     */
    suspend fun compressImage(url: String?, maxKb: Int): Bitmap? = withContext(Dispatchers.IO) {
        try {
            var bitmap: Bitmap = Glide.with(appContext).asBitmap().load(url).submit().get()
            var bytes = jpeg(bitmap)
            while (bytes.size > maxKb * 1024 && bitmap.width > 8 && bitmap.height > 8) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * 3 / 4, bitmap.height * 3 / 4, true)
                bytes = jpeg(bitmap)
            }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun jpeg(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
}
