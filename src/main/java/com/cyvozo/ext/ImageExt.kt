package com.cyvozo.ext

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.xy.xframework.extensions.appContext
import com.xy.xframework.extensions.getMD5
import com.xy.xframework.extensions.preloadImage
import java.io.File

/**
 * Loads [url] with Glide. Corners are rounded by [corner] px, or else by [radius] dp; 0 leaves
 * them square.
 */
fun ImageView.loadImage(url: String?, radius: Int = 0, corner: Int = 0) {
    val cornerPx = if (corner > 0) corner else (radius * resources.displayMetrics.density).toInt()
    val request = Glide.with(this).load(url)
    if (cornerPx > 0) {
        request.transform(CenterCrop(), RoundedCorners(cornerPx)).into(this)
    } else {
        request.into(this)
    }
}

fun String.glidePreload() = preloadImage()

/** A file in the app's cache directory named after this URL (the name keeps its extension). */
fun String.urlCacheFile(): File {
    val extension = Uri.parse(this).lastPathSegment?.substringAfterLast('.', "")
        ?.takeIf { it.isNotEmpty() && it.length <= 5 && it.all(Char::isLetterOrDigit) }
    val name = getMD5(false) + if (extension != null) ".$extension" else ""
    return File(appContext.cacheDir, name)
}

/**
 * The image size that an uploaded image's URL carries in its `width` and `height` query
 * parameters: [width, height], 0 where missing.
 */
fun String?.decodeArray(): FloatArray {
    val uri = this?.let { Uri.parse(it) }?.takeIf { it.isHierarchical } ?: return FloatArray(2)
    fun size(key: String) = uri.getQueryParameter(key)?.toFloatOrNull()?.takeIf { it > 0 } ?: 0f
    return floatArrayOf(size("width"), size("height"))
}

/** Sets the ConstraintLayout dimension ratio to the image's width:height. */
fun ImageView.setUrlDimensionRatio(url: String?) {
    val (w, h) = url.decodeArray()
    if (w <= 0 || h <= 0) return
    val params = constraintLayoutLayoutParams ?: return
    params.dimensionRatio = "${w.toInt()}:${h.toInt()}"
    layoutParams = params
}

/** Keeps the view's width and gives it the height that the image's aspect ratio asks for. */
fun ImageView.setUrlHeight(url: String?) {
    val (w, h) = url.decodeArray()
    if (w <= 0 || h <= 0) return
    val params = layoutParams ?: return
    val width = if (params.width > 0) params.width else width
    if (width > 0) {
        params.height = (width * h / w).toInt()
        layoutParams = params
    } else {
        // Not laid out yet: size it once the width is known.
        post { if (this.width > 0) setUrlHeight(url) }
    }
}

/**
 * Gives the view the image's own size, scaled down to the width its parent offers and keeping
 * the aspect ratio.
 */
fun ImageView.setUrlWidthHeight(url: String?) {
    val (w, h) = url.decodeArray()
    if (w <= 0 || h <= 0) return
    val params = layoutParams ?: return
    val parentView = parent as? View ?: return
    val room = parentView.width - parentView.paddingLeft - parentView.paddingRight
    if (room <= 0) {
        // The parent is not laid out yet: size the view once it is.
        parentView.post { if (parentView.width > 0) setUrlWidthHeight(url) }
        return
    }
    val scale = minOf(1f, room / w)
    params.width = (w * scale).toInt()
    params.height = (h * scale).toInt()
    layoutParams = params
}
