/*
 * Shows the app version, fetches update info once when the screen opens, and keeps the reply in
 * mAppUpdateBean so the new-version marker can be set. The check-update click reuses that stored
 * reply. If the reply is still missing, because it hasn't arrived or came back null, the click
 * requests again.
 */
package com.net.common.ui.aboutUs

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.AppUpdateBean
import com.net.common.databinding.ActivityAboutUsBinding
import com.net.common.ext.request
import com.net.common.network.Request
import com.net.common.util.AppUpdateUtil
import com.xy.xframework.extensions.setSingleClick
import com.xy.common.ext.showToast

@SuppressLint("SetTextI18n")
@Route(path = "/app/AboutUsActivity")
class AboutUsActivity : MBBaseActivity<ActivityAboutUsBinding, AboutUsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    /**
     * Set only by the startup request in initView and null until that reply arrives. A null reply
     * leaves it null, so the check-update click falls back to a fresh request.
     */
    private var mAppUpdateBean: AppUpdateBean? = null

    override fun initView() {
        super.initView()
        binding.imgBack.setSingleClick {
            finish()
        }
        binding.userPolicyLayout.setSingleClick {
        }
        binding.privacyAgreementLayout.setSingleClick {
        }
        binding.checkUpdateLayout.setSingleClick {
            if (mAppUpdateBean != null) {
                AppUpdateUtil.getUpdateDialog(mAppUpdateBean!!, true)?.show(this)
            } else {
                Request.appUpdate.request {
                    // A null reply is treated as having no newer version.
                    if (it == null) {
                        "已经是最新版本！".showToast()
                    } else {
                        AppUpdateUtil.getUpdateDialog(it, true)?.show(this)
                    }
                }
            }
        }
        // If getPackageInfo throws, the catch skips both the version text and the startup update
        // request.
        try {
            val versionName = "v" + packageManager.getPackageInfo(this@AboutUsActivity.packageName, 0).versionName
            binding.tvRight.text = versionName
            Request.appUpdate.request {
                mAppUpdateBean = it
                val userPageUpgradeTipsFlag = it?.userPageUpgradeTipsFlag
                // The marker shows only when userPageUpgradeTipsFlag is exactly 1. A null reply, a
                // null flag, or any other value such as 0 or 2 hides it.
                if (it == null || userPageUpgradeTipsFlag == null || userPageUpgradeTipsFlag != 1) {
                    binding.newAppView.visibility = View.GONE
                } else {
                    binding.newAppView.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getPageName(): String = "关于我们"

}
