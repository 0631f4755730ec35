/*
 * Zips the given log files into one archive in a cache subdirectory, names it from st and et, and
 * returns it.
 */
package com.cyvozo.log

import android.app.Application
import common.util.file.ZipUtils
import java.io.File

// 把时间范围内的log文件压缩成zip文件
internal fun packTimeRangeLogFile(context: Application, st: Long, et: Long, pf: List<File>): File {
    val tempDirFile = File(context.cacheDir, XthemeFetchLogUtils.tempPath)
    if (!tempDirFile.exists()) {
        tempDirFile.mkdirs()
    }
    val zipFile = File(context.cacheDir, XthemeFetchLogUtils.tempPath + "/log_${st}_${et}.zip")
    // Clears a zip left by an earlier call with the same range.
    zipFile.delete()
    ZipUtils.zipFiles(pf, zipFile)
    return zipFile
}
