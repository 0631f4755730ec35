package com.net.common.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.cyvozo.base.XThemeBaseActivity
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.lifecycle.ActivityManager

/**
 * 一级父类 Activity: the binding, view model, title bar and loading of [XThemeBaseActivity], plus
 * the page's priority dialog queue, its float view and the switches a page turns on.
 */
abstract class MBBaseActivity<VB : ViewDataBinding, VM : MBBaseViewModel> : XThemeBaseActivity<VB, VM>() {

    /** True: the function config is asked for again each time the page comes to the front. */
    open var baseSwitchForceUpdateConfig: Boolean = false

    /** True: the page shows the server's operation dialogs. */
    open var baseSwitchShowOpDialog: Boolean = false

    /** True: the page has a float view ([baseFloatView]). */
    open var baseSwitchShowFloatView: Boolean = false

    var baseFloatView: BaseFloatView? = null
        private set

    /** The queued dialog now on screen, null when none is. */
    var currentDialog: IBaseDialog? = null
        private set

    private val waitingDialogs = mutableListOf<Pair<Int, IBaseDialog>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (baseSwitchShowFloatView) {
            baseFloatView = findViewById<FrameLayout>(android.R.id.content)?.let { BaseFloatView(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume()->${javaClass.simpleName}", "@AF")
        if (baseSwitchForceUpdateConfig) viewModel.requestFunctionConfig(getPageCode())
        // the lifecycle reads RESUMED only once onResume has returned
        window.decorView.post { showNextDialog() }
    }

    override fun onPause() {
        super.onPause()
        debugLog("onPause()->${javaClass.simpleName}", "@AF")
    }

    /**
     * Queues [dialog]: the queue shows one dialog at a time, the lowest [priority] first (equal
     * ones in the order added), each once the one before it is dismissed and the page is in front.
     * [single]: not queued when a dialog of the same class is already showing or waiting.
     */
    fun addPriorityDialog(dialog: IBaseDialog?, priority: Int, single: Boolean = false) {
        dialog ?: return
        if (single && (currentDialog?.javaClass == dialog.javaClass || waitingDialogs.any { it.second.javaClass == dialog.javaClass })) return
        dialog.addDismissCallback {
            if (currentDialog === dialog) {
                currentDialog = null
                showNextDialog()
            } else {
                waitingDialogs.removeAll { it.second === dialog }
            }
        }
        val index = waitingDialogs.indexOfFirst { it.first > priority }
        waitingDialogs.add(if (index < 0) waitingDialogs.size else index, priority to dialog)
        showNextDialog()
    }

    private fun showNextDialog() {
        if (currentDialog != null || waitingDialogs.isEmpty() || isFinishing || isDestroyed) return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val next = waitingDialogs.removeAt(0).second
        currentDialog = next
        next.show(this)
    }

    /** Lets the float view move aside while [view] scrolls. */
    fun scrollFloatView(view: View) {
        baseFloatView?.watchScroll(view)
    }

    /**
     * When the page asks for it ([interceptFinish]) and no home page is open behind it (it was
     * opened from outside the app), the user's back opens the app the way the launcher does. A page
     * that finishes itself after opening the next one is not stepped in on.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (interceptFinish() && !ActivityManager.isInActivityStack("MainActivity")) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        baseFloatView?.release()
        waitingDialogs.clear()
        super.onDestroy()
    }
}
