/*
 * Resizes, samples, rotates and saves bitmaps. The width-only and height-only helpers derive the
 * missing side from the aspect ratio and delegate to createScaledBitmap. When asked, that method
 * recycles the source bitmap. The file decoder reads bounds first and then decodes at a reduced
 * sample size. Rotation always recycles the source when a new bitmap is made.
 */
package com.net.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.yalantis.ucrop.util.BitmapLoadUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 描述　: 图片等比缩放，旋转
 */
object BmpScaleUtils {
    /**
     * 根据长宽缩放图片
     *
     * @param inBitmap     需要缩放的图片
     * @param outWidth     新图的宽
     * @param outHeight    新图的高
     * @param needRecycled 是否需要回收老图
     */
    fun createScaledBitmap(
        inBitmap: Bitmap,
        outWidth: Int,
        outHeight: Int,
        needRecycled: Boolean
    ): Bitmap {
        val scaledBitmap = Bitmap.createScaledBitmap(
            inBitmap,
            outWidth,
            outHeight,
            true
        )
        // Bitmap.createScaledBitmap can return the input itself when the size is unchanged, and
        // that must not be recycled.
        if (needRecycled && scaledBitmap != inBitmap) inBitmap.recycle()
        return scaledBitmap
    }

    /**
     * 根据高度等比缩放图片
     */
    fun createScaledBitmapByOutHeight(
        inBitmap: Bitmap,
        outHeight: Int,
        needRecycled: Boolean
    ): Bitmap {
        // Integer arithmetic truncates: a 1080x1920 bitmap scaled to height 960 gives
        // 1080*960/1920 = 540. A zero source height throws ArithmeticException.
        val newWidth = inBitmap.width * outHeight / inBitmap.height
        return createScaledBitmap(
            inBitmap,
            newWidth,
            outHeight,
            needRecycled
        )
    }

    /**
     * 根据宽度度等比缩放图片
     */
    fun createScaledBitmapByOutWidth(
        inBitmap: Bitmap,
        outWidth: Int,
        needRecycled: Boolean
    ): Bitmap {
        // Same truncating rule: 1920x1080 scaled to width 960 gives 1080*960/1920 = 540 for the
        // height.
        val newHeight = inBitmap.height * outWidth / inBitmap.width
        return createScaledBitmap(
            inBitmap,
            outWidth,
            newHeight,
            needRecycled
        )
    }

    /**
     * 将文件解析成指定大小（或者接近）的图片
     *
     *
     * <br></br>
     *
     * options.inSampleSize的意义
     *
     * * 1，2，4，8，16<br></br>
     * 480x800的图片为例<br></br>
     * <br></br>
     * inSampleSize为<br></br>
     * 1，加载后图片大小为：480x800<br></br>
     * 2，加载后图片大小为：240x400<br></br>
     * 4，加载后图片大小为：120x200<br></br>
     * 8，加载后图片大小为：60x100<br></br>
     * 16，加载后图片大小为：30x50<br></br>
     * <br></br>
     *
     * @param pathName  图片文件路径
     * @param outWidth  期望的宽度
     * @param outHeight 期望的高度
     */
    fun decodeSampledBitmapFromFile(
        pathName: String?,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this returns null and only fills options.outWidth and
        // options.outHeight.
        BitmapFactory.decodeFile(pathName, options)
        // 计算inSampleSize值
        options.inSampleSize =
            BitmapLoadUtils.calculateInSampleSize(options, outWidth, outHeight)
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false
        // Returns null when the path is null or the file cannot be decoded.
        return BitmapFactory.decodeFile(pathName, options)
    }

    /***
     * 旋转图片
     * @param origin 原图
     * @param degree 旋转角度
     */
    fun rotateBitmap(origin: Bitmap?, degree: Float): Bitmap? {
        if (origin == null) {
            return null
        }
        val width: Int = origin.width
        val height: Int = origin.height
        val matrix = Matrix()
        // Rotates around the bitmap's centre. createBitmap sizes the result to the rotated bounds,
        // so 90 degrees swaps width and height.
        matrix.setRotate(degree, width / 2.0f, height / 2.0f)
        val newBM: Bitmap =
            Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        // With an identity matrix, such as degree 0 on an immutable bitmap, createBitmap can
        // return the origin itself, so it must not be recycled.
        if (newBM == origin) return newBM
        // After a real rotation the origin is recycled, and callers must not use it afterwards.
        origin.recycle()
        return newBM
    }

    /**
     * 将bitmap以JPEG格式保存到文件
     * @param bitmap
     * @param file 目标文件
     * @param quality 压缩质量
     */
    fun saveBitmapFile(bitmap: Bitmap, file: File,  quality: Int = 100) {
        try {
            // use closes the stream even if compress throws. An IOException is only printed, and a
            // partly written file may remain.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
