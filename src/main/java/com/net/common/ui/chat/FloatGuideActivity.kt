/*
 * Shows a guide page whose only action is to close itself when its root layout is tapped. It uses
 * the base activity with a plain view model, and turns off the base class's title bar,
 * system-window fitting and finish interception.
 */
package com.net.common.ui.chat

import android.os.Bundle
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.base.MBBaseViewModel
import com.net.common.databinding.ActivityFloatGuideBinding
import com.xy.xframework.extensions.setSingleClick

class FloatGuideActivity : MBBaseActivity<ActivityFloatGuideBinding, MBBaseViewModel>(){
    override fun getLayoutId(): Int = R.layout.activity_float_guide
    override fun getPageName(): String = "引导启用输入法"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap anywhere on the root layout finishes the activity, so the whole screen acts as the
        // dismiss target.
        binding.rootLayout.setSingleClick {
            finish()
        }
    }

    override fun interceptFinish(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }
}
