package com.net.common.base

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalrotia.lovevoice.R

/**
 * A page's float view (layout float_view), pinned to the bottom end of [container]. It shows
 * while no caller hides it: [showFloatView] with a code and false hides it for that code until the
 * same code comes back with true. While a watched list scrolls it moves half out to the side.
 */
class BaseFloatView(container: FrameLayout) {

    val view: View = LayoutInflater.from(container.context).inflate(R.layout.float_view, container, false)

    private val hiddenBy = mutableSetOf<String>()

    private val handler = Handler(Looper.getMainLooper())

    private val moveBack = Runnable { view.animate().translationX(0f).setDuration(200).start() }

    init {
        container.addView(view, FrameLayout.LayoutParams(view.layoutParams).apply { gravity = Gravity.BOTTOM or Gravity.END })
    }

    fun showFloatView(code: String, show: Boolean) {
        if (show) hiddenBy.remove(code) else hiddenBy.add(code)
        view.visibility = if (hiddenBy.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Moves the float view half out while [scrolling] view moves, back 1 s after it stops. */
    fun watchScroll(scrolling: View) {
        if (scrolling is RecyclerView) {
            scrolling.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScroll()
            })
        } else {
            scrolling.setOnScrollChangeListener { _, _, _, _, _ -> onScroll() }
        }
    }

    private fun onScroll() {
        handler.removeCallbacks(moveBack)
        if (view.translationX == 0f) view.animate().translationX(view.width / 2f).setDuration(200).start()
        handler.postDelayed(moveBack, 1000)
    }

    fun release() {
        handler.removeCallbacks(moveBack)
    }
}
