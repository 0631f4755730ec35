package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.loadCircleCrop(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}

/**
 * The image cut to a circle inside a ring [borderPx] wide in [color].
 */
fun ImageView.loadCropCircleWithBorder(url: String?, borderPx: Int, @ColorInt color: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
    setPadding(borderPx, borderPx, borderPx, borderPx)
    loadCircleCrop(url)
}

fun ImageView.loadImageRound(url: String?, radiusPx: Int, context: Context) {
    Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radiusPx)).into(this)
}

/** Fetches the image into Glide's cache ahead of showing it. */
fun String?.preloadImage() {
    if (isNullOrBlank()) return
    Glide.with(appContext).load(this).preload()
}

@JvmName("preloadImageOf")
fun preloadImage(url: String?) = url.preloadImage()
