package com.xy.xframework.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.titlebar.GlobalTitleBarProvider
import com.xy.xframework.titlebar.TitleBarView

/**
 * Root of the app's activities: the status bar and an optional [TitleBarView] above the page.
 */
abstract class XBaseActivity : AppCompatActivity() {

    /**
     * True: the page starts below the status bar, which takes the global status bar colour.
     * False: the page draws under a transparent status bar.
     */
    open fun fitsSystemWindows(): Boolean = true

    open fun showTitleBar(): Boolean = true

    private var titleBar: TitleBarView? = null

    /**
     * The title bar, when [showTitleBar] is true; it is put above the page once the page is set
     * (the bar is outside the content view, so a binding of the page is unaffected).
     */
    @get:JvmName("titleBarViewOrNull")
    val titleBarView: TitleBarView?
        get() = titleBar ?: attachTitleBar()

    fun getTitleBarView(): TitleBarView? = titleBarView

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val color = GlobalTitleBarProvider.titleBarBuilder.statusBarColor
        if (fitsSystemWindows()) {
            if (color != 0) window.statusBarColor = ContextCompat.getColor(this, color)
        } else {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        titleBarView
    }

    private fun attachTitleBar(): TitleBarView? {
        if (!showTitleBar()) return null
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return null
        if (content.childCount == 0) return null
        val parent = content.parent as? ViewGroup ?: return null
        val bar = TitleBarView(this)
        val top = if (fitsSystemWindows()) 0 else StatusBarUtil.getStatusBarHeight(this)
        val height = bar.minimumHeight + top
        bar.setPadding(0, top, 0, 0)
        bar.setTitle(title)
        when {
            parent is LinearLayout && parent.orientation == LinearLayout.VERTICAL ->
                parent.addView(bar, parent.indexOfChild(content), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
            parent is FrameLayout -> {
                parent.addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP))
                (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = height
                    content.layoutParams = it
                }
            }
            else -> return null
        }
        titleBar = bar
        return bar
    }
}
