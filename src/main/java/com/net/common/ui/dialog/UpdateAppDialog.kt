/*
 * Shows an app-update prompt built from an AppUpdateBean stored in the fragment arguments and from
 * the shared UpdateAppUtils.updateInfo config, and runs the download from its buttons. Tapping
 * update first requests permission through PermissionManager. It then starts UpdateAppService and
 * either downloads in-app, after an optional Wi-Fi notice, or passes the URL to the WebView path.
 * realDownload registers error, re-download and progress callbacks on DownloadAppUtils that
 * rewrite the button text and progress bar. goHomeFlag marks an active download, so the next tap
 * moves the task to the background. show() also raises a per-id display counter kept in
 * DataStoreManager.
 */
package com.net.common.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zalrotia.lovevoice.R
import com.net.common.MyApplication
import com.net.common.base.MBBaseDialogFragment
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AppUpdateBean
import com.net.common.databinding.DialogNewVersionBinding
import com.xy.common.ext.debugLog
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.net.common.util.TrackUtil
import e.f.a.o
import extension.deleteFile
import extension.exitApp
import extension.isWifiConnected
import update.DownloadAppUtils
import update.UpdateAppService
import update.UpdateAppUtils
import util.AlertDialogUtil
import util.GlobalContextProvider
import util.SPUtil

class UpdateAppDialog() : MBBaseDialogFragment<DialogNewVersionBinding, MBBaseViewModel>() {


    //初始化updateInfo信息，其中包含uiConfig、config等配置
    private val updateInfo by lazy {
        UpdateAppUtils.updateInfo
    }
    private val data by lazy {
        // Null when the no-arg constructor ran without arguments. Every read below uses safe
        // calls, so a null bean leaves title and content empty and hides the cancel button.
        arguments?.getParcelable<AppUpdateBean>("data")
    }

    private val updateConfig by lazy {
        updateInfo.config
    }

    private val uiConfig by lazy {
        updateInfo.uiConfig
    }

    /**
     * Puts the bean under the same "data" key that the lazy data property later reads from
     * arguments, so the two key strings must match.
     */
    constructor(data: AppUpdateBean) : this() {
        debugLog("UpdateAppDialog constructor")
        dialogArgument.apply {
            putParcelable("data", data)
        }
    }


    override fun getLayoutId(): Int = R.layout.dialog_new_version

