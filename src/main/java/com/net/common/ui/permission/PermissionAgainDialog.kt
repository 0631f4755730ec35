/*
 * Non-cancelable dialog that asks the user again for one or more permissions. It reads
 * functionName and a JSON array of permission strings from its arguments, and dismisses itself at
 * once if either is missing or the array is empty. It builds an HTML title from each permission's
 * display name. It also picks the header image and shows either an allow or a settings button,
 * based on the first permission only. Button clicks clear clickEmptyView before dismissing, and
 * onDismiss reports clickRefuse only while that flag is still true, so any other dismissal also
 * counts as a refusal.
 */
package com.net.common.ui.permission

import android.Manifest
import android.content.DialogInterface
import android.view.View

import com.alibaba.fastjson.JSON
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.FragmentDialogPermissionBinding
import com.net.common.manager.PermissionManager
import com.zalrotia.lovevoice.R
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.isNull
import com.cyvozo.ext.constraintLayoutLayoutParams
import com.xy.xframework.extensions.setSingleClick

class PermissionAgainDialog : MBBaseDialog<FragmentDialogPermissionBinding>() {

    /**
     * Filled from arguments in initView and shown as the single bullet line under the title.
     */
    var functionName: String = ""

    /**
     * Replaced by the parsed argument list; if parsing fails it keeps its current contents, and an
     * empty list dismisses the dialog.
     */
    var permissions: MutableList<String> = mutableListOf()

    var listener: ClickAllowListener? = null

    /**
     * Starts true and is cleared by every button handler; onDismiss reads it to tell a button
     * choice from any other dismissal.
     */
    var clickEmptyView: Boolean = true


    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_permission
    }

    override fun initView() {
        functionName = arguments?.getString("functionName").orEmpty()
        val permissionsStr = arguments?.getString("requestPermission")
        // This early dismissal leaves clickEmptyView true, so onDismiss still reports clickRefuse
        // to the listener.
        if (permissionsStr.isNullOrBlank() || functionName.isBlank()) {
            dismissAllowingStateLoss()
            return
        }
        try {
            permissions = JSON.parseArray(permissionsStr, String::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (permissions.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val permission = permissions[0]
        val permissionName = PermissionManager.permissionNameMap[permission]
        var permissionText = ""
        // With two permissions named X and Y, the loop yields 需要 X 和 Y, each name wrapped in a
        // colored font tag. A permission missing from the map is interpolated as the text "null".
        permissions.forEach {
            val name = PermissionManager.permissionNameMap[it]
            permissionText = if (permissionText.isNull()) {
                "需要<font color='#6950ff'>${name}</font>"
            } else {
                "${permissionText}和<font color='#6950ff'>${name}</font>"
            }
        }
        val title = "$permissionText" + "权限才能为你提供以下服务"

        // Only the first permission decides the header image.
        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            binding.ivTop.setImageResource(R.drawable.common_permission_bg_float)
        } else {
            binding.ivTop.setImageResource(R.drawable.common_permission_bg)
        }
        // 首个权限仍可再次申请时显示授权按钮，否则引导去系统设置页
        if (permissions.firstOrNull()?.let { shouldShowRequestPermissionRationale(it) } ?: true) {
            binding.btnAgainSetting.visibility = View.GONE
            binding.btnAgainAllow.visibility = View.VISIBLE
        } else {
            binding.btnAgainSetting.visibility = View.VISIBLE
            binding.btnAgainAllow.visibility = View.GONE
            // With the allow button gone, the refuse button's end is constrained to the settings
            // button instead.
            binding.btnAgainRefuse.constraintLayoutLayoutParams?.endToStart =
                R.id.btnAgainSetting
        }


        binding.btnAgainSetting.setSingleClick {
            // Cleared before dismissing so onDismiss does not also send clickRefuse; the listener
            // is told only after the settings screen has been opened.
            clickEmptyView = false
            PermissionManager.openSetting(requireActivity())
            dismissAllowingStateLoss()
            listener?.turn2Setting()
        }

        binding.btnAgainRefuse.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickRefuse()
        }

        binding.btnAgainAllow.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickAllow()
        }

        // The layout holds two states; only the "again" group is used by this dialog.
        binding.clBefore.visibility = View.GONE
        binding.clAgain.visibility = View.VISIBLE
        binding.titleText.setHtmlText(title)
        binding.tvAgainDesc.text = "· $functionName"
    }

    override fun initListener() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // True only when no button handler ran before this dismissal.
        if (clickEmptyView) {
            listener?.clickRefuse()
        }
    }

}
