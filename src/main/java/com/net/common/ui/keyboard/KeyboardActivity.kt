/*
 * Hosts KeyBoardFragment full screen under its own back button and turns the question section on
 * through the "showQuestion" argument.
 */
package com.net.common.ui.keyboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityKeyboardBinding
import com.xy.xframework.extensions.setSingleClick

@Route(path = "/app/KeyboardActivity")
class KeyboardActivity : MBBaseActivity<ActivityKeyboardBinding, KeyboardViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_keyboard

    override fun getPageCode(): String = "KeyboardActivity"

    override fun getPageName(): String = "我的键盘页面"

    /**
     * There is no framework title bar and no system-window fitting, because the layout supplies
     * its own back button.
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        // After recreation the fragment manager already holds the restored fragment, so returning
        // here avoids adding a second copy on top.
        if (supportFragmentManager.findFragmentById(R.id.keyBordContain) != null) return
        val bundle = Bundle()
        bundle.putBoolean("showQuestion", true)
        val fragment: Fragment = KeyBoardFragment()
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
        .add(R.id.keyBordContain, fragment)
        .commit()
    }
}
