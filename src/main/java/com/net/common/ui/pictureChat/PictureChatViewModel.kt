/*
 * Drives a picture chat screen. After permission is granted, the user picks one image. The image
 * is resolved to a readable local path, copying a content URI into a cache file if needed, and
 * then opened in UCrop. Separately, a given path is size-checked and compressed, uploaded, and the
 * result is broadcast as an "pic_chat_upload" event carrying status 0 or 1. The two AI reply
 * requests share one error routing: transport errors reach only failMessage, codes 41001 and 41003
 * reach failMessage and then a null callback, and success reaches the callback.
 */
package com.net.common.ui.pictureChat

import android.app.Application
import android.content.Context
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.zalrotia.lovevoice.R
import com.net.common.MyApplication
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.PictureChatAiReplyBean
import com.net.common.ext.request
import com.net.common.manager.PermissionManager
import com.net.common.manager.uploadFile
import com.net.common.network.Request
import com.net.common.ui.dialog.AlbumSingleSelectDialog
import com.net.common.util.FileUtil
import com.net.common.util.postEvent
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.urlCacheFile
import com.cyvozo.ext.withContextIO
import com.xy.xframework.extensions.resourceColor
import com.yalantis.ucrop.UCrop
import e.f.a.o
import java.io.File
import java.io.FileOutputStream

class PictureChatViewModel(application: Application) : MBBaseViewModel(application) {
    companion object{
        const val FROM_EXAMPLE="picture_example"
        const val FROM_RESULT="picture_result"
    }

    /**
     * Prefers lm.realPath when that file exists and is readable. Otherwise it copies lm.path
     * through the content resolver. The callback runs on the main coroutine with a readable path,
     * or is never invoked, in which case loading is dismissed instead.
     */
    private fun getFilePath(lm: LocalMedia, callback: (String) -> Unit) {
        viewModelScope.launchMainCatch {
            val localMediaFile = File(lm.realPath)
            if (localMediaFile.exists() && localMediaFile.canRead()) {
                callback(localMediaFile.path)
                return@launchMainCatch
            }
            // The stream copy runs on the IO context so a large image does not block the main
            // thread.
            val tmpFile = withContextIO {
                convertResourceToFile(MyApplication.instance, lm.path)
            }
            if (tmpFile?.canRead() == true) {
                callback(tmpFile.path)
            } else {
                o.i("文件不存在")
                dismissLoading()
            }
        }
    }

    private fun convertResourceToFile(context: Context, resourcePath: String): File? {
        if (!resourcePath.startsWith("content://")) return null
        val resourceUri = resourcePath.toUri()
        val inputStream = context.contentResolver.openInputStream(resourceUri) ?: return null
        return inputStream.use {
            val file = resourcePath.urlCacheFile()
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            file
        }
    }

    /**
     * Opens UCrop with free-style cropping at quality 100 and a maximum bitmap size of 8000. The
     * crop result comes back to the activity through UCrop's activity result.
     */
    private fun imageCrop(activity: FragmentActivity, imageUrl: String) {
        val op = UCrop.Options()
        op.setFreeStyleCropEnabled(true)
        op.setCompressionQuality(100)
        op.setMaxBitmapSize(8000)
        op.setCircleDimmedLayer(false)

        //标题栏颜色
        op.setToolbarColor(com.zalrotia.xadv4.R.color.black.resourceColor())
        // 设置剪切控件的颜色
        op.setActiveControlsWidgetColor(R.color.color_7E73F1.resourceColor())
        op.setToolbarTitle("裁剪")

        // 设置状态栏颜色
        op.setStatusBarColor(com.zalrotia.xadv4.R.color.black.resourceColor())

        // 设置标题字色值
        op.setToolbarWidgetColor(com.zalrotia.xadv4.R.color.white.resourceColor())
        op.setToolbarCancelDrawable(R.drawable.crop_close)
        op.setHideBottomControls(false)
        op.setToolbarCropDrawable(R.drawable.crop_gou)
        // 配置参数
        val uCrop = UCrop.of(
            File(imageUrl).toUri(),
            File(activity.cacheDir, "${System.currentTimeMillis()}.jpg").toUri()
        )
        uCrop.withOptions(op)
        uCrop.start(activity)
    }

    /**
     * Loading is not shown here, so the caller manages its own indicator. A business error with
     * any code other than 41001 or 41003 invokes neither failMessage nor callback.
     */
    fun explainAiPicReply(
        imageUrl: String?,
        chatSceneCode: String,
        failMessage:(String,String)->Unit,
        callback: (PictureChatAiReplyBean?) -> Unit
    ) {
        Request.explainAiPicReply(imageUrl, chatSceneCode).request(this, showLoading = false,
            doResponseError = { err ->
                failMessage(err.code.toString(),err.msg)
            },
            doBusinessError = { response ->
                if (response.code == 41001 || response.code == 41003) {
                    failMessage(response.code.toString(),response.message)
                    callback(null)
                }
            }
        ) { response ->
            callback(response)
        }
    }

    /**
     * Uses the same error routing as explainAiPicReply, against the search request.
     */
    fun searchAiPicReply(
        imageUrl: String?,
        chatSceneCode: String,
        failMessage: (String, String) -> Unit,
        callback: (PictureChatAiReplyBean?) -> Unit
    ) {
        Request.searchAiPicReply(imageUrl, chatSceneCode).request(this, showLoading = false,
            doResponseError = { err ->
                failMessage(err.code.toString(), err.msg)
            },
            doBusinessError = { response ->
                if (response.code == 41001 || response.code == 41003) {
                    failMessage(response.code.toString(), response.message)
                    callback(null)
                }
            }
        ) { response ->
            callback(response)
        }
    }

    fun selectPicture(
        activity: FragmentActivity
    ) {
        // Proceeds only when granted is exactly true, since the value is a nullable Boolean.
        PermissionManager.requirePermission(activity, "上传图片") { granted ->
            if (granted == true) {
                AlbumSingleSelectDialog().setSelectedCallback { isImage, media, dismiss ->
                    if (isImage) {
                        // The dialog is dismissed only after the path resolves, so it stays open
                        // during the copy and remains open if resolution fails.
                        getFilePath(media!!) { path ->
                            dismiss()
                            imageCrop(activity, path)
                        }
                    } else {
                        dismiss()
                    }
                }.show(activity)
            }
        }
    }

    /**
     * A null result from the size check and compression takes the failure path without uploading.
     * The file goes to folder "user" with subfolder "chat". On success, the base dismissLoading
     * runs, then callback receives the URL, then the status 1 event is posted.
     */
    fun uploadFile(
        path: String,
        dismissUpLoading: () -> Unit,
        callback: (String) -> Unit
    ) {
        viewModelScope.launchMainCatch {
            val ccfp = FileUtil.imgSizeCheckAndCompress(path)
            if (ccfp == null) {
                o.i("图片上传失败,请重试")
                dismissUpLoading()
                return@launchMainCatch
            }
            viewModelScope.uploadFile(
                ccfp,
                pFolder = "user", cFolder = "chat",
                progressChanged = {
                },
                failedCallback = {
                    o.i("图片上传失败,请重试")
                    AMSecondLevel().apply { status = 0 }.postEvent("pic_chat_upload")
                    dismissUpLoading()
                }, successCallback = { url ->
                    dismissLoading()
                    callback(url)
                    AMSecondLevel().apply { status = 1 }.postEvent("pic_chat_upload")
                }
            )
        }
    }
}
