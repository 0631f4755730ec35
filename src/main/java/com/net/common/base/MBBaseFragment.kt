package com.net.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseFragment
import com.xy.xframework.dialog.list.IBaseDialog

/**
 * 一级父类 Fragment: the binding, view model and loading of [XThemeBaseFragment], plus the
 * switches a page turns on, its float view, and its host's priority dialog queue.
 */
abstract class MBBaseFragment<VB : ViewDataBinding, VM : MBBaseViewModel> : XThemeBaseFragment<VB, VM>() {

    /** True: the function config is asked for again each time the page comes to the front. */
    open var baseSwitchForceUpdateConfig: Boolean = false

    /** True: the page shows the server's operation dialogs. */
    open var baseSwitchShowOpDialog: Boolean = false

    /** True: the page has a float view ([baseFloatView]). */
    open var baseSwitchShowFloatView: Boolean = false

    var baseFloatView: BaseFloatView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        if (!baseSwitchShowFloatView) return root
        // The page's view and its float view over it.
        val frame = FrameLayout(inflater.context)
        frame.addView(root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        baseFloatView = BaseFloatView(frame)
        return frame
    }

    override fun onResume() {
        super.onResume()
        if (baseSwitchForceUpdateConfig) viewModel.requestFunctionConfig(getPageCode())
    }

    /** Queues [dialog] in the host page's dialog queue, or shows it when the host has none. */
    fun addPriorityDialog(dialog: IBaseDialog?, priority: Int, single: Boolean = false) {
        val host = activity ?: return
        if (host is MBBaseActivity<*, *>) host.addPriorityDialog(dialog, priority, single) else dialog?.show(host)
    }

    /** Lets the float view move aside while [view] scrolls. */
    fun scrollFloatView(view: View) {
        baseFloatView?.watchScroll(view)
    }

    @JvmName("scrollFloatViewExt") fun View.scrollFloatView() = scrollFloatView(this)

    override fun onDestroyView() {
        baseFloatView?.release()
        baseFloatView = null
        super.onDestroyView()
    }
}
