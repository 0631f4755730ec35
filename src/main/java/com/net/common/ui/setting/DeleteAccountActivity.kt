/*
 * Account-deletion screen: an image acting as an agreement checkbox toggles boxChecked, and the
 * action button opens a DeleteConfirmDialog only once it is set. The dialog's buttons are handled
 * by DeleteAccountCallBack, and the outcome arrives through viewModel.deleteSucceed. On success
 * local user data is reset, every activity is finished and the process exits after a short delay;
 * on failure a retry message is passed to o.i.
 */
package com.net.common.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.UserInfo
import com.net.common.databinding.ActivityDeleteAccountBinding
import com.net.common.ext.navigation
import com.net.common.manager.UserDataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import e.f.a.o
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

@Route(path = "/app/DeleteAccountActivity")
class DeleteAccountActivity : MBBaseActivity<ActivityDeleteAccountBinding, SettingViewModel>() {
    override fun getLayoutId() = R.layout.activity_delete_account

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "注销账号"
    }

    //是否勾选条款
    private var boxChecked = false

    private fun initClickListener() {
        binding.ivClose.setSingleClick { finish() }
        binding.tvTip2.setSingleClick {
            XThemeAgreementManager.getAgreement("iaaLogout")
                ?.navigation()
        }

        binding.tvAction.setSingleClick {
            // Without agreement the button is kept dimmed at 0.3 alpha and the handler returns
            // before any dialog is built.
            if (!boxChecked) {
                o.i("请先阅读并勾选同意账号注销重要提示")
                binding.tvAction.alpha = 0.3f
                return@setSingleClick
            }

            DeleteConfirmDialog.newInstance(
                "是否注销账号？",
                "若审核通过，15天内您的账号将被注\n销成功。注销完成后，该设备无法再\n次注册或使用此APP，请您谨慎操作",
                "确认", "取消"
            )
                .setBtnCallBack(DeleteAccountCallBack(this))
                .show(this)
        }

        // Each tap flips boxChecked and keeps the check icon and the action button's alpha in step
        // with it.
        binding.ivBack.setOnClickListener {
            if (boxChecked) {
                boxChecked = false
                binding.ivBack.setImageResource(R.drawable.ic_check_normal)
                binding.tvAction.alpha = 0.3f
            } else {
                boxChecked = true
                binding.ivBack.setImageResource(R.drawable.ic_check_select)
                binding.tvAction.alpha = 1f
            }
        }
    }

    override fun initView() {
        super.initView()
        initClickListener()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.deleteSucceed.observe(this) { result ->
            if (result) {
                //注销成功后，清理掉本地的用户信息
                UserDataStoreManager.update()
                // Replacing the stored user with an empty UserInfo clears the in-memory login data
                // before the app closes.
                UserManager.updateUserInfo(UserInfo())
                ActivityManager.finishAllActivity()
                // GlobalScope keeps the exit coroutine from being tied to this activity, which the
                // line above finishes; the 500 ms delay lets that finishing run first.
                GlobalScope.launchDefaultCatch {
                    delay(500)
                    exitProcess(0)
                }
            } else {
                o.i("注销失败,请稍后重试")
            }
        }
    }
}
