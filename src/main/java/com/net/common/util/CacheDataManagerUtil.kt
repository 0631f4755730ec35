/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * the external cache directory. It reports the total as a megabyte string. The two-argument
 * overload caches that string in lValue for an hour, using updateTime. clearAllCache sets the
 * cached value to "0M" without touching updateTime.
 */
package com.net.common.util

import android.content.Context
import android.os.Environment
import com.xy.xframework.extensions.format2F
import java.io.File

/**
 * 描述　: 处理缓存的工具类
 */
object CacheDataManagerUtil {
    /**
     * Time in milliseconds of the last cached measurement; 0 makes the next call recompute.
     */
    var updateTime: Long = 0
    var lValue: String? = ""

    /**
     * Recursively sums file lengths. If listing or reading fails, the exception is caught and the
     * sum so far is returned.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList: Array<File> = file.listFiles()
            for (i in fileList.indices) { //如果下面还有文件
                size = if (fileList[i].isDirectory) {
                    size + getFolderSize(fileList[i])
                } else {
                    size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    //计算缓存总大小
    fun getTotalCacheSize(context: Context): String? {
        var cacheSize = 0L
        try {
            cacheSize = getFolderSize(context.cacheDir)
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                context.externalCacheDir?.also {
                    cacheSize += getFolderSize(it)
                }
            }
            return getFormatSize(cacheSize)
        } catch (e: Exception) {
            return null
        }
    }
    fun getTotalCacheSize(context: Context,force:Boolean): String? {
        // 3600000 ms is one hour. For example, a call 30 minutes after the last one returns the
        // stored lValue unless force is true.
        if (System.currentTimeMillis() - updateTime > 3600000 || force) {
            updateTime = System.currentTimeMillis()
            // A forced call resets the timestamp, so the next unforced call also measures again.
            if (force) updateTime = 0
            var cacheSize = 0L
            try {
                cacheSize = getFolderSize(context.cacheDir)
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    context.externalCacheDir?.also {
                        cacheSize += getFolderSize(it)
                    }
                }
                lValue = getFormatSize(cacheSize)
            } catch (e: Exception) {
                lValue = null
            }
        }
        return lValue
    }


    //格式化单位
    private fun getFormatSize(size: Long): String? {
        val kiloByte = size / 1024
        // Sizes under 1 KB count as nothing. The digits after the point are the decimal fraction
        // of a megabyte; e.g. 2048 KB gives "2.0".
        val megaByte = format2F("${kiloByte / 1024.0}")
        return "${megaByte}M"
    }

    /**
     * 清除全部缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.externalCacheDir?.also {
                deleteDir(it)
            }
        }
        // updateTime is unchanged, so cached calls keep returning "0M" until the hour passes or
        // force is used.
        lValue = "0M"
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false. Returns false
     * for null.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list() as Array<String>
            //递归删除目录中的子目录下
            children.forEach {
                val success = deleteDir(File(dir, it))
                if (!success) {
                    return false
                }
            }
        }
        // Deleting the directory itself works only after all its children are gone.
        return dir?.delete() ?: false
    }

}
