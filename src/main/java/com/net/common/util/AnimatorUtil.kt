/*
 * Builds ObjectAnimators for a view's scale, translation and alpha. Every method except floatAnim
 * returns its animator unstarted, so the caller starts, combines or cancels it. floatAnim starts
 * its endless animation itself, and the caller must keep the returned animator to stop it.
 */
package com.net.common.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

object AnimatorUtil {

    /**
     * Scales [view] from [from] to [to] and back to [back], [duration] ms each way, without end.
     * Not started.
     */
    fun scaleAnimForever(view: View, from: Float, to: Float, back: Float, duration: Long): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, from, to, back),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to, back)
        ).apply {
            // The from, to and back keyframes share one run, so each leg gets duration ms; for
            // example, duration 300 gives a 600 ms cycle.
            this.duration = duration * 2
            // Repeats use the default RESTART mode, so each cycle jumps from back to from when the
            // two differ.
            repeatCount = ValueAnimator.INFINITE
        }

    /**
     * These single-property helpers each run once for exactly duration ms.
     */
    fun translationXAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).setDuration(duration)

    fun translationYAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).setDuration(duration)

    fun alphaAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration)

    fun scaleXAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.SCALE_X, from, to).setDuration(duration)

    fun scaleYAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to).setDuration(duration)

    /** Starts [view] floating up and down by a few pixels, [duration] ms each way, without end. */
    fun floatAnim(view: View, duration: Long): Animator {
        // The shift is 6 dp in pixels; for example, on a density-3 screen the view rises 18 px.
        val shift = 6 * view.resources.displayMetrics.density
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -shift, 0f).apply {
            // The rise and the fall each take duration ms; for example, 500 gives a one-second
            // cycle that ends where it began.
            this.duration = duration * 2
            repeatCount = ValueAnimator.INFINITE
            // The animation repeats forever, so it runs until the returned animator is cancelled.
            start()
        }
    }
}
