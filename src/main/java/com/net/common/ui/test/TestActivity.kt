/*
 * Activity registered with ARouter at its path that shows the test layout with TestViewModel and
 * reports its page code; initView adds nothing beyond the base class.
 */
package com.net.common.ui.test

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.TestBinding

@Route(path = "/app/TestActivity")
class TestActivity : MBBaseActivity<TestBinding, TestViewModel>() {

    override fun initView() {
        super.initView()
    }

    override fun getLayoutId() = R.layout.test

    override fun getPageCode() = "TestActivity"
}
