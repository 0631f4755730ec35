package com.net.common.util

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.net.common.base.MBBaseActivity
import com.net.common.bean.DynamicFreshBean
import com.net.common.bean.ExtendDataBean
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.XVirtualDialog
import com.xy.xframework.lifecycle.ActivityManager

/**
 * The refreshes the server asks for in a response's extendData ([process]), handed to the page
 * that listens for them while it is in front ([onResume] to [onPause]). A refresh other than
 * "updateUserInfo" shows something (e.g. "coinsAddAnim"): it takes its turn in the page's
 * priority dialog queue through an [XVirtualDialog], which the listener dismisses when done.
 */
object DynamicDataListUtils {

    /** True while a refresh that shows something waits for its turn or its page. */
    var hasAnimationDialogWillShow: Boolean = false
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val pending = mutableListOf<DynamicFreshBean>()
    private val waitingDialogs = mutableSetOf<XVirtualDialog>()
    private var listenerPage: Fragment? = null
    private var listener: ((DynamicFreshBean) -> Unit)? = null

    fun process(extendData: ExtendDataBean) {
        val list = extendData.dynamicDataList?.filter { !it.flushType.isNullOrEmpty() } ?: return
        handler.post { list.forEach { add(DynamicFreshBean(it.flushType, it.data)) } }
    }

    private fun add(bean: DynamicFreshBean) {
        debugLog("dynamic refresh ${bean.flushType}", "@dynamicDataList")
        val host = ActivityManager.getCurrentActivity() as? MBBaseActivity<*, *>
        if (bean.flushType == "updateUserInfo" || host == null) {
            deliver(bean)
            return
        }
        val dialog = XVirtualDialog()
        bean.virtualDialog = dialog
        waitingDialogs.add(dialog)
        hasAnimationDialogWillShow = true
        dialog.addShowCallback {
            // Nobody to show it now: it waits for its page without holding up the queue.
            if (listener == null) {
                bean.virtualDialog = null
                dialog.dismissDialog()
            }
            deliver(bean)
        }
        dialog.addDismissCallback {
            waitingDialogs.remove(dialog)
            updateWillShow()
        }
        host.addPriorityDialog(dialog, Int.MAX_VALUE - 3000)
    }

    private fun deliver(bean: DynamicFreshBean) {
        pending.add(bean)
        flush()
        updateWillShow()
    }

    private fun updateWillShow() {
        hasAnimationDialogWillShow = waitingDialogs.isNotEmpty() || pending.any { it.flushType != "updateUserInfo" }
    }

    private fun flush() {
        val target = listener ?: return
        pending.toList().forEach { target(it) }
        pending.removeAll { it.consumed }
    }

    /** [page] takes the refreshes from now on, first those that waited. */
    fun onResume(page: Fragment, onFresh: (DynamicFreshBean) -> Unit) {
        listenerPage = page
        listener = onFresh
        flush()
        updateWillShow()
    }

    fun onPause(page: Fragment) {
        if (listenerPage === page) {
            listenerPage = null
            listener = null
        }
    }
}
