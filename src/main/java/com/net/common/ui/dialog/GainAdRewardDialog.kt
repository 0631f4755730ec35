/*
 * A non-cancelable wait dialog. When it opens, its bar animates to 90 over 5 s. completeDismiss
 * replaces that run with one to 100, and the end of that run closes the dialog and calls back.
 * Only one animator runs at a time: a new run cancels the old one, and destroying the view cancels
 * the current one.
 */
package com.net.common.ui.dialog

import android.animation.ValueAnimator
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogGainAdRewardBinding

/**
 * The wait while a reward ad loads: the bar creeps towards 90 %; [completeDismiss] fills it and
 * closes the dialog.
 */
class GainAdRewardDialog : MBBaseDialog<DialogGainAdRewardBinding>() {

    private var animator: ValueAnimator? = null

    override fun getLayoutId(): Int = R.layout.dialog_gain_ad_reward

    override fun cancelable(): Boolean = false

    override fun initView() {
        runProgress(90, 5000L) {}
    }

    /** Fills the bar within [time] ms, then closes the dialog and calls [callback]. */
    fun completeDismiss(time: Long, callback: () -> Unit) {
        // With no view there is no bar to animate, so the dialog closes and the callback runs at
        // once.
        if (!isAdded || view == null) {
            dismissDialog()
            callback()
            return
        }
        runProgress(100, time) {
            dismissAllowingStateLoss()
            callback()
        }
    }

    private fun runProgress(to: Int, time: Long, end: () -> Unit) {
        animator?.cancel()
        val bar = binding.progressBar
        // The run starts from the bar's current value. For example, at 60 with a time of 300 ms,
        // the bar moves from 60 to 100.
        animator = ValueAnimator.ofInt(bar.progress, to).apply {
            duration = time.coerceAtLeast(0L)
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                // onAnimationEnd also fires after a cancel; this flag keeps a replaced or
                // destroyed run from calling its end block.
                private var cancelled = false
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!cancelled) end()
                }
            })
            start()
        }
    }

    override fun onDestroyView() {
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }
}
