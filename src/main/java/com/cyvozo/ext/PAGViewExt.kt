package com.cyvozo.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import org.libpag.PAGFile
import org.libpag.PAGView
import java.io.File

/** Shows [file] in the view and plays it; a null file leaves the view as it is. */
fun PAGView.loadImage(file: PAGFile?) {
    if (file == null) return
    composition = file
    play()
}

/**
 * Fetches the PAG animation at [url] (through Glide's cache) and shows it with [scaleMode] and
 * [repeatCount], playing it at once when [autoPlay].
 */
fun PAGView.loadImage(url: String?, scaleMode: Int, repeatCount: Int, autoPlay: Boolean) {
    if (url.isNullOrBlank()) return
    Glide.with(this).asFile().load(url).into(object : CustomViewTarget<PAGView, File>(this) {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            view.show(PAGFile.Load(resource.absolutePath), scaleMode, repeatCount, autoPlay)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    })
}

/**
 * Shows the PAG animation at [path] in the app's assets (a file path when [isFilePath]) with
 * [scaleMode] and [repeatCount], playing it at once when [autoPlay]. Also the data-binding
 * adapter the bindings call through `PAGViewExtKt`.
 */
fun PAGView.loadPagFromAsset(
    path: String,
    autoPlay: Boolean,
    scaleMode: Int,
    repeatCount: Int,
    isFilePath: Boolean = false
) {
    val file = if (isFilePath) PAGFile.Load(path) else PAGFile.Load(context.assets, path)
    show(file, scaleMode, repeatCount, autoPlay)
}

private fun PAGView.show(file: PAGFile?, scaleMode: Int, repeatCount: Int, autoPlay: Boolean) {
    if (file == null) return
    composition = file
    this.scaleMode = scaleMode
    this.repeatCount = repeatCount
    if (autoPlay) play()
}
