/*
 * Holds one shared S3 client, set up from a remote "aws_config" request, and uses it to upload
 * files and to build their public and thumbnail URLs. init must succeed before uploadFile or
 * uploadTempFile can work; until then both report -988. Each upload entry point points the client
 * at the upload endpoint and hands off to upload. upload checks size limits, starts the transfer
 * and, on completion, builds the URL with getFileUrl and the thumbnail with getThumbnailUrl. All
 * state lives in the object's mutable fields, so the values init stores apply to every later key
 * and URL.
 */
package com.net.common.manager

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.BucketLifecycleConfiguration
import com.amazonaws.services.s3.model.lifecycle.LifecycleFilter
import com.amazonaws.services.s3.model.lifecycle.LifecyclePrefixPredicate
import com.net.common.base.MBBaseViewModel
import com.xy.xframework.extensions.isNull
import com.net.common.ext.request
import com.net.common.network.Request
import com.xy.common.ext.debugLog
import e.f.a.o
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object AmaTransferManager {

    /**
     * Set in init and used as the context for TransferUtility and TransferService; reading it
     * before init throws because it is lateinit.
     */
    lateinit var mApplication: Application
    /**
     * Stays null until init's config request succeeds; being non-null is the "ready" check used by
     * init and both upload entry points.
     */
    internal var amazonS3: AmazonS3Client? = null
    internal var awsAccessKey: String? = ""
    internal var awsSecretKey: String? = ""
    /**
     * Base of every file URL; replaceLastExtra strips one trailing slash so
     * "$awsDownloadPoint/$key" does not get a double slash.
     */
    internal var awsDownloadPoint: String? = ""
    internal var awsUploadPoint: String? = ""
    internal var bucket: String? = ""
    /**
     * First path segment of non-temp keys; replaceLastExtra trims one leading and one trailing
     * slash.
     */
    internal var childFileDir: String? = ""
    private const val TAG = "AmaTransferManager @@@"

    /**
     * Runs the callback at once if the client exists; otherwise it is called only from the success
     * branch, so a failed request leaves amazonS3 null and never calls back.
     */
    fun init(application: Application, callback: (() -> Unit)? = null) {
        if (amazonS3 != null) {
            callback?.invoke()
            return
        }
        mApplication = application
        Request.getThirdServiceConfig("aws_config")
            .request(MBBaseViewModel(mApplication), success = { it ->
                it?.run {
                    // If aws_config is absent, the fields keep their earlier values; the defaults
                    // below apply only to individual missing entries.
                    aws_config?.run {
                        awsAccessKey = accessKey
                        awsSecretKey = secretKey
                        awsUploadPoint = appPoint ?: "https://ss.bscstorage.com"
                        awsDownloadPoint = endPoint ?: "https://media.example"
                        bucket = if (bucketName.isNull()) "aicamera" else bucketName
                        childFileDir = if (fileDir.isNull()) "aicamera_img_dev" else fileDir
                    }
                }
                replaceLastExtra()
                val credentials = BasicAWSCredentials(awsAccessKey, awsSecretKey)
                val configuration = ClientConfiguration()
                configuration.socketTimeout = 600000
                configuration.connectionTimeout = 15000
                configuration.maxErrorRetry = 3
                configuration.maxConnections = 15

                amazonS3 = AmazonS3Client(credentials, configuration)
                amazonS3?.setRegion(Region.getRegion(Regions.US_EAST_1))
                amazonS3?.setS3ClientOptions(
                    S3ClientOptions.builder()
                        .setPathStyleAccess(true)
                        .disableChunkedEncoding().build()
                )
                //开启上传服务
                mApplication.startService(Intent(mApplication, TransferService::class.java))
                callback?.invoke()
            })
    }

    fun uploadFile(
        key: String,
        file: File,
        onProgress: ((progress: Float) -> Unit)? = null,
        onCompleted: ((mediaUrl: String, minMediaUrl: String) -> Unit)?,
        onError: ((errorCode: Int) -> Unit)?
    ) {
        // -988 means "not initialized", distinct from the -1 used for size and transfer failures.
        if (amazonS3 == null) {
            debugLog("uploadFile : amazonS3未初始化", TAG)
            onError?.invoke(-988)
            return
        }
        // The shared client's endpoint is switched to the upload point on every call, since one
        // client instance is reused.
        amazonS3?.setEndpoint(awsUploadPoint)
        val transferUtility = TransferUtility.builder().context(mApplication).defaultBucket(
            bucket).s3Client(amazonS3).build()
        upload(transferUtility, key, file, onProgress, onCompleted, onError)
    }

    private fun upload(
        transferUtility: TransferUtility,
        key: String,
        file: File,
        onProgress: ((progress: Float) -> Unit)?,
        onCompleted: ((mediaUrl: String, minMediaUrl: String) -> Unit)?,
        onError: ((errorCode: Int) -> Unit)?
    ) {
        // Integer division truncates to whole megabytes: a 1.9 MB file counts as 1, so a file
        // under limit+1 MB passes.
        val fileSize = file.length() / 1024 / 1024

        // Anything BitmapFactory cannot decode as an image, videos and other files alike, is
        // checked against the video limit.
        if (isImageFile(file.absolutePath)) {
            // Limits come from global config in megabytes; 100000 is used when unset.
            val limitSize = DataStoreManager.globalConfig.app_file_max_size_img ?: 100000
            if (fileSize > limitSize) {
                o.i("上传图片不能超过${limitSize}M")
                onError?.invoke(-1)

                return
            }
        } else {
            val limitSize =
                DataStoreManager.globalConfig.app_file_max_size_video ?: 100000   //其他文件全部按照视频大小处理
            if (fileSize > limitSize) {
                o.i("上传文件不能超过${limitSize}M")
                onError?.invoke(-1)

                return
            }
        }

        Log.e("uploadFile", "key=$key")
        transferUtility.upload(key, file)
            .setTransferListener(object : TransferListener {
                override fun onError(id: Int, ex: Exception?) {
                    ex?.printStackTrace()
                    // Transfer exceptions are reduced to -1, the same code as a size rejection.
                    onError?.invoke(-1)
                }

                override fun onProgressChanged(id: Int, current: Long, total: Long) {
                    // Gives a fraction from 0 to 1; a zero total yields NaN or infinity from float
                    // division.
                    onProgress?.invoke(current.toFloat() / total)
                }

                override fun onStateChanged(id: Int, state: TransferState?) {
                    Log.e("uploadFile", "state=$state")
                    // Only COMPLETED produces onCompleted; other states are just logged.
                    if (state == TransferState.COMPLETED) {
                        val fileUrl = getFileUrl(file, key)
                        val thumbnailUrl = getThumbnailUrl(fileUrl)
                        Log.e("uploadFile", "COMPLETED")
                        Log.e("uploadFile", "fileUrl=$fileUrl\nthumbnailUrl=$thumbnailUrl")
                        onCompleted?.invoke(fileUrl, thumbnailUrl)
                    }
                }
            })
    }

    /**
     * filePre  不是temp时  childFileDir/secondFileDir/filePre_["yyyyMMdd"]/userUniqueId_[时间戳]_[fileName]
     * filePre  是temp时  secondFileDir/temp/temp_["yyyyMMdd"]/userUniqueId_[时间戳]_[fileName]
     */
    fun getUploadKey(filePre: String? = "user", file: File, secondFileDir: String? = "header"): String {
        // Commas are dropped from the name, so "a,b.jpg" becomes "ab.jpg" inside the key.
        val fileName = file.name.replace(",", "")
        debugLog("getUploadKey: fileName=$fileName\npath=${file.absoluteFile}", TAG)
        // For user id u1 at time T with "ab.jpg", this gives "u1_T_ab.jpg", so repeated uploads of
        // one file get distinct keys.
        val key = UserManager.userUniqueId + "_${System.currentTimeMillis()}_$fileName"
        val dateStr = SimpleDateFormat("yyyyMMdd").format(Date())
        // With the defaults "user" and "header", the result is
        // "childFileDir/header/user_yyyyMMdd/key"; temp keys skip childFileDir, as in
        // "header/temp/temp_yyyyMMdd/key".
        if (filePre == "temp") {
            return "${secondFileDir}/${filePre}/${filePre}_$dateStr/$key"
        } else {
            val key2 = "${secondFileDir}/${filePre}_$dateStr/$key"
            // Uses "lovevoice" as the directory when none was configured.
            return if (childFileDir.isNull()) "lovevoice/$key2" else "$childFileDir/$key2"
        }
    }

    /**
     * For images, appends width, height and shape so that getThumbnailUrl can later scale from the
     * URL alone.
     */
    internal fun getFileUrl(file: File, fileKey: String): String {
        var fileUrl = "$awsDownloadPoint/$fileKey"
        val path = file.absoluteFile.toString()
        debugLog("getFileUrl: fileUrl=$fileUrl\nfile.absoluteFile=$path", TAG)
        try {
            val destOpts = BitmapFactory.Options()
            destOpts.inJustDecodeBounds = true
            // inJustDecodeBounds reads only the header; outWidth stays -1 when the file is not a
            // decodable image, the same test isImageFile uses.
            BitmapFactory.decodeFile(path, destOpts)
            if (destOpts.outWidth != -1) {
                //是图片才拼接
                val exif = ExifInterface(path)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
                val w: Int
                val h: Int
                // For 90 or 270 degree rotation, width and height swap: a 4000x3000 image tagged
                // ROTATE_90 is reported as 3000x4000.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    w = destOpts.outHeight
                    h = destOpts.outWidth
                } else {
                    w = destOpts.outWidth
                    h = destOpts.outHeight
                }
                // Shape is 3 for ratios strictly between 0.9 and 1.1, 1 for ratios of 1.1 or more,
                // and 2 otherwise; 3000x4000 has ratio 0.75, so it gets shape 2.
                val shape = if (w * 1.0 / h > 0.9 && w * 1.0 / h < 1.1) 3 else {
                    if (w * 1.0 / h >= 1.1) 1 else 2
                }
                // Joins with "&" if the URL already has a query, otherwise with "?".
                fileUrl = "$fileUrl${if (fileUrl.contains("?")) "&" else "?"}width=$w&height=$h&shape=$shape"
            }
        } catch (e: Exception) {
            // Any decode or EXIF failure leaves the plain URL without dimensions.
            e.printStackTrace()
        }

        return fileUrl
    }

    /**
     * Uses the same header-only decode as getFileUrl; upload relies on it to choose between the
     * image and video size limits.
     */
    private fun isImageFile(filePath: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        return options.outWidth != -1
    }

    /**
     * 根据地址中的原图宽高，按给定宽度等比生成缩略图地址
     */
    fun getThumbnailUrl(fileUrl: String, width: Int = 160): String {
        try {
            awsDownloadPoint?.run {
                // Only URLs under the download point with a path after it are rewritten; all
                // others are returned unchanged.
                if (fileUrl.startsWith(this, ignoreCase = true) && fileUrl.length > this.length) {
                    val uri = Uri.parse(fileUrl)
                    val fileWidth = uri.getQueryParameter("width") ?: "0"
                    val fileHeight = uri.getQueryParameter("height") ?: "0"
                    // Needs both dimensions from getFileUrl's query; URLs without them default to
                    // "0" and fall through, while a non-numeric value throws and is caught below.
                    if ((fileWidth).toInt() > 0 && fileHeight.toInt() > 0 && width > 0) {
                        // Keeps the aspect ratio with integer math: 1080x1920 at width 160 gives
                        // 1920*160/1080 = 284.
                        val h = (fileHeight).toInt() * width / (fileWidth).toInt()
                        // The remaining path starts with "/" and still carries the query, so it
                        // follows the resize segment directly.
                        val path = fileUrl.substring(this.length)
                        // Builds, for example, "point/bucket/c_fit,h_284,w_160/key?width=...",
                        // leaving out the bucket segment when none is set.
                        return if (bucket.isNull()) "${awsDownloadPoint}/c_fit,h_$h,w_$width$path"
                        else "${awsDownloadPoint}/${bucket}/c_fit,h_$h,w_$width$path"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns the original URL for non-images, other hosts or parse errors.
        return fileUrl
    }

    /**
     * Removes at most one trailing slash from the download point and one slash from each end of
     * childFileDir, so "/a/b/" becomes "a/b".
     */
    private fun replaceLastExtra() {
        awsDownloadPoint?.run {
            if (endsWith("/")) {
                awsDownloadPoint = substring(0, lastIndex)
            }
        }
        childFileDir?.run {
            var endIndex = length
            var startIndex = 0
            if (endsWith("/")) {
                endIndex--
            }
            if (startsWith("/")) {
                startIndex += 1
            }
            // Reassigns only when something was actually trimmed.
            if (startIndex != 0 || endIndex != length) {
                childFileDir = substring(startIndex, endIndex)
            }
        }
    }

    /**
     * 上传临时文件
     * expireTime：过期时长(毫秒)，默认1小时
     * */
    fun uploadTempFile(
        key: String,
        file: File,
        expireTime: Long? = 1000L * 3600,
        onProgress: ((progress: Float) -> Unit)? = null,
        onCompleted: ((mediaUrl: String, minMediaUrl: String) -> Unit)?,
        onError: ((errorCode: Int) -> Unit)?
    ) {
        if (amazonS3 == null) {
            debugLog("uploadTempFile amazonS3未初始化", TAG)
            onError?.invoke(-988)
            return
        }
        amazonS3?.setEndpoint(awsUploadPoint)
        // Reads the bucket's current lifecycle configuration through the client now pointed at the
        // upload endpoint.
        val configuration = amazonS3?.getBucketLifecycleConfiguration(bucket)
        // This one-hour fallback of 3,600,000 ms is used only when null is passed explicitly.
        val currentToDay = 1000 * 3600
        // Shadows the parameter with an absolute expiry timestamp, now plus the duration.
        val expireTime = System.currentTimeMillis() + (expireTime ?: currentToDay.toLong())
        // Adds a rule expiring objects under the "temp/" prefix at that time; if the configuration
        // is null, nothing is added.
        configuration?.rules?.add(BucketLifecycleConfiguration.Rule()
            .withId("tempRule")
            .withFilter(LifecycleFilter(LifecyclePrefixPredicate("temp/")))
            .withExpirationDate(Date(expireTime))
            .withStatus(BucketLifecycleConfiguration.ENABLED))
        // From here, the upload follows the same path as uploadFile.
        val transferUtility = TransferUtility.builder().context(mApplication).defaultBucket(
            bucket).s3Client(amazonS3).build()
        upload(transferUtility, key, file, onProgress, onCompleted, onError)
    }
}
