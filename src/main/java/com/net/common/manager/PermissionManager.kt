package com.net.common.manager

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.lzf.easyfloat.permission.PermissionUtils
import com.net.common.base.MBBaseActivity
import com.net.common.base.MBBaseDialog
import com.net.common.ext.appContext
import com.net.common.ui.permission.ClickAllowListener
import com.net.common.ui.permission.PermissionAgainDialog
import com.net.common.ui.permission.PermissionPreviewDialog
import extension.permission.request.PermissionRequester

/**
 * Runtime permissions by the function that needs them ("上传图片", "日历提醒", "APP版本升级"): first
 * [PermissionPreviewDialog] says why, then the system asks; after a refusal [PermissionAgainDialog]
 * offers to ask again or to open the settings. Refusals are counted in
 * [DataStoreManager.permissionDenyList] (at most 2, after which only the settings can grant).
 */
object PermissionManager {

    /** The name each permission is shown under. */
    val permissionNameMap: Map<String, String> = mapOf(
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_MEDIA_IMAGES to "相册",
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.READ_CALENDAR to "日历",
        Manifest.permission.WRITE_CALENDAR to "日历",
        Manifest.permission.SYSTEM_ALERT_WINDOW to "悬浮窗",
    )

    /** While true, the dialogs wait in the activity's dialog queue; false shows them at once. */
    private var usePriorityDialogMode = true

    fun setUsePriorityDialogMode(use: Boolean) {
        usePriorityDialogMode = use
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED

    /** The permissions the function [sceneName] needs on this phone. */
    private fun scenePermissions(sceneName: String): List<String> = when (sceneName) {
        "上传图片" -> listOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        )
        "日历提醒" -> listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        "APP版本升级" -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            emptyList()
        }
        else -> emptyList()
    }

    /** Gets the permissions of [sceneName]; [callback] is told whether all are granted. */
    fun requirePermission(activity: FragmentActivity, sceneName: String, callback: (Boolean) -> Unit) {
        val permissions = scenePermissions(sceneName).filterNot(::isGranted)
        if (permissions.isEmpty()) {
            callback(true)
            return
        }
        showDialog(activity, PermissionPreviewDialog().also { dialog ->
            dialog.listener = listener(activity, sceneName, permissions, callback)
        }, sceneName, permissions)
    }

    private fun listener(
        activity: FragmentActivity,
        sceneName: String,
        permissions: List<String>,
        callback: (Boolean) -> Unit
    ) = object : ClickAllowListener {
        override fun clickAllow() = request(activity, sceneName, permissions, callback)
        override fun clickRefuse() = callback(false)
        override fun turn2Setting() = callback(false)
    }

    private fun request(activity: FragmentActivity, sceneName: String, permissions: List<String>, callback: (Boolean) -> Unit) {
        PermissionRequester.init(activity).permissions(permissions).request { allGranted, _, deniedList ->
            if (allGranted) {
                callback(true)
                return@request
            }
            val denyList = DataStoreManager.permissionDenyList
            deniedList.forEach { denyList[it] = if (denyList[it] == null) 1 else 2 }
            DataStoreManager.permissionDenyList = denyList
            showDialog(activity, PermissionAgainDialog().also { dialog ->
                dialog.listener = listener(activity, sceneName, deniedList, callback)
            }, sceneName, deniedList)
        }
    }

    private fun showDialog(activity: FragmentActivity, dialog: MBBaseDialog<*>, sceneName: String, permissions: List<String>) {
        dialog.arguments = bundleOf("functionName" to sceneName, "requestPermission" to JSON.toJSONString(permissions))
        if (usePriorityDialogMode && activity is MBBaseActivity<*, *>) {
            activity.addPriorityDialog(dialog, 0)
        } else {
            dialog.show(activity)
        }
    }

    /** Opens this app's page of the system settings. */
    fun openSetting(activity: FragmentActivity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
    }

    /**
     * Opens the system page for the overlay permission; when the user comes back, [callback] is
     * told whether it is granted now.
     */
    fun openOverLaySetting(activity: FragmentActivity, callback: ((Boolean) -> Unit)? = null) {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
        callback ?: return
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            var left = false

            override fun onPause(owner: LifecycleOwner) {
                left = true
            }

            override fun onResume(owner: LifecycleOwner) {
                if (!left) return
                owner.lifecycle.removeObserver(this)
                callback(PermissionUtils.checkPermission(activity))
            }
        })
    }
}
