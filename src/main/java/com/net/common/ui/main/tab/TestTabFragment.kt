/*
 * A test tab that stores its name in arguments when it is built and shows that name in a text
 * view, falling back to the page name.
 */
package com.net.common.ui.main.tab

import android.os.Bundle
import com.zalrotia.lovevoice.R
import com.net.common.ui.main.TAB_NAME
import com.net.common.databinding.FragmentTestTagBinding

class TestTabFragment(tabName : String? = "测试主页Tab"): TabFragment<FragmentTestTagBinding, TabViewModel>() {

    init {
        arguments = Bundle().apply {
            putString(TAB_NAME, tabName)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_test_tag

    override fun getPageName(): String {
        return "测试主页Tab"
    }

    override fun initView() {
        // getString's default covers a missing or null stored name; the elvis covers arguments
        // being null.
        val name = (arguments?.getString(TAB_NAME, getPageName()) ?: getPageName())
        binding.tvTabName.text = name
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
