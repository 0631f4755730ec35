/*
 * Extension helpers for Android views: two build a looping "breathing" scale pulse over the
 * receiver and any extra views. One of them starts it at once, and the other returns it unstarted.
 * The rest look up a child by index, turn off overscroll glow on a first-child RecyclerView, and
 * detach a view from its parent.
 */
package com.net.common.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Starts the pulse right away and keeps no handle to it; use breathScaleAnimatorTogether when the
 * caller must stop it.
 */
inline fun View.breathScaleAnimTogether(vararg views: View) {
    val animatorSet = AnimatorSet()
    val animatorAllList = mutableListOf<Animator>()
    val allViewList = views.toMutableList().apply {
        // The receiver is added last; if it was also passed in views, it gets two pairs of
        // animators.
        add(this@breathScaleAnimTogether)
    }
    allViewList.forEach {
        // Scales 1.0 to 1.05 in 500 ms, then reverses, so one full pulse takes 1000 ms and repeats
        // forever.
        val scaleXAnimator = ObjectAnimator.ofFloat(it, "scaleX", 1f, 1.05f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        animatorAllList.add(scaleXAnimator)
        val scaleYAnimator = ObjectAnimator.ofFloat(it, "scaleY", 1f, 1.05f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        animatorAllList.add(scaleYAnimator)
    }
    animatorSet.playTogether(animatorAllList)
    animatorSet.start()
}

/**
 * Returns the set unstarted; the caller must call start().
 */
inline fun View.breathScaleAnimatorTogether(vararg views: View):Animator{
    val animatorSet = AnimatorSet()
    val animatorAllList = mutableListOf<Animator>()
    val allViewList = views.toMutableList().apply {
        add(this@breathScaleAnimatorTogether)
    }
    allViewList.forEach {
        val scaleXAnimator = ObjectAnimator.ofFloat(it, "scaleX", 1f, 1.05f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        animatorAllList.add(scaleXAnimator)
        val scaleYAnimator = ObjectAnimator.ofFloat(it, "scaleY", 1f, 1.05f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        animatorAllList.add(scaleYAnimator)
    }
    animatorSet.playTogether(animatorAllList)
    return animatorSet
}

/**
 * 获取指定下标的子View，如果超出下标返回null
 */
fun View.getChildAtExt(index: Int): View? {
    // A view that is not a ViewGroup always gives null.
    return if (this is ViewGroup && index < childCount) {
        getChildAt(index)
    } else {
        null
    }
}

fun View.overScrollNeverMode() {
    try {
        // Only the first child is checked, so the RecyclerView must sit at index 0.
        val childAtExt = getChildAtExt(0)
        if (childAtExt is RecyclerView) {
            childAtExt.overScrollMode = View.OVER_SCROLL_NEVER
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**将View从父布局中移除*/
fun View.removeSelfFromParent() {
    (this.parent as? ViewGroup)?.removeView(this)
}
