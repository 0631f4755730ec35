package com.net.common.ui.permission

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.alibaba.fastjson.JSON
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.FragmentDialogPermissionBinding
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.getConstraintLayoutLayoutParams
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

/**
 * Explains why the permissions in the "requestPermission" JSON array are needed, under a
 * "functionName" title; it closes at once if either is missing.
 */
class PermissionPreviewDialog :
    MBBaseDialog<FragmentDialogPermissionBinding>() {

    var listener: ClickAllowListener? = null
    var functionName = ""
    var permissions: List<String> = ArrayList()
    /**
     * Stays true unless a button is tapped, so onDismiss treats any other way of closing as a
     * refusal. Each button clears it first so clickRefuse is not reported twice.
     */
    var clickEmptyView = true

    override fun initView() {
        functionName = arguments?.getString("functionName") ?: ""
        val requestPermission = arguments?.getString("requestPermission")
        //使用该功能,需要开启{permissionName}权限
        if (requestPermission.isNullOrBlank() || functionName.isBlank()) {
            dismissAllowingStateLoss()
            return
        }
        try {
            // On a parse failure the list stays empty, so the check below dismisses the dialog.
            permissions = JSON.parseArray(requestPermission, String::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissions.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val firstPermissionType = PermissionManager.permissionNameMap[permissions[0]]
        var permissionName = ""
        // The first name opens the sentence and later names are joined with 和. For A and B the
        // text reads "使用该功能,需要开启A和B权限", with each name coloured.
        permissions.forEach {
            val name = PermissionManager.permissionNameMap[it]
            permissionName += if (permissionName.isNull()) {
                "使用该功能,需要开启<font color='#6950ff'>${name}</font>"
            } else {
                "和<font color='#6950ff'>${name}</font>"
            }
        }
        permissionName += "权限"

        if (firstPermissionType == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            binding.ivvTop.setImageResource(R.drawable.common_permission_bg_float)
        } else {
            binding.ivvTop.setImageResource(R.drawable.common_permission_bg)
        }
        binding.clBefore.visibility = View.VISIBLE
        binding.clAgain.visibility = View.GONE

        binding.tvTitle.text = functionName
        binding.tvDesc.setHtmlText(permissionName)
        binding.tvDesc.movementMethod = ScrollingMovementMethod()
        binding.tvDesc.highlightColor = Color.TRANSPARENT

        //true--可以再去弹出一次权限弹窗
        //false--权限被拒绝且勾选了不再提示
        var canRequest = true
        // A deny-list value of 2 blocks asking again, and 1 defers to the rationale check. The
        // first permission with either value decides; with neither, asking stays allowed.
        for (permission in permissions) {
            val result = DataStoreManager.permissionDenyList[permission]
            if (result == 2) {
                canRequest = false
                break
            }
            if (result == 1) {
                canRequest = shouldShowRequestPermissionRationale(permission)
                break
            }
        }
        binding.btnSetting.setSingleClick {
            clickEmptyView = false
            PermissionManager.openSetting(requireActivity())
            dismissAllowingStateLoss()
            listener?.turn2Setting()
        }

        binding.btnRefuse.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickRefuse()
        }

        binding.btnAllow.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickAllow()
        }

        if (canRequest) {
            binding.btnSetting.visibility = View.GONE
            binding.btnAllow.visibility = View.VISIBLE
        } else {
            // When asking is blocked, the settings button replaces allow and the refuse button is
            // anchored to it.
            binding.btnSetting.visibility = View.VISIBLE
            binding.btnAllow.visibility = View.GONE
            binding.btnRefuse.getConstraintLayoutLayoutParams()?.endToStart =
                R.id.btnSetting
        }
    }

    override fun initListener() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickEmptyView) listener?.clickRefuse()
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_permission
    }
}
