/*
 * Shows a full-height dialog for picking one image from the device's albums or taking a new photo
 * with the system camera. When it starts, the loader fetches the folder list. If the config's
 * page-strategy and preload-first flags are set, the first page of the all-media bucket is fetched
 * too, and more pages load as the preload recycler nears its end. mPage, the recycler's load-more
 * flag and selectorConfig.currentLocalMediaFolder are shared state that every load path reads and
 * updates. A tapped item, a captured photo or a tap on touchAreaView goes to callback, together
 * with a release function that dismisses the dialog.
 */
package com.net.common.ui.dialog

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.interfaces.OnRecyclerViewPreloadMoreListener
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.service.ForegroundService
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.BitmapUtils
import com.luck.picture.lib.utils.MediaStoreUtils
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.widget.RecyclerPreloadView
import com.zalrotia.lovevoice.R
import com.net.common.databinding.DialogAlbumSingleSelectBinding
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.ext.getConstraintLayoutLayoutParams
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import extension.permission.request.PermissionRequester
import java.io.File
import java.lang.ref.WeakReference

class AlbumSingleSelectDialog : XThemeBaseDialogFragment<DialogAlbumSingleSelectBinding, XThemeBaseViewModel>(),
    OnRecyclerViewPreloadMoreListener {

    /**
     * Receives createAble (true only when a media item was chosen), the item or null, and a
     * release function. The dialog stays open until release is called, which dismisses it and
     * clears this callback.
     */
    var callback: ((createAble: Boolean, localMedia: LocalMedia?, release: () -> Unit) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_album_single_select

    override fun getGravity(): Int = 80

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun hideBackgroundShadow(): Boolean {
        return true
    }


    /**
     * Shared by the loader and all load paths; it also holds the current folder, the camera output
     * path and the paging settings. initListener sets chooseMode to images before the loader is
     * built from this config.
     */
    private val selectorConfig: SelectorConfig by lazy {
        SelectorConfig().apply {
            defaultAlbumName = "全部"
        }
    }

    private val appContext: Context
        get() = requireContext()

    /**
     * 1-based page number of the folder now shown. It is reset to 1 for a newly queried folder and
     * raised before each follow-up query, so after two extra loads it is 3.
     */
    var mPage = 1
    private val mRecycler: RecyclerPreloadView
        get() = binding.recyclerView
    private val mAdapter: AlbumListAdapter
        get() = mAlbumListAdapter
    private lateinit var mAlbumListAdapter: AlbumListAdapter
    private lateinit var mAlbumFolderListAdapter: AlbumFolderListAdapter

    private lateinit var mLoader: LocalMediaPageLoader

    /**
     * The folder callback uses mAlbumFolderListAdapter, so initView must have created it before
     * the loader reports folders, or the lateinit access throws.
     */
    override fun initListener() {
        super.initListener()
        mRecycler.setOnRecyclerViewPreloadListener(this)
        selectorConfig.chooseMode = SelectMimeType.ofImage()
        mLoader = LocalMediaPageLoader(requireContext(), selectorConfig)
        // preloadPageFirstData runs when the folders arrive, and its result tells
        // handleAllAlbumData whether the placeholder all-media folder was just made current.
        mLoader.loadAllAlbum { folders ->
            handleAllAlbumData(preloadPageFirstData(), folders)
        }

        // Tapping the folder header toggles the folder list between VISIBLE and GONE.
        binding.folderAreaView.setSingleClick {
            if (binding.rcvFolders.visibility == View.VISIBLE) {
                binding.rcvFolders.visibility = View.GONE
            } else {
                binding.rcvFolders.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Picks the folder shown in the title and fills the folder list. After a preload, the first
     * returned folder replaces the placeholder; otherwise an already chosen folder is kept, and
     * the first folder is used only when none is set.
     */
    private fun handleAllAlbumData(isPreload: Boolean, result: MutableList<LocalMediaFolder>) {
        if (ActivityCompatHelper.isDestroy(activity)) {
            return
        }
        if (result.isNotEmpty()) {
            val currentLocalMediaFolder: LocalMediaFolder
            if (isPreload) {
                currentLocalMediaFolder = result[0]
                selectorConfig.currentLocalMediaFolder = currentLocalMediaFolder
            } else {
                if (selectorConfig.currentLocalMediaFolder != null) {
                    currentLocalMediaFolder = selectorConfig.currentLocalMediaFolder
                } else {
                    currentLocalMediaFolder = result[0]
                    selectorConfig.currentLocalMediaFolder = currentLocalMediaFolder
                }
            }

            binding.titleText.text = currentLocalMediaFolder.folderName

            // Folders whose names start with a dot are left out of the list, yet index 0 may still
            // have become the title folder above.
            val list: MutableList<LocalMediaFolder> = ArrayList()
            for (i in result.indices) {
                val folderName = result[i].folderName
                if (!folderName.startsWith(".")) {
                    list.add(result[i])
                }
            }
            mAlbumFolderListAdapter.setList(list)

            // Paging is switched on only when folders exist; an empty folder list leaves the flag
            // unchanged.
            mRecycler.isEnabledLoadMore = true
        } else {
            showDataNull()
        }
    }


    override fun initView() {
        super.initView()
        // A tap here reports no selection: the callback gets createAble false and a null item.
        binding.touchAreaView.setSingleClick {
            onHasResult(null)
        }
        binding.cCameraView.setSingleClick {
            val permission = Manifest.permission.CAMERA
            val permissionsList = mutableListOf<String>()
            permissionsList.add(permission)
            // Marks when the request starts, so the time until the result comes back can be
            // measured.
            val showPermissionsRequestBeginTime = System.currentTimeMillis()
            PermissionRequester.init(requireActivity())
                .permissions(permissionsList)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        startCameraImageCapture()
                    } else {
                        val showPermissionsRequestEndTime = System.currentTimeMillis()
                        // A denial that arrives within 200 ms of the request opens settings
                        // through PermissionManager; a slower denial does not.
                        val isShowPermissions = showPermissionsRequestEndTime - showPermissionsRequestBeginTime < 200L

                        //引导用户跳系统设置开启权限
                        if (isShowPermissions) {
                            PermissionManager.openSetting(requireActivity())
                        }

                        //记录每个被拒绝权限的拒绝次数（最多记为2）
                        val arrayMap = DataStoreManager.permissionDenyList
                        // Per-permission deny counter that stops at 2: no entry becomes 1, 1
                        // becomes 2, 2 stays 2, and any other stored value resets to 1. Three
                        // denials in a row give 1, 2, 2. The map is then written back whole.
                        for (permission in deniedList) {
                            if (arrayMap[permission] == null) {
                                arrayMap[permission] = 1
                            } else {
                                if (arrayMap[permission] == 1) {
                                    arrayMap[permission] = 2
                                } else if (arrayMap[permission] == 2) {

                                } else {
                                    arrayMap[permission] = 1
                                }
                            }
                        }
                        DataStoreManager.permissionDenyList = arrayMap
                    }
                }
        }

        binding.mainRoot.getConstraintLayoutLayoutParams().let {
            // Leaves room above the content for the status bar plus 51 dp.
            it?.topMargin = StatusBarUtil.getStatusBarHeight(requireContext()) + 51.dpToPx()
        }
        mAlbumListAdapter = AlbumListAdapter()
        mAlbumListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            onHasResult(item as? LocalMedia)
        }
        binding.recyclerView.adapter = mAlbumListAdapter
        // If the weak reference still holds a non-empty all-media list from an earlier dialog, it
        // is shown before any query returns. handleSwitchAlbum is told that more pages exist.
        weakCashData.get()?.let {
            if (it.isNotEmpty()) {
                handleSwitchAlbum(it, true)
            }
        }

        mAlbumFolderListAdapter = AlbumFolderListAdapter()

        // A 20 dp blank footer adds space after the last folder.
        val view = View(requireContext())
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            20.dpToPx()
        )
        view.layoutParams = params
        mAlbumFolderListAdapter.setFooterView(view)
        mAlbumFolderListAdapter.setOnItemClickListener { adapter, view, position ->
            onFolderSelected(position)
        }
        binding.rcvFolders.adapter = mAlbumFolderListAdapter
    }

    /**
     * Before switching, the outgoing folder keeps a copy of the shown items, mPage and the
     * load-more flag. The target folder is restored from its own copy only if it has items and no
     * more pages; otherwise it is queried again from page 1. Tapping the current folder only hides
     * the list.
     */
    private fun onFolderSelected(position: Int) {
        val folder: LocalMediaFolder =
            mAlbumFolderListAdapter.data[position] as LocalMediaFolder
        binding.titleText.text = folder.folderName

        val lastFolder = selectorConfig.currentLocalMediaFolder
        if (lastFolder.bucketId != folder.bucketId) {
            lastFolder.data = ArrayList(mAdapter.data)
            lastFolder.currentDataPage = mPage
            lastFolder.isHasMore = mRecycler.isEnabledLoadMore
            if (folder.data.size > 0 && !folder.isHasMore) {
                mAdapter.setList(folder.data)
                mPage = folder.currentDataPage
                mRecycler.isEnabledLoadMore = folder.isHasMore
                mRecycler.smoothScrollToPosition(0)
            } else {
                mPage = 1
                mLoader.loadPageMediaData(
                    folder.bucketId,
                    mPage,
                    selectorConfig.pageSize,
                    object : OnQueryDataResultListener<LocalMedia>() {
                        override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                            // Only the all-media bucket (id -1) is stored in the shared weak
                            // cache.
                            if (folder.bucketId == -1L) {
                                weakCashData = WeakReference(result)
                            }
                            handleSwitchAlbum(result, isHasMore)
                        }

                    }
                )
            }
            // Set as soon as the query starts, before its result arrives, so loadMoreMediaData
            // already targets the new bucket.
            selectorConfig.currentLocalMediaFolder = folder
        }

        // Fades the folder list out over 500 ms, then hides it and restores full opacity so the
        // next toggle shows it opaque.
        binding.rcvFolders.animate()
            .alpha(0f)
            .setDuration(500L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.rcvFolders.visibility = View.GONE
                    binding.rcvFolders.alpha = 1f
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
    }

    /**
     * Passing null makes createAble false. release dismisses on the activity's UI thread, skipped
     * when no activity is attached, and drops the callback, so later taps and camera results reach
     * no one.
     */
    private fun onHasResult(localMedia: LocalMedia?) {
        callback?.invoke(localMedia != null, localMedia) {
            activity?.runOnUiThread {
                dismissAllowingStateLoss()
            }
            callback = null
        }
    }

    /**
     * Runs only when page strategy and preload-first are enabled in the config. It builds a
     * placeholder folder with bucket id -1, named by defaultAlbumName, makes it current and
     * queries its first page. Returns whether that query was started.
     */
    private fun preloadPageFirstData(): Boolean {
        if (selectorConfig.isPageStrategy && selectorConfig.isPreloadFirst) {
            val localMediaFolder = LocalMediaFolder()
            localMediaFolder.bucketId = -1L
            binding.titleText.text = selectorConfig.defaultAlbumName
            localMediaFolder.folderName = selectorConfig.defaultAlbumName
            selectorConfig.currentLocalMediaFolder = localMediaFolder
            mPage = 1
            mLoader.loadPageMediaData(
                localMediaFolder.bucketId,
                mPage,
                mPage * (selectorConfig.pageSize),
                object : OnQueryDataResultListener<LocalMedia>() {
                    override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                        handleFirstPageMedia(result.filterNotNull(), isHasMore)
                    }
                }
            )
            return true
        }
        return false
    }

    /**
     * Results are dropped once the activity is destroyed or the view is gone.
     */
    private fun handleFirstPageMedia(result: List<LocalMedia>, isHasMore: Boolean) {
        if (ActivityCompatHelper.isDestroy(activity) || view == null) {
            return
        }
        binding.recyclerView.isEnabledLoadMore = isHasMore
        // True when more pages remain but this page came back empty; then the next page is fetched
        // instead of showing an empty list.
        val isHasData = binding.recyclerView.isEnabledLoadMore && result.size == 0
        if (isHasData) {
            onRecyclerViewPreloadMore()
        } else {
            // Otherwise the list is replaced after a 50 ms post.
            requireView().postDelayed({
                setAdapterDataComplete(result)
            }, 50L)
        }
    }


    /**
     * Called by the recycler as scrolling nears the end, and by this class to retry after an empty
     * page. The load runs 350 ms later.
     */
    override fun onRecyclerViewPreloadMore() {
        requireView().postDelayed({
            loadMoreMediaData()
        }, 350L)
    }

    /**
     * 加载更多跟多的媒体数据
     */
    fun loadMoreMediaData() {
        // Skipped while paging is off. The page number is raised before the query, so page 2
        // follows the first page; with no current folder, bucket 0 is queried.
        if (binding.recyclerView.isEnabledLoadMore) {
            mPage++
            val bucketId = selectorConfig.currentLocalMediaFolder?.bucketId ?: 0L
            mLoader.loadPageMediaData(
                bucketId,
                mPage,
                selectorConfig.pageSize,
                object : OnQueryDataResultListener<LocalMedia>() {
                    override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                        handleMoreMediaData(result.filterNotNull(), isHasMore)
                    }
                }
            )
        }
    }

    /**
     * 处理更多的媒体数据
     */
    private fun handleMoreMediaData(result: List<LocalMedia>, isHasMore: Boolean) {
        if (ActivityCompatHelper.isDestroy(activity) || view == null) {
            return
        }
        // The loader's has-more flag replaces the recycler's flag before anything is appended.
        mRecycler.isEnabledLoadMore = isHasMore
        if (mRecycler.isEnabledLoadMore) {
            // A non-empty page is appended after the existing items; an empty page schedules
            // another delayed fetch.
            val isHasData = result.isNotEmpty()
            if (isHasData) {
                val currentSize = mAdapter.data.size
                mAdapter.addData(result)
                mAdapter.notifyItemRangeChanged(currentSize, mAdapter.itemCount)
                hideDataNull()
            } else {
                onRecyclerViewPreloadMore()
            }

            // With fewer than 10 new items, the recycler's scroll handler is run again at the
            // current offsets, so its preload check can run without a user scroll.
            if (result.size < 10) {
                mRecycler.onScrolled(mRecycler.scrollX, mRecycler.scrollY)
            }
        }
    }

    /**
     * Replaces the whole list and clears the config's dataSource and albumDataSource. The
     * empty-state hooks are then chosen from the final list.
     */
    private fun setAdapterDataComplete(result: List<LocalMedia>) {
        mAdapter.setList(result)
        selectorConfig.dataSource.clear()
        selectorConfig.albumDataSource.clear()
        if (mAdapter.data.isNullOrEmpty()) {
            showDataNull()
        } else {
            hideDataNull()
        }
    }

    /**
     * 切换专辑
     */
    private fun handleSwitchAlbum(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
        if (ActivityCompatHelper.isDestroy(activity) || view == null) {
            return
        }
        // Used both for folder switches and for the cached list in initView; the has-more flag
        // passed in decides paging for the shown folder.
        mRecycler.isEnabledLoadMore = isHasMore
        // An empty result clears the previous folder's items at once. Every result, empty or not,
        // is set again 50 ms later through setAdapterDataComplete.
        val isHasData = result.size == 0
        if (isHasData) {
            mAdapter.setList(result.filterNotNull())
        }
        requireView().postDelayed(
            {
                setAdapterDataComplete(result.filterNotNull())
            },
            50L
        )
        // Runs the scroll handler at zero offsets and scrolls back to the top, so the new folder
        // starts from its first item.
        mRecycler.onScrolled(0, 0)
        mRecycler.smoothScrollToPosition(0)
    }

    /**
     * The foreground service started with the camera is stopped for every result, including
     * cancels and other request codes. Only an OK result for request 909 from
     * startCameraImageCapture is processed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ForegroundService.stopService(requireContext()) //停止前台服务
        if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<LocalMedia?>() {
                override fun doInBackground(): LocalMedia? {
                    // A path read from the returned intent overrides the stored camera path; if
                    // neither exists, no media is built.
                    val outputPath = getOutputPath(data)
                    if (!TextUtils.isEmpty(outputPath)) {
                        selectorConfig.cameraPath = outputPath
                    }
                    if (TextUtils.isEmpty(selectorConfig.cameraPath)) {
                        return null
                    }
                    val media = buildLocalMedia(selectorConfig.cameraPath)
                    media.setCameraSource(true)
                    return media
                }

                // cameraPath is cleared whether or not media was built, so the next capture starts
                // without a stale path. The media is scanned before it is handed to the callback.
                override fun onSuccess(result: LocalMedia?) {
                    PictureThreadUtils.cancel(this)
                    result?.let {
                        onScannerScanFile(it)
                        onHasResult(it)
                    }
                    selectorConfig.cameraPath = ""
                }
            })
        }
    }

    /**
     * From Android Q on, only video content URIs are scanned, by their real path. Below Q, the
     * file path is scanned, and for images the newest image id in the same directory is removed
     * from the media store unless -1 is returned.
     */
    private fun onScannerScanFile(media: LocalMedia) {
        if (ActivityCompatHelper.isDestroy(activity)) {
            return
        }
        if (SdkVersionUtils.isQ()) {
            if (PictureMimeType.isHasVideo(media.mimeType) && PictureMimeType.isContent(media.path)) {
                PictureMediaScannerConnection(activity, media.realPath)
            }
        } else {
            val realPath =
                if (PictureMimeType.isContent(media.path)) media.realPath else media.path
            PictureMediaScannerConnection(activity, realPath)

            // 移除同目录下最新的一条图片记录
            if (PictureMimeType.isHasImage(media.mimeType)) {
                val lastImageId = MediaUtils.getDCIMLastImageId(appContext, File(realPath).parent)
                if (lastImageId != -1) {
                    MediaUtils.removeMedia(appContext, lastImageId)
                }
            }
        }
    }

    /**
     * 处理拍照后的uri
     */
    fun getOutputPath(data: Intent?): String? {
        if (data == null) {
            return null
        }
        var originUri = data.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val cameraPath = selectorConfig.cameraPath
        // Stays true when no camera path is stored.
        var isLocalFile = true
        if (!TextUtils.isEmpty(cameraPath)) {
            isLocalFile = PictureMimeType.isContent(cameraPath) || File(cameraPath).exists()
        }
        if (selectorConfig.chooseMode == SelectMimeType.ofAudio() || !isLocalFile) {
            if (originUri == null) {
                originUri = data.data
            }
        }
        if (originUri == null) {
            return null
        }
        return if (PictureMimeType.isContent(originUri.toString())) {
            originUri.toString()
        } else {
            originUri.path
        }
    }

    /**
     * sandboxPath is the plain path on Q and later only for non-content paths, and null otherwise.
     * Rotation is applied to the file only for images, and only when isCameraRotateImage is set.
     */
    private fun buildLocalMedia(absolutePath: String): LocalMedia {
        val media = LocalMedia.generateLocalMedia(requireContext(), absolutePath)
        media.chooseModel = selectorConfig.chooseMode
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(absolutePath)) {
            media.sandboxPath = absolutePath
        } else {
            media.sandboxPath = null
        }
        // 校正拍摄图片的旋转角度
        if (selectorConfig.isCameraRotateImage && PictureMimeType.isHasImage(media.mimeType)) {
            BitmapUtils.rotateImage(requireContext(), absolutePath)
        }
        return media
    }

    /**
     * 启动系统相机
     */
    fun startCameraImageCapture() {
        // The foreground service is started before the camera and stopped in onActivityResult. If
        // no output URI can be created, the camera is not launched. Request code 909 must match
        // the check in onActivityResult.
        if (ActivityCompatHelper.isDestroy(activity)) {
            return
        }
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        ForegroundService.startForegroundService(requireContext(), selectorConfig.isCameraForegroundService) //开启前台服务
        val imageUri = MediaStoreUtils.createCameraOutImageUri(
            requireContext(),
            selectorConfig
        )
        imageUri?.let {
            if (selectorConfig.isCameraAroundState) {
                // Added only when isCameraAroundState is set in the config.
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
            startActivityForResult(takePictureIntent, 909)
        }
    }

    companion object {
        /**
         * Shared by every dialog instance. It holds the all-media list from the last switch to
         * bucket -1 in onFolderSelected, and garbage collection may clear it at any time, so get()
         * can return null.
         */
        var weakCashData: WeakReference<ArrayList<LocalMedia>> = WeakReference(null)
    }


    private fun showDataNull() {
    }

    private fun hideDataNull() {
    }

    /**
     * Stores the callback and returns this dialog, so the call can be chained.
     */
    fun setSelectedCallback(callback: (createAble: Boolean, localMedia: LocalMedia?, release: () -> Unit) -> Unit): AlbumSingleSelectDialog {
        this.callback = callback
        return this
    }

}
