/*
 * Groups file helpers for an Android app: recursive delete and copy, whole-file write, append and
 * read, storage path building, cache clearing, downloading a URL into a file, and shrinking an
 * image before use. All of it sits on one stateless object with no shared fields, and most helpers
 * catch their own exceptions, returning false, null or an empty string instead of throwing. The
 * two downFile overloads turn the FileDownloader callback API into one suspending call capped at
 * 20 seconds; the URL-only overload names its target through getNewCacheFile.
 * imgSizeCheckAndCompress decodes, rotates by EXIF, scales and re-encodes on Dispatchers.Default,
 * writing any changed bitmap to a new cache file.
 */
package com.net.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import com.net.common.ext.getFileExt
import com.xy.common.ext.debugLog

import e.i.a.DownloadListener
import e.i.a.DownloadTask
import e.i.a.FileDownloader

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object FileUtil {

    /**
     *  删除文件以及子文件（夹）内容
     */
    fun deleteFile(dir: File?): Boolean {
        // A null argument skips all work and ends at false.
        if (dir != null) {
            // A plain file, or a path that does not exist, goes straight to delete(), and that
            // result is returned.
            if (!dir.isDirectory) {
                return dir.delete()
            }
            // list() gives bare names, so each one is joined to dir before the recursive call. It
            // is null when the directory cannot be listed, and then nothing below it is touched.
            // The children's results are not collected.
            val children = dir.list()
            if (children != null) {
                children.forEach {
                    deleteFile(File(dir, it))
                }
            }
        }
        return false
    }

    /**
     * 将字符写-->>文件
     */
    fun writeToFile(content: String, filePath: String?) {
        // A null filePath makes the File constructor throw NullPointerException, which the catch
        // below only logs.
        try {
            val file = File(filePath)
            // Parent directories are made first because createNewFile does not create missing
            // parents.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            // toByteArray() encodes as UTF-8. FileOutputStream opened without append replaces
            // earlier content, so writing "ab" over a 10-byte file leaves 2 bytes.
            val contentBytes = content.toByteArray()
            FileOutputStream(file).use { fos ->
                fos.write(contentBytes)
                fos.flush()
            }
        } catch (e: Exception) {
            Log.e("FileUtil", "writeToFile:Error on write File:$e")
            e.printStackTrace()
        }

    }

    /**
     * 拼接内容到文件
     * @param content 内容
     *
     * **/
    fun appendToFile(content: String, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                Log.d("FileUtil", "appendToFile:Create the file:$filePath")
                // FileWriter in append mode creates a missing file itself, so only the parent
                // directories are prepared here.
                file.parentFile?.mkdirs()
            }
            val filerWriter = FileWriter(file, true)
            val bufWriter = PrintWriter(filerWriter)
            // println adds the platform line separator, so each call adds exactly one line to the
            // end.
            bufWriter.println(content)
            bufWriter.flush()
            bufWriter.close()
            filerWriter.flush()
            filerWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * 复制文件
     */
    fun copyFile(oldFilePath: String, newFilePath: String): Boolean {
        try {
            val oldFile = File(oldFilePath)
            // Returns false without copying when the source is missing, is a directory or cannot
            // be read. An existing target is overwritten, and its parent directory must already
            // exist.
            if (oldFile.exists() && oldFile.isFile && oldFile.canRead()) {
                val inputStream = FileInputStream(oldFilePath)
                val fos = FileOutputStream(newFilePath)
                val temp = ByteArray(1024)

                // Copies in 1024-byte chunks. For example, a 2500-byte file takes reads of 1024,
                // 1024 and 452 bytes, then read returns -1.
                while (true) {
                    val byteRead = inputStream.read(temp)
                    if (-1 == byteRead) {
                        break
                    }
                    fos.write(temp, 0, byteRead)
                }
                inputStream.close()
                fos.flush()
                fos.close()

                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 复制文件夹（含子文件夹）
     */
    fun copyFileDirs(oldFilePath: String, newFilePath: String): Boolean {
        try {
            var fos: FileOutputStream
            val newFileDir = File(newFilePath)
            // The target directory is created with its parents unless it already exists. If
            // creation fails, false is returned before anything is read.
            if (newFileDir.exists() || newFileDir.mkdirs()) {
                val oldFileDir = File(oldFilePath)
                // If the source is not a listable directory, list() returns null and the loop
                // throws; the catch turns that into false.
                val children = oldFileDir.list()
                for (item in children) {
                    // The separator check avoids a doubled slash when the source path already ends
                    // with one, so "a/" plus "b" gives "a/b".
                    val itemFile =
                            if (oldFilePath.endsWith(File.separator)) File(oldFilePath + item)
                            else File(oldFilePath + File.separator + item)
                    if (itemFile.isDirectory) {
                        // Subfolders recurse with "/"-joined paths, and a false from any of them
                        // ends the whole copy at once.
                        if (!copyFileDirs("$oldFilePath/$item", "$newFilePath/$item")) return false
                    } else {
                        // The first unreadable non-directory entry, here or in a subfolder,
                        // stops the whole copy with false. Files copied before it stay in place.
                        if (itemFile.exists() && itemFile.isFile && itemFile.canRead()) {
                            val fis = FileInputStream(itemFile)
                            fos = FileOutputStream("$newFilePath/" + itemFile.name)
                            val temp = ByteArray(1024)
                            while (true) {
                                val receiveByte = fis.read(temp)
                                if (-1 == receiveByte) {
                                    break
                                }
                                fos.write(temp, 0, receiveByte)
                            }
                            fis.close()
                            fos.flush()
                            fos.close()
                        } else {
                            return false
                        }
                    }
                }
            } else {
                return false
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 清空cache&data
     */
    fun clearAppData(context: Context): Boolean {
        try {
            // Hands the package's data folder to deleteFile. If nothing exists at this path, false
            // is returned and nothing is deleted.
            val dataFilePath = "data/data/" + context.packageName
            val dataFile = File(dataFilePath)
            if (dataFile.exists()) {
                return deleteFile(dataFile)
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 清空内部及外部缓存目录
     */
    fun clearAllCache(context: Context) {
        try {
            // externalCacheDir can be null; deleteFile accepts null and does nothing with it.
            deleteFile(context.cacheDir)
            // The external cache is cleared only while external storage reports MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                deleteFile(context.externalCacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取应用文件存储根路径
     *
     * @param context
     * @param filesDir
     * @return
     */
    fun getStorageFileNamePath(context: Context, fileName: String = "", filesDir: String = context.packageName): String {
        val filepath: String
        // With mounted storage the result is the external root, then filesDir, then fileName; with
        // the defaults and "a.txt" that is "<external root>/<packageName>/a.txt". Otherwise the
        // filesDir argument is not used, and the app's internal files directory becomes the base.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            //获取SD卡路径
            var path = Environment.getExternalStorageDirectory().absolutePath
            path = path + File.separator + filesDir + File.separator
            filepath = path
        } else {//SD卡不可用时使用应用内目录
            filepath = context.filesDir.absolutePath + File.separator
        }
        return filepath + fileName
    }

    /**
     * 获取应用内存储路径
     *
     * @param context
     * @param fileName
     * @return
     */
    fun getAppFileNamePath(context: Context, fileName: String): String {
        // Always uses the internal files directory, whatever the external storage state.
        return context.filesDir.absolutePath + File.separator + fileName
    }

    /**
     * 下载文件
     *
     * @param imgUrl
     * @return file地址
     */
    suspend fun downFile(mContext: Context, imgUrl: String): File? {
        // The target file is picked from the URL's extension before any network work starts.
        val cacheFile = getNewCacheFile(imgUrl)

        // setup runs on every call with the context passed in.
        FileDownloader.setup(mContext)
        var cacheResultPath: File? = null
        val downloadTask = FileDownloader.instance().url(imgUrl).setPath(cacheFile.path)

        // Caps the wait at 20000 ms. On timeout the block is cancelled, cacheResultPath stays
        // null, and null is returned.
        withTimeoutOrNull(20000L) {
            // Suspends until a listener callback resumes with 0 from completed or -1 from error.
            // paused and warn never resume, so those outcomes wait out the full timeout.
            val result = suspendCancellableCoroutine<Int> { continuation ->
                downloadTask.addHeader("Accept-Encoding", "identity")
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                        .setListener(object : DownloadListener() {
                            override fun warn(task: DownloadTask) {
                            }

                            override fun completed(task: DownloadTask) {
                                debugLog("completed 1 ", "AiProcessManager")

                                try {
                                    // Resuming a continuation a second time throws
                                    // IllegalStateException. The catch keeps such a throw from
                                    // escaping the listener callback.
                                    continuation.resume(0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun progress(task: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("progress $soFarBytes/$totalBytes", "AiProcessManager")
                            }

                            override fun error(task: DownloadTask, e: Throwable) {
                                e.printStackTrace()
                                try {
                                    continuation.resume(-1)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                debugLog("下载出错，尝试HTTPURLConnection下载", "AiProcessManager")
                            }

                            override fun paused(task: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("paused $soFarBytes/$totalBytes", "AiProcessManager")
                                debugLog("获取文件总长度失败出错，尝试HTTPURLConnection下载", "AiProcessManager")
                            }

                            override fun pending(task: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("----使用AiProcessManager下载-------", "AiProcessManager")
                                debugLog("pending:soFarBytes($soFarBytes),totalBytes($totalBytes)", "AiProcessManager")
                            }
                        }).start()
            }
            // Only a completed download sets the returned file; -1 leaves it null.
            if (result == 0) {
                cacheResultPath = cacheFile
            }
        }

        return cacheResultPath
    }

    /**
     * 下载文件
     *
     * @param imgUrl 远程链接
     * @param file 输出文件路径
     * @return
     */
    suspend fun downFile(mContext: Context, imgUrl: String?, file: File?): Boolean {
        // A null URL or file returns false before any download is set up.
        if (imgUrl == null || file == null) {
            return false
        }
        FileDownloader.setup(mContext)
        var downloadTask = FileDownloader.instance().url(imgUrl).setPath(file.path)

        // result is null on timeout, -1 on error and 0 on completion, and only 0 yields true. A
        // paused download therefore returns false after 20 seconds.
        val result = withTimeoutOrNull(20000L) {
            suspendCancellableCoroutine<Int> { continuation ->
                downloadTask.addHeader("Accept-Encoding", "identity")
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                        .setListener(object : DownloadListener() {
                            override fun warn(task: DownloadTask) {
                            }

                            override fun completed(task: DownloadTask) {
                                debugLog("completed 1 ", "AiProcessManager")

                                try {
                                    // The catch has the same role as in the other overload: a
                                    // repeated resume throws IllegalStateException here instead of
                                    // leaving the callback.
                                    continuation.resume(0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun progress(task: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("progress $soFarBytes/$totalBytes", "AiProcessManager")
                            }

                            override fun error(task: DownloadTask, e: Throwable) {
                                e.printStackTrace()
                                try {
                                    continuation.resume(-1)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                debugLog("下载出错，尝试HTTPURLConnection下载", "AiProcessManager")
                            }

                            override fun paused(task: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("paused $soFarBytes/$totalBytes", "AiProcessManager")
                                debugLog("获取文件总长度失败出错，尝试HTTPURLConnection下载", "AiProcessManager")
                            }

                            override fun pending(task: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("----使用AiProcessManager下载-------", "AiProcessManager")
                                debugLog("pending:soFarBytes($soFarBytes),totalBytes($totalBytes)", "AiProcessManager")
                            }
                        }).start()
            }
        }
        return result == 0
    }

    /**
     * 获取文件内容
     *
     * @return content:文件内容字符串
     */
    fun getFileContent(file: File): String {
        var content = ""
        try {
            // A directory returns "". A missing file also returns "", and a read error returns
            // whatever lines were read before it.
            if (!file.isDirectory) {
                val instream = FileInputStream(file)
                val inputreader = InputStreamReader(instream, "UTF-8")
                val buffreader = BufferedReader(inputreader)

                var line = buffreader.readLine()
                while (line != null) {
                    // readLine strips "\n" or "\r\n", and each line gets "\n" back. So "a\r\nb"
                    // returns "a\nb\n", with a trailing newline even when the file had none.
                    content += line + "\n"
                    line = buffreader.readLine()
                }
                instream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:The File doesn't not exist.")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:" + e.message)
        }

        return content
    }

    /**
     *  获取本地assets资源文件内容
     *
     * @param fileName
     * @return
     */
    fun getFromAssets(context: Context, fileName: String): String {
        try {
            // A missing asset name makes open throw IOException, which is caught, and "" is
            // returned.
            val inputReader = InputStreamReader(context.resources.assets.open(fileName))
            val bufReader = BufferedReader(inputReader)
            // line starts as "", so the first pass appends nothing. Line breaks are dropped: an
            // asset holding "a\nb" gives "ab". The reader uses the platform default charset.
            var line: String? = ""
            var result = ""
            bufReader.use {
                do {
                    // The do-while appends the previous line before reading the next, so the final
                    // null ends the loop without being appended.
                    result += line
                    line = bufReader.readLine()
                } while (line != null)
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 根据路径和最大边自动适配文件尺寸
     * @param path 文件路径
     * @return 适配后的文件，如果没有改变尺寸返回原来的路径文件
     */
    suspend fun imgSizeCheckAndCompress(path: String, maxOneSideLen: Int = 3240, maxFileSize: Long = 4194304L): File? {
        // Runs on Dispatchers.Default, so the caller's thread is suspended, not blocked, during
        // decode and encode.
        return withContext(Dispatchers.Default) {
            var retPathFile: File? = null
            //解码获取原图
            val srcBmp = BitmapFactory.decodeFile(path)
            if (null != srcBmp) {
                // An image under 128 px on either side, such as 100x2000, comes back as the
                // original file, with no EXIF rotation, scaling or re-encoding.
                if (srcBmp.width < 128 || srcBmp.height < 128) {
                    //testImg太小
                    retPathFile = File(path)
                    return@withContext retPathFile
                }
                var outBmp: Bitmap = srcBmp
                // needToRecycle is set when the pixels no longer match the file at path, which
                // forces a save to a new file below.
                var needToRecycle = false

                //按Exif信息旋转图片
                val exif = ExifInterface(path)
                val orientation = exif.rotationDegrees
                if (orientation != 0) {
                    // ExifInterface.rotationDegrees gives 0, 90, 180 or 270; only a non-zero value
                    // triggers rotation.
                    val rotatedBmp = BmpScaleUtils.rotateBitmap(srcBmp, exif.rotationDegrees.toFloat())
                    // The source is recycled only when rotation produced a distinct, non-null
                    // bitmap. Otherwise the unrotated source is kept and used.
                    if (rotatedBmp != srcBmp && rotatedBmp != null) {
                        srcBmp.recycle()
                        outBmp = rotatedBmp
                        needToRecycle = true
                    }
                }
                // The longer side is checked against maxOneSideLen, and a square image takes the
                // height branch. Because the test is >=, a side exactly at the limit still goes to
                // the scaler. For example, a 4000x3000 image is scaled to an output width of 3240.
                val newBmp = if (outBmp.width > outBmp.height) {
                    if (outBmp.width >= maxOneSideLen) {
                        BmpScaleUtils.createScaledBitmapByOutWidth(outBmp, maxOneSideLen, false)
                    } else {
                        outBmp
                    }
                } else {
                    if (outBmp.height >= maxOneSideLen) {
                        BmpScaleUtils.createScaledBitmapByOutHeight(outBmp, maxOneSideLen, false)
                    } else {
                        outBmp
                    }
                }
                // When scaling returned a different bitmap, the old one is recycled, leaving
                // newBmp as the only live bitmap.
                if (outBmp != newBmp) {
                    outBmp.recycle()
                    needToRecycle = true
                }

                if (needToRecycle) {
                    //outBmp和原bmp不同，一定要保存到新路径
                    val outFile = CacheFileUtil.getUniqueCacheFile("jpeg")
                    BmpScaleUtils.saveBitmapFile(newBmp, outFile)
                    // maxFileSize defaults to 4194304 bytes, which is 4 × 1024 × 1024. Output
                    // above it is saved once more at quality 80 into the same file. The size is
                    // not checked again, so the file can still exceed the limit.
                    if (outFile.length() > maxFileSize) {
                        val quality = 80
                        BmpScaleUtils.saveBitmapFile(newBmp, outFile, quality)
                    }
                    retPathFile = outFile
                } else {
                    //未处理过的原图
                    val inFile = File(path)
                    // An unchanged image over the limit is re-encoded at quality 80 into a new
                    // jpeg cache file. The file at path itself is never modified.
                    if (inFile.length() > maxFileSize) {
                        val quality = 80
                        val outFile = CacheFileUtil.getUniqueCacheFile("jpeg")
                        BmpScaleUtils.saveBitmapFile(newBmp, outFile, quality)
                        retPathFile = outFile
                    } else {
                        retPathFile = inFile
                    }
                }
                // Each branch ends with newBmp as the sole live bitmap, so it is recycled once it
                // has been saved or is no longer needed.
                newBmp.recycle()
            }
            return@withContext retPathFile
        }

    }

    /**
     * A blank extension read from the URL falls back to "png", so every download still gets a
     * unique cache file with an extension.
     */
    private fun getNewCacheFile(imgUrl: String): File {
        val cacheFileExt = imgUrl.getFileExt()
        val cacheFile = CacheFileUtil.getUniqueCacheFile(if (cacheFileExt.isBlank()) "png" else cacheFileExt)
        return cacheFile
    }

}
