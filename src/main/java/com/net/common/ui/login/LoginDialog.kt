package com.net.common.ui.login

import android.os.CountDownTimer
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.base.MBBaseDialog
import com.net.common.bean.UserLoginTokenBean
import com.net.common.databinding.ActivityLoginBinding
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.dialog.AgreementDialog
import com.net.common.ui.dialog.showAgreementLinks
import com.net.common.util.WechatUtil
import com.xy.common.ext.showToast
import com.xy.xframework.extensions.setSingleClick
import com.zalrotia.lovevoice.R

/**
 * The login (route "/app/LoginActivity", shown as a full-screen dialog): by phone number and SMS
 * code, or by WeChat. Both need the user agreement ticked (or agreed in [AgreementDialog]). After
 * a login the user's info is read again, the dialog closes and the "routerUrl" argument, if any,
 * is opened.
 */
@Route(path = "/app/LoginActivity")
class LoginDialog : MBBaseDialog<ActivityLoginBinding>() {

    private var agreed = false

    private var countDown: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getHeight(): Int = android.view.ViewGroup.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        binding.tvAgreement.showAgreementLinks("我已阅读并同意《用户协议》和《隐私政策》")
    }

    override fun initListener() {
        binding.ivClose.setSingleClick { dismissAllowingStateLoss() }
        binding.ivAgree.setSingleClick { setAgreed(!agreed) }
        binding.tvGetCode.setSingleClick {
            val phone = phone() ?: return@setSingleClick
            Request.getSmsLoginCode(phone).request(successForData = {
                "验证码已发送".showToast()
                startCountDown()
            })
        }
        binding.tvLogin.setSingleClick {
            val phone = phone() ?: return@setSingleClick
            val code = binding.etCode.text?.toString()?.trim()
            if (code.isNullOrEmpty()) {
                "请输入验证码".showToast()
                return@setSingleClick
            }
            withAgreement {
                Request.doLoginBySms(phone, code).request(successForData = { loginSuccess(it) })
            }
        }
        binding.ivWechat.setSingleClick {
            withAgreement { WechatUtil.login() }
        }
    }

    /** The phone number typed, or null (with a hint) when it is not 11 digits. */
    private fun phone(): String? {
        val phone = binding.etPhone.text?.toString()?.trim()
        if (phone == null || phone.length != 11 || !phone.all { it.isDigit() }) {
            "请输入正确的手机号".showToast()
            return null
        }
        return phone
    }

    private fun setAgreed(value: Boolean) {
        agreed = value
        binding.ivAgree.setImageResource(if (value) R.drawable.ic_check_select else R.drawable.ic_check_normal)
    }

    /** Runs [block] once the agreement is ticked, asking for it first when it is not. */
    private fun withAgreement(block: () -> Unit) {
        if (agreed) {
            block()
            return
        }
        val dialog = AgreementDialog()
        dialog.allowClickListener = { allow ->
            if (allow) {
                setAgreed(true)
                block()
            }
        }
        activity?.let { dialog.show(it) }
    }

    private fun startCountDown() {
        countDown?.cancel()
        binding.tvGetCode.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.text = "获取验证码"
            }
        }.start()
    }

    private fun loginSuccess(login: UserLoginTokenBean?) {
        // the answer's user, with the answer's token, is the user of the later requests
        login?.user?.let { user ->
            user.uaToken = login.token ?: user.uaToken
            UserManager.updateUserInfo(user)
        }
        UserManager.requestUserInfo()
        val routerUrl = dialogArgument.getString("routerUrl")
        dismissAllowingStateLoss()
        routerUrl?.takeIf { it.isNotBlank() }?.navigation()
    }

    override fun onDestroyView() {
        countDown?.cancel()
        countDown = null
        super.onDestroyView()
    }
}
