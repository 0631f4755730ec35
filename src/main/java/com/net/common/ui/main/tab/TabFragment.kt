/*
 * Base class for main-screen tab fragments. It turns on the base class's forced-update,
 * operation-dialog and float-view switches, and reports every resume to InsertAdShowUtils.
 */
package com.net.common.ui.main.tab

import androidx.databinding.ViewDataBinding
import com.net.common.base.MBBaseFragment
import com.net.common.util.InsertAdShowUtils

abstract class TabFragment<T : ViewDataBinding, VM : TabViewModel> : MBBaseFragment<T, VM>(){

    override var baseSwitchForceUpdateConfig: Boolean = true
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true


    override fun onResume() {
        super.onResume()
        InsertAdShowUtils.fragmentResume(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
