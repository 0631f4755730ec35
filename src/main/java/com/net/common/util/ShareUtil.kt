/*
 * Sends a picture, text, video or web link to one chosen SHARE_MEDIA platform through the share
 * SDK's ShareAction, so a screen can share with a single call. Each method builds the media object
 * and gives it a thumbnail. It then sets the optional ShareListener as the callback and calls
 * share(). An exception thrown while the share is being built is caught and printed, not passed to
 * the caller. The path-based sharePic hands a local image file to the Bitmap overload. shareVideo
 * and the Bitmap sharePic do their work inside the activity's lifecycleScope, so their share runs
 * in a coroutine, not on the direct call path.
 */
package com.net.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.zalrotia.lovevoice.R
import com.xy.xframework.extensions.isNull
import com.net.common.share.ShareListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享相关
 */
object ShareUtil {
    /**
     * Chooses by the form of the path. A string starting with "http" is shared as a remote image,
     * with the launcher icon as thumbnail and scale compression to PNG. Any other path is decoded
     * and passed to the Bitmap overload, but only when BitmapUtil accepts it as an image file. For
     * a non-image path, or a file that fails to decode, nothing is shared and the listener is
     * never handed to the SDK.
     */
    fun sharePic(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        path: String?,
        shareListener: ShareListener? = null
    ) {
        try {
            // For a null path the safe call gives null, and the comparison with true turns that
            // into false, so a null path falls to the file branch instead of throwing.
            if (path?.startsWith("http") == true) {
                val image = UMImage(activity, path)
                image.setThumb(UMImage(activity, R.mipmap.ic_launcher))
                image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
                image.compressFormat = Bitmap.CompressFormat.PNG
                ShareAction(activity).setPlatform(shareType).withMedia(image)
                    .setCallback(shareListener).share()
            } else if (BitmapUtil.isImageFile(path)) {
                // decodeFile returns null for a file it cannot read, and the safe call then skips
                // the share completely.
                BitmapFactory.decodeFile(path)?.apply {
                    sharePic(activity, shareType, this, shareListener)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The description goes straight to withText without any check, so a null value reaches the SDK
     * unchanged.
     */
    fun shareText(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        description: String?,
        shareListener: ShareListener? = null
    ) {
        try {
            ShareAction(activity).withText(description).setPlatform(shareType)
                .setCallback(shareListener).share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the video object at once, then picks a thumbnail inside the coroutine. When isNull()
     * reports thumbUrl as missing, the launcher icon is decoded. Otherwise BitmapUtil compresses
     * the image at thumbUrl, with 18 as its argument.
     */
    fun shareVideo(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        videoUrl: String?,
        videoTitle: String? = null,
        videoDesc: String? = null,
        thumbUrl: String? = null,
        shareListener: ShareListener? = null
    ) {
        try {
            val video = UMVideo(videoUrl)
            video.title = videoTitle
            video.description = videoDesc
            // The work is tied to the activity's lifecycleScope, so it is cancelled if that
            // lifecycle is destroyed before the share starts.
            activity.lifecycleScope.launch {
                val thumb = if (thumbUrl.isNull())
                    BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
                else
                    BitmapUtil.compressImage(thumbUrl, 18)
                withContext(Dispatchers.Main) {
                    // A null result from compressImage falls back to the launcher icon, so the
                    // video always carries a thumbnail.
                    if (thumb != null)
                        video.setThumb(UMImage(activity, thumb))
                    else
                        video.setThumb(UMImage(activity, R.mipmap.ic_launcher))
                    ShareAction(activity).setPlatform(shareType).withMedia(video)
                        .setCallback(shareListener).share()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares a link card. A null description becomes an empty string. A missing thumbUrl is
     * replaced by the launcher icon; otherwise UMImage is built from the URL string itself.
     */
    fun shareWeb(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        webUrl: String? = null,
        title: String? = null,
        description: String? = null,
        thumbUrl: String? = null,
        shareListener: ShareListener? = null
    ) {
        try {
            val shareAction = ShareAction(activity).setPlatform(shareType)
            val web = UMWeb(webUrl)
            web.title = title
            web.description = description ?: ""
            if (thumbUrl.isNull())
                web.setThumb(UMImage(activity, R.mipmap.ic_launcher))
            else
                web.setThumb(UMImage(activity, thumbUrl))
            shareAction.withMedia(web).setCallback(shareListener).share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same bitmap both as the image and as its own thumbnail. The share is launched in
     * lifecycleScope, so it does not run once the activity's lifecycle is destroyed.
     */
    fun sharePic(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        bitmap: Bitmap,
        shareListener: ShareListener? = null
    ) {
        try {
            activity.lifecycleScope.launch {
                val image = UMImage(activity, bitmap)
                image.setThumb(UMImage(activity, bitmap))
                ShareAction(activity).setPlatform(shareType).withMedia(image)
                    .setCallback(shareListener).share()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
