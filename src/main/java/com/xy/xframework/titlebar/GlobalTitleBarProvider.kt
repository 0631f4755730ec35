package com.xy.xframework.titlebar

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The app-wide look of [TitleBarView], set once at start-up.
 */
object GlobalTitleBarProvider {
    val titleBarBuilder = TitleBarBuilder()
}

/**
 * Resource ids (0 = not set, the view keeps its own default) and the title's gravity and weight.
 */
class TitleBarBuilder {
    @ColorRes
    var statusBarColor = 0
        private set

    @DrawableRes
    var backIcon = 0
        private set

    @ColorRes
    var titleTextColor = 0
        private set

    @ColorRes
    var backgroundColor = 0
        private set

    var titleGravity = Gravity.CENTER_HORIZONTAL
        private set

    var titleTextBold = false
        private set

    fun setStatusBarColor(@ColorRes color: Int) = apply { statusBarColor = color }

    fun setBackIcon(@DrawableRes icon: Int) = apply { backIcon = icon }

    fun setTitleTextColor(@ColorRes color: Int) = apply { titleTextColor = color }

    fun setBackgroundColor(@ColorRes color: Int) = apply { backgroundColor = color }

    /** A [Gravity] value for the title, e.g. [Gravity.CENTER_HORIZONTAL] or [Gravity.START]. */
    fun setTitleGravity(gravity: Int) = apply { titleGravity = gravity }

    fun setTitleTextBold(bold: Boolean) = apply { titleTextBold = bold }
}
