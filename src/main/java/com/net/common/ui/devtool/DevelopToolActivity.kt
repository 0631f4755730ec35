/*
 * Builds a developer settings screen that shows build and account identifiers and lets the user
 * write override values into DataStoreManager. initView hides the domain, channel and
 * environment-shortcut rows, turns developer mode on, fills the read-only fields, then wires
 * buttons that each write one DataStoreManager setting or copy a shown value through doCopy. The
 * title bar's right action clears part of these settings and closes the screen. This screen only
 * writes the settings; reading and applying them happens elsewhere.
 */
package com.net.common.ui.devtool

import android.content.ClipData
import androidx.core.view.isGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.DevelopToolBinding
import com.net.common.ext.getClipboardManager
import com.net.common.ext.navigation
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.zalrotia.lovevoice.R
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.showToast

@Route(path = "/app/DevelopToolActivity")
class DevelopToolActivity : MBBaseActivity<DevelopToolBinding, DevelopToolViewModel>() {
    override fun getPageName(): String = "开发者模式"

    override fun getLayoutId(): Int = R.layout.develop_tool

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("开发者模式")
        titleBarView?.setRightText("恢复设置")
        // Reset clears only the domain, channel, developer-mode and release-debug settings;
        // customTrackChannel and closeAd keep whatever was last written.
        titleBarView?.setRightClickListener {
            DataStoreManager.customDomain = ""
            DataStoreManager.customChannel = ""
            DataStoreManager.isDeveloperModel = false
            DataStoreManager.releaseDebug = false
            "恢复设置成功！".showToast()
            finish()
        }

        binding.llEditDomain.isGone = true
        binding.llEditChannel.isGone = true
        binding.llEditTrackChannel.isGone = true
        binding.testDomain.isGone = true
        binding.releaseDomain.isGone = true
        // Simply opening this screen turns developer mode on, and it stays on until the title-bar
        // reset sets it back to false.
        DataStoreManager.isDeveloperModel = true

        // Flags 0 requests only the basic package data, which is enough to read versionName for
        // this app.
        binding.tvVersion.text = "版本号：v${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.tvUserId.text = UserManager.getUserInfo().id.toString()
        binding.tvDeviceId.text = DeviceInfo.deviceId
        binding.tvUserToken.text = UserManager.getUserToken()
        // The channel fields start from the current values, so pressing confirm without editing
        // writes those same values back as overrides.
        binding.etChannel.setText(XBaseConfig.appChannel)
        binding.etTrackChannel.setText(AppManager.getTrackChannel())

        binding.btnCopyUserId.setOnClickListener {
            doCopy(binding.tvUserId.text.toString())
        }

        binding.btnCopyDeviceId.setOnClickListener {
            doCopy(binding.tvDeviceId.text.toString())
        }

        binding.btnCopyUserToken.setOnClickListener {
            doCopy(binding.tvUserToken.text.toString())
        }

        binding.btnSureDomain.setOnClickListener {
            val domain = binding.etDomain.text.toString()
            // Domain and track channel reject only empty text, while the channel check below uses
            // isBlank and also rejects whitespace-only input such as "  ".
            if (domain.isEmpty()) {
                "域名不能为空！".showToast()
            } else {
                DataStoreManager.customDomain = domain
                "自定义域名设置成功！".showToast()
            }
        }

        binding.btnSureChannel.setOnClickListener {
            val newChannel = binding.etChannel.text.toString()
            if (newChannel.isBlank()) {
                "渠道不能为空！".showToast()
            } else {
                DataStoreManager.customChannel = newChannel
                "自定义渠道设置成功！".showToast()
            }
        }

        binding.btnSureTrackChannel.setOnClickListener {
            val newTrackChannel = binding.etTrackChannel.text.toString()
            if (newTrackChannel.isEmpty()) {
                "归因渠道不能为空！".showToast()
            } else {
                DataStoreManager.customTrackChannel = newTrackChannel
                "自定义归因渠道设置成功！".showToast()
            }
        }

        binding.testDomain.setOnClickListener {
            DataStoreManager.customDomain = "http://localdev.devhost.example"
            "测试域名设置成功！".showToast()
        }

        // Switching to the release debug build also clears any custom domain, so a domain set
        // earlier does not carry over.
        binding.releaseDomain.setOnClickListener {
            DataStoreManager.releaseDebug = true
            DataStoreManager.customDomain = ""
            "正式环境的调试包设置成功！".showToast()
        }

        binding.btnOpenTest.setOnClickListener {
            "/app/TestActivity".navigation()
        }

        binding.btnVip.setOnClickListener {
            DataStoreManager.closeAd = true
            "关闭成功,请重启".showToast()
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text primary clip with a null label; if this
     * throws, the stack trace is printed and no toast appears, so the user gets no feedback.
     */
    private fun doCopy(content: String) {
        try {
            getClipboardManager(this).setPrimaryClip(ClipData.newPlainText(null, content))
            "复制成功".showToast()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
