/*
 * Settings screen with switches for the floating window, recommendations and new-message
 * notifications, plus account and profile entries. The floating switch depends on overlay
 * permission, which checkHasFloatAction reads on init and on each resume and then uses to choose
 * the switch's listener. The other two switches share one listener that sends both flags through
 * SettingViewModel.saveUserInfo and copies them into UserManager only when the request succeeds.
 */
package com.net.common.ui.setting

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzf.easyfloat.permission.PermissionUtils
import com.zalrotia.pay.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivitySettingBinding
import com.net.common.ext.navigation
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.net.common.manager.RouterManager
import com.net.common.manager.UserManager
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick

@Route(path = "/app/SettingActivity")
class SettingActivity : MBBaseActivity<ActivitySettingBinding, SettingViewModel>() {

    /**
     * Cached overlay permission, refreshed by checkHasFloatAction and by the permission callbacks,
     * and read by the floating row's click handler.
     */
    var hasFloatPermission = false

    override fun getLayoutId(): Int {
        return com.zalrotia.lovevoice.R.layout.activity_setting
    }

    override fun showTitleBar(): Boolean = true

    override fun initView() {
        super.initView()
        getTitleBarView()?.setTitle("设置")
        // Runs first so the next line reads the real permission state rather than the default
        // false.
        checkHasFloatAction()
        // Checked only when the stored flag is 1 and permission is granted; a stored 1 without
        // permission shows as off.
        binding.sbFloat.isChecked = DataStoreManager.appFloatSw == 1 && hasFloatPermission
        binding.clFloat.setSingleClick {
            if (!hasFloatPermission) {
                // The callback's result becomes the new permission state, and the switch turns on
                // only if the stored flag was already 1; the listener is then chosen again.
                PermissionManager.openOverLaySetting(this) {
                    binding.sbFloat.isChecked =  it && DataStoreManager.appFloatSw == 1
                    hasFloatPermission = it
                    checkHasFloatAction()
                }
            } else {
                // Flipping the switch also fires the listener installed by checkHasFloatAction,
                // which writes the same flag and calls floatViewShow.
                binding.sbFloat.isChecked = !binding.sbFloat.isChecked
                DataStoreManager.appFloatSw = if (binding.sbFloat.isChecked) 1 else 0
                AppManager.floatViewShow()
            }
        }

        binding.sbRecommend.isChecked = UserManager.getUserInfo().recommendFlag == 1
        binding.clRecommend.setSingleClick {
            binding.sbRecommend.isChecked = !binding.sbRecommend.isChecked
        }
        // Attached after the initial isChecked assignment, so loading the stored value does not
        // send a save request.
        binding.sbRecommend.setOnCheckedChangeListener(mCheckedListener)

        binding.switchButtonNew.isChecked = UserManager.getUserInfo().messageNotifyFlag == 1
        binding.clNoticeNew.setSingleClick {
            binding.switchButtonNew.isChecked = !binding.switchButtonNew.isChecked
        }

        // Attached after the initial value for the same reason; row clicks then save through this
        // listener.
        binding.switchButtonNew.setOnCheckedChangeListener(mCheckedListener)

        // The account row is shown only for a logged-in user.
        binding.clAccount.visibility = if (UserManager.isLogin()) View.VISIBLE else View.GONE
        // Opens the account deletion page: its terms, its confirm, then the request whose result
        // that page observes (login state cleared, the app closed).
        binding.clAccount.setSingleClick {
            RouterManager.ROUTER_DELETE_ACCOUNT.navigation()
        }

        binding.clPerson.setSingleClick {
            "/app/MineActivity".navigation()
        }

        val spannableString = SpannableStringBuilder("若不想收到恋习声通知，请在设置-恋习声-通知管理中手动关闭")
        // The literal contains the path, so indexOf finds it: start is 13, and with a path length
        // of 11, end is 24.
        val start = spannableString.indexOf("设置-恋习声-通知管理")
        val end = start + "设置-恋习声-通知管理".length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The span only restyles the settings path; clicking it does nothing.
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = R.color.color_333333.resourceColor()
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.notifyTips.movementMethod = ScrollingMovementMethod.getInstance()
        binding.notifyTips.movementMethod = LinkMovementMethod.getInstance()
        binding.notifyTips.text = spannableString
        // Hides the highlight that LinkMovementMethod draws on the span when it is pressed.
        binding.notifyTips.highlightColor = Color.TRANSPARENT
    }

    /**
     * Shared by both switches, it always sends both current flags, whichever one changed, with
     * startSetFlag fixed at "0".
     */
    private val mCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val messageNotifyFlag = if (binding.switchButtonNew.isChecked) 1 else 0
        val recommendFlag = if (binding.sbRecommend.isChecked) 1 else 0
        val map = mutableMapOf<String, String>()
        map["messageNotifyFlag"] = messageNotifyFlag.toString()
        map["recommendFlag"] = recommendFlag.toString()
        map["startSetFlag"] = "0"
        // UserManager is updated only on success; if the request fails, the switches keep their
        // new position while the cached user info keeps the old flags.
        viewModel.saveUserInfo(map) {
            UserManager.getUserInfo().messageNotifyFlag = messageNotifyFlag
            UserManager.getUserInfo().recommendFlag = recommendFlag
        }
    }

    /**
     * Re-reads overlay permission and replaces the floating switch's listener to match. With
     * permission, any change stores the flag and refreshes the floating view. Without it, only
     * turning the switch on opens overlay settings, and that callback runs this method again.
     */
    fun checkHasFloatAction() {
        // 检查是否有悬浮窗权限并根据结果处理开关操作
        hasFloatPermission = PermissionUtils.checkPermission(this)
        if (hasFloatPermission) {
            binding.sbFloat.setOnCheckedChangeListener { buttonView, isChecked ->
                DataStoreManager.appFloatSw = if (isChecked) 1 else 0
                AppManager.floatViewShow()
            }
        } else {
            binding.sbFloat.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    PermissionManager.openOverLaySetting(this) {
                        binding.sbFloat.isChecked = it && DataStoreManager.appFloatSw == 1
                        hasFloatPermission = it
                        checkHasFloatAction()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume updates hasFloatPermission and the listener after the user
        // returns from the system overlay screen.
        checkHasFloatAction()
    }

    override fun getPageCode(): String = "settingPage"
    override fun getPageName(): String = "设置"

}