    override fun cancelable(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * True while the in-progress layout is shown. It is set by realDownload and the non-100
     * progress callback, and cleared on error, re-download and completion.
     */
    var goHomeFlag = false

    /**
     * Remembers whether the update text is non-blank, so the error and re-download callbacks can
     * restore tvUpdateContent after progress hid it.
     */
    var showContent = false
    override fun initListener() {
        binding.btnUpdateCancel.setOnClickListener {

            dismissAllowingStateLoss()
            data?.let {
                //upgradeMode为2表示不可取消，此时退出应用
                if (it.upgradeMode == 2) {
                    exitApp()
                }
            }
        }



        binding.btnUpdate.setOnClickListener {
            //下载进行中时，点击将应用切到后台
            if (goHomeFlag) {
                requireActivity().moveTaskToBack(true)
                return@setOnClickListener
            }
            // The buttons stay hidden while permission is requested. They come back at once only
            // when a download is already running, or later if the Wi-Fi notice is declined.
            binding.layoutButtons.visibility = View.INVISIBLE
            PermissionManager.setUsePriorityDialogMode(false)


            if (!DownloadAppUtils.isDownloading()) {
                val activity = requireActivity()
                PermissionManager.requirePermission(activity,"APP版本升级") {
                    download()
                }
            } else {
                binding.layoutButtons.visibility = View.VISIBLE
            }



            dismissCallbackList.add {
            }


        }

        hideShowCancelBtn(!updateConfig.force)
    }

    private fun hideShowCancelBtn(show: Boolean) {
    }

    //启动更新服务，并按配置的下载方式开始下载
    fun download() {
        // The service is started before the mode is checked, so both download modes start it.
        context?.let { cont->
            cont.startService(Intent(cont, UpdateAppService::class.java))
        }

        // A downloadBy value other than 257 or 258 starts the service but begins no download, and
        // the hidden buttons stay hidden.
        when(updateConfig.downloadBy){
            //应用内下载
            257 -> {
                // The notice appears only when checkWifi is set, a context exists and Wi-Fi is
                // off. Declining leaves the download unstarted and shows the buttons again.
                var needWifiNotice = updateConfig.checkWifi && context != null && !context!!.isWifiConnected();

                if (needWifiNotice) {
                    AlertDialogUtil.show(
                        activity = requireActivity() ,
                        message = requireContext().getString(R.string.check_wifi_notice),
                        onClickSure = {
                            realDownload();
                        },
                        onClickCancel = {
                            binding.layoutButtons.visibility = View.VISIBLE
                        }
                    )

                } else {
                    realDownload();
                }
            }

            //通过WebView下载
            258 -> {
                // Uses the apk URL from updateInfo, not from the data bean.
                DownloadAppUtils.downloadForWebView(updateInfo.apkUrl)
            }
        }
    }

    /**
     * 实际执行下载
     */
    @SuppressLint("SetTextI18n")
    private fun realDownload() {

        //强更或者提示下载的逻辑
        if (updateConfig.force || updateConfig.alwaysShowDownLoadDialog) {

            // 状态变化等回调
            DownloadAppUtils.setOnError {
                // Clearing goHomeFlag makes a later tap on btnUpdate start over instead of moving
                // the task to the background.
                goHomeFlag = false
                binding.progressBar.visibility = View.GONE
                binding.tvUpdateContent.visibility = if (showContent) View.VISIBLE else View.GONE
                binding.btnUpdate.text = uiConfig.downloadFailText
                if(updateConfig.alwaysShowDownLoadDialog ){
                     hideShowCancelBtn(false)
                }
            }


            DownloadAppUtils.setOnReDownload {
                goHomeFlag = false
                binding.progressBar.visibility = View.GONE
                binding.tvUpdateContent.visibility = if (showContent) View.VISIBLE else View.GONE
                binding.btnUpdate.text = uiConfig.updateBtnText
            }

            DownloadAppUtils.setOnProgress {
                //下载完成后，按钮变为安装
                if (it == 100){
                    goHomeFlag = false
                    binding.progressBar.visibility = View.GONE
                    binding.tvUpdateContent.visibility = View.GONE
                    binding.btnUpdate.text = requireContext().getString(R.string.install)

                    if(updateConfig.alwaysShowDownLoadDialog ){
                        hideShowCancelBtn(false)
                    }
                }else{
                    binding.btnUpdate.text =  "后台运行"
                    goHomeFlag = true
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvUpdateContent.visibility = View.GONE
                    binding.btnUpdateCancel.visibility = View.GONE
                    binding.progressBar.progress = it
                    if(updateConfig.alwaysShowDownLoadDialog ){
                        hideShowCancelBtn(false)
                    }
                }

            }
            // This in-progress layout is applied before DownloadAppUtils.download() is called, so
            // it shows before the first progress callback. The callbacks above are registered
            // ahead of the call, so no early update is missed.
            binding.btnUpdate.text =  "后台运行"
            goHomeFlag = true
            binding.progressBar.visibility = View.VISIBLE
            binding.tvUpdateContent.visibility = View.GONE
            binding.btnUpdateCancel.visibility = View.GONE
            binding.progressBar.progress = 0
        }

        // The download starts in every case. When neither force nor alwaysShowDownLoadDialog is
        // set, no callbacks are registered here and the dialog dismisses itself right after.
        DownloadAppUtils.download()

        if(updateConfig.showDownloadingToast){
            o.i(uiConfig.downloadingToastText)
        }
        if (!updateConfig.force && !updateConfig.alwaysShowDownLoadDialog ){
            dismissAllowingStateLoss()
        }

    }

    override fun initView() {
        super.initView()



        val apkPath = SPUtil.getString("KEY_OF_SP_APK_PATH", "")

        //清空之前下载的apk
        deleteFile(apkPath)

        debugLog("UpdateAppDialog initView")
        TrackUtil.event_source = "sy-pop-bbsj"

        if (GlobalContextProvider.mContext == null){
            GlobalContextProvider.mContext = MyApplication.getInstance().applicationContext
        }

        binding.tvUpdateTitle.text = data?.upgradeTitle
        binding.tvUpdateContent.text = data?.upgradeContent
        // Blank or whitespace-only content hides the text. A null bean or null content gives null
        // != true, so showContent becomes true with no text set.
        showContent = data?.upgradeContent?.trim()?.isBlank() != true

        binding.tvUpdateContent.visibility = if (showContent) View.VISIBLE else View.GONE
        // upgradeMode为1时才显示取消按钮
        binding.btnUpdateCancel.visibility = if (data?.upgradeMode == 1) View.VISIBLE else View.GONE
    }

    /**
     * The counting runs after super.show. A null bean passes both checks (null != 0 and null != 2)
     * and is counted under id 0. For example, an id whose count is already 2 is stored as 3.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        //totalPopupNums为0或类型为2强制更新的，不去记录
        if (data?.totalPopupNums != 0 &&data?.upgradeMode!=2){
            //获取升级弹窗的展示次数map

            val updateDialogShowMap = DataStoreManager.updateDialogShowMap
            //给此弹窗的展示id数量加一
            val count =  updateDialogShowMap[data?.id?:0]?:0

            updateDialogShowMap[data?.id?:0] = count+1
            DataStoreManager.updateDialogShowMap = updateDialogShowMap
        }
    }
}
