package com.net.common.manager

import com.net.common.MyApplication
import com.cyvozo.ext.launchIOCatch
import com.xy.common.ext.debugLog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// 此类拓展 CoroutineScope
// 可以在两个地方使用 uploadFile
// 例如 1：activity 的 lifecycleScope, 或者 2：viewmodel scope
fun CoroutineScope.uploadFile(
    file: File,
    pFolder: String? = "user",
    cFolder: String? = null,
    progressChanged: ((progress: Float) -> Unit)? = null,
    failedCallback: ((error: Int?) -> Unit)? = null,
    successCallback: ((url: String) -> Unit)? = null
) = launchIOCatch {
    val currentFilePath = AmaTransferManager.getUploadKey(pFolder, file, cFolder)
    // The upload is started inside the init callback, once for each file.
    AmaTransferManager.init(MyApplication.getInstance()) {
        AmaTransferManager.uploadFile(
            currentFilePath, file, progressChanged,
            onCompleted = { path, key ->
                successCallback?.invoke(path)
                debugLog("uploadFile: onCompleted *** url =  " + path, "uploadFile")
            }, onError = {
                debugLog("uploadFile: onError 上传失败 *** code =  " + it, "uploadFile")
                failedCallback?.invoke(it)
            }
        )
    }
}


// 每个文件结束（成功或失败）都计数，最后一个结束时回调结果
fun CoroutineScope.uploadMultipleFile(
    list: List<File>,
    preStr: String? = "user",
    secondFileDir: String? = null,
    onError: ((errorList: MutableList<File>) -> Unit)? = null,
    onCompleted: ((List<String>) -> Unit)? = null
) = launchIOCatch {
    // Counts finished files, success or failure alike. The check against list.size runs
    // inside the callbacks; an empty list completes at once with no paths.
    var position = 0
    val dkl = mutableListOf<String>()
    val errorArray = arrayListOf<File>()
    if (list.isEmpty()) onCompleted?.invoke(dkl)
    list.forEachIndexed { index, file ->
        val currentFilePath = AmaTransferManager.getUploadKey(preStr, file, secondFileDir)
        AmaTransferManager.init(MyApplication.getInstance()) {
            AmaTransferManager.uploadFile(
                currentFilePath,
                file,
                {
                },
                onCompleted = { path, key ->
                    dkl.add(path)
                    debugLog("uploadFile: onCompleted *** url =  " + path + ",index:" + index,"AmaTransferManager @@@")
                    position++
                    if (position == list.size) {
                        // Reached when the file that finishes last succeeds; failed files go to
                        // onError, successful paths to onCompleted, in the order their callbacks ran.
                        if (errorArray.isNotEmpty()) onError?.invoke(errorArray)
                        if (dkl.isNotEmpty()) onCompleted?.invoke(dkl)
                    }
                }, onError = {
                    errorArray.add(file)
                    debugLog(
                        "uploadFile: onError = " + it + "  **** file absoluteFile =  " + file.absoluteFile+",index:" + index,
                        "AmaTransferManager @@@"
                    )
                    position++
                    if (position == list.size) {
                        // Reached when the file that finishes last fails; errorArray holds
                        // every failed file, dkl every successful path.
                        onError?.invoke(errorArray)
                        if (dkl.isNotEmpty()) onCompleted?.invoke(dkl)
                    }
                }
            )
        }
    }
}


/**
 * 上传临时文件
 * @param expireTime 默认一个小时
 */
fun CoroutineScope.uploadTempFile(
    file: File,
    expireTime: Long? = 60 * 60 * 1000,
    secondFileDir: String? = "header",
    onProgress: ((progress: Float) -> Unit)? = null,
    onError: ((error: Int?) -> Unit)? = null,
    onCompleted: ((url: String) -> Unit)? = null
) = launchIOCatch {
    // Temp uploads always use the "temp" key prefix.
    val currentFilePath =
        AmaTransferManager.getUploadKey("temp", file, secondFileDir)
    AmaTransferManager.init(MyApplication.getInstance()) {
        // expireTime defaults to 60 * 60 * 1000 = 3,600,000, one hour in milliseconds per the doc
        // comment.
        AmaTransferManager.uploadTempFile(
            currentFilePath, file, expireTime, onProgress,
            onCompleted = { path, key ->
                onCompleted?.invoke(path)
            }, onError = onError
        )
    }
}
