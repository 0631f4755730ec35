/*
 * Backs the personal-center tab by holding LiveData for member info, function entries and a
 * banner, each filled by a `request` call that the screen observes. The avatar flow runs in three
 * steps. `getFilePath` turns a picked `LocalMedia` into a readable file path. `callCrop` opens a
 * square UCrop screen that writes into the cache dir. `uploadFile` compresses, uploads and then
 * saves the URL as `headerImage` through `saveUserInfo`. `uploadFile` shows a loading dialog, and
 * each of its failure branches or the final save dismisses it.
 */
package com.net.common.ui.mine

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.net.common.MyApplication
import com.net.common.bean.MemberInfoBean
import com.net.common.bean.UserCenterFuncBean
import com.net.common.ext.request
import com.net.common.manager.DataStoreManager
import com.net.common.manager.uploadFile as uploadAmaFile
import com.net.common.network.Request
import com.net.common.ui.main.tab.TabViewModel
import com.net.common.util.FileUtil
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.urlCacheFile
import com.cyvozo.ext.withContextIO
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.resourceColor
import com.yalantis.ucrop.UCrop
import e.f.a.o
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class MineViewModel(application: Application) : TabViewModel(application) {
    val mMemberInfoBean = MutableLiveData<MemberInfoBean>() //个人中心信息
    val mUserCenterFuncBean = MutableLiveData<List<UserCenterFuncBean>>() //个人中心功能数据
    /**
     * Set to null when the request fails, so observers must handle a null banner.
     */
    val bannerData: MutableLiveData<XThemeBannerModuleBean> =
        MutableLiveData()


    /**
     * 转化
     */
    private fun convertResourceToFile(context: Context, resourcePath: String): File? {
        if (resourcePath.startsWith("content://")) {
            val contentUri = Uri.parse(resourcePath)
            // 获取资源文件的输入流
            val inputStream: InputStream =
                context.contentResolver.openInputStream(contentUri) ?: return null

            val file = resourcePath.urlCacheFile()
            // Both streams are closed by `use` even if `copyTo` throws.
            inputStream.use { i -> FileOutputStream(file).use { i.copyTo(it) } }
            return file
        }
        return null
    }


    /**
     * 保存用户信息
     */
    fun saveUserInfo(map: Map<String, String>, callback: (() -> Unit)? = null) {
        // The callback runs only in the success branch.
        request(Request.saveUserInfo(map), success = {
            callback?.invoke()
        })
    }


    /**
     * 裁剪头像
     */
    fun callCrop(activity: AppCompatActivity, imageUrl: String) {
        val options = UCrop.Options()
        options.setCompressionQuality(100) //压缩质量


        //压缩后的图片最大尺寸，超出该尺寸会被压缩，但不影响裁剪结果
        options.setMaxBitmapSize(8000) //裁切界面展示的最大尺寸，再大也强制压缩到该值
        //设置是否为圆形
        options.setCircleDimmedLayer(true)
        // Crops to a 1:1 ratio, and the circular dimmed layer above only changes the overlay drawn
        // on screen.
        options.withAspectRatio(1f, 1f)
        //设置标题栏颜色
        options.setToolbarColor(com.zalrotia.xadv4.R.color.black.resourceColor())
        //设置已选的线和框颜色
        options.setActiveControlsWidgetColor(com.zalrotia.lovevoice.R.color.color_7E73F1.resourceColor())
        //设置标题文字
        options.setToolbarTitle("裁剪")
        //设置状态栏颜色
        options.setStatusBarColor(com.zalrotia.xadv4.R.color.black.resourceColor())
        //设置标题logo颜色
        options.setToolbarWidgetColor(com.zalrotia.xadv4.R.color.white.resourceColor())
        //设置左上角关闭图标
        options.setToolbarCancelDrawable(com.zalrotia.lovevoice.R.drawable.crop_close)
        //设置底部操作界面显示
        options.setHideBottomControls(false)
        //设置右上角裁切图标
        options.setToolbarCropDrawable(com.zalrotia.lovevoice.R.drawable.crop_gou)


        // 获取传入图片的路径
        val uri = Uri.fromFile(File(imageUrl))
        // A millisecond-timestamp name gives each crop a new cache file instead of overwriting the
        // last one.
        val imageUri = Uri.fromFile(File(activity.cacheDir, "${System.currentTimeMillis()}.jpg"))
        // UCrop is started from the activity, so the cropped result returns to that activity, not
        // to this ViewModel.
        UCrop.of(uri, imageUri).withOptions(options).start(activity)
    }

    /**
     * 获取图片文件路径
     */
    fun getFilePath(lm: LocalMedia, callback: (String) -> Unit) {
        // Tries `realPath` first and copies `lm.path` into the cache only when that file is
        // missing or unreadable.
        viewModelScope.launchMainCatch {
            //先获取路径,再确定是否要复制到沙盒
            var file: File? = File(lm.realPath)
            //根据路径判断是否存在图片文件
            if (file?.exists() != true || !file.canRead()) {
                file = withContextIO {
                    convertResourceToFile(
                        MyApplication.instance, lm.path
                    )
                }
                //文件不存在,直接返回
                if (file?.canRead() != true) {
                    // Calls `dismissLoading` on this early return, although this method never
                    // shows a loading dialog itself.
                    o.i("文件不存在")
                    dismissLoading()
                    return@launchMainCatch
                }
            }
            debugLog("获取到相册图片地址 ${file.path}", "uploadFile")
            callback(file.path)
        }
    }

    /** 获取个人信息 */
    fun getMyCenterMemberInfo() {
        // A null response is ignored, so the last member info stays in place, and `postValue` lets
        // the result arrive from any thread.
        request(Request.myCenterMemberInfo(), this, success = {
            it?.let { mMemberInfoBean.postValue(it) }
        })
    }


    /**
     * 获取个人中心功能显示数据
     */
    fun getUserCenterFunc() {
        request(Request.getUserCenterFunc(), success = {
            if (it != null) {
                // Assigns `value` directly, unlike `getMyCenterMemberInfo`, which posts.
                mUserCenterFuncBean.value = it
            }

        }
        )
    }

    /**
     * 请求表情信息
     */
    fun requestEmotion(pageCode: String) {
        // Reads the whole emotion cache, replaces the entry for `pageCode` with the JSON of the
        // result and assigns the map back, so a repeated `pageCode` overwrites the older entry.
        request(Request.emotionList(pageCode), success = {
            val c = DataStoreManager.emotionCache
            c.put(pageCode, it.toJsonString())
            DataStoreManager.emotionCache = c
        })
    }


    /**
     * 上传图片
     */
    fun uploadFile(path: String, callback: (url: String) -> Unit) {
        viewModelScope.launchMainCatch {
            showLoading(2, "图片上传中", false, false, null)
            // A null result from compression ends the upload before any network call is made.
            val file = FileUtil.imgSizeCheckAndCompress(path) ?: let {
                debugLog("图片压缩后文件是空的", "uploadFile")
                o.i("图片上传失败,请重试")
                dismissLoading()
                return@launchMainCatch
            }
            // The second lambda handles upload failure, and the trailing lambda receives the
            // uploaded URL.
            viewModelScope.uploadAmaFile(file, "user", "header", {
            }, {
                o.i("图片上传失败,请重试")
                debugLog("图片上传失败", "uploadFile")
                dismissLoading()
            }) { url ->
                saveUserInfo(mapOf("headerImage" to url, "startSetFlag" to "0")) {
                    // Loading is dismissed and the callback runs only after the URL has been saved
                    // to the profile.
                    dismissLoading()
                    callback(url)
                }
            }
        }
    }


    /**
     * Loads the module list for `myCenterPage` without a loading dialog, and a null response
     * leaves `bannerData` null through the safe call.
     */
    fun getBannerData_2() {
        request(
            Request.getModuleList("myCenterPage"),
            this,
            isShowLoading = false,
            error = {
                bannerData.value = null
            }) {

            bannerData.value =
                it?.bannerItem
        }
    }
}
