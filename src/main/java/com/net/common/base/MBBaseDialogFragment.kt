/*
 * Base dialog fragment whose edge-to-edge setting follows the host activity when that host is an
 * XBaseActivity and is otherwise true. It logs pause and resume with the concrete class name under
 * the "@AF" tag, always dims the background at 0.8, and exposes its lifecycle coroutine scope as
 * dialogScope.
 */
package com.net.common.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseActivity

/**
 * 一级父类 DialogFragment
 */
abstract class MBBaseDialogFragment<VB : ViewDataBinding?, VM : XThemeBaseViewModel> :
    XThemeBaseDialogFragment<VB, VM>() {

    /**
     * Resolved on first access to the fragment's lifecycleScope, so coroutines launched here are
     * tied to this fragment's lifecycle.
     */
    val dialogScope: LifecycleCoroutineScope by lazy { lifecycleScope }

    override fun fitsSystemWindows(): Boolean {
        // A null activity fails the type check as well, so a detached fragment also gets true.
        return if (activity is XBaseActivity) {
            (activity as XBaseActivity).fitsSystemWindows()
        } else true
    }

    override fun onPause() {
        super.onPause()
        debugLog("onPause()->${javaClass.simpleName}", "@AF")
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume()->${javaClass.simpleName}", "@AF")
    }

    override fun getBackgroundDimAmount(): Float {
        return 0.8f
    }
}
