package com.net.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvozo.bean.XThemeTabBean
import com.zalrotia.lovevoice.R

/**
 * The main screen's bottom tab bar: one label per tab of the tab list, the selected one in the theme colour.
 * Selecting a tab, by a tap or by name, reports it through [tabSelectCallback] with its position and whether it
 * was not the selected one before.
 */
class BottomTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var tabs: List<XThemeTabBean> = emptyList()

    var currentPosition = 0
        private set

    var tabSelectCallback: ((tab: XThemeTabBean, position: Int, isNew: Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Builds one label per tab and marks [selectName] (or the first tab) selected, without reporting it. */
    fun initTabList(list: List<XThemeTabBean>, selectName: String?) {
        tabs = list
        removeAllViews()
        list.forEachIndexed { position, tab ->
            addView(TextView(context).apply {
                text = TAB_TITLES[tab.tabName] ?: tab.tabName
                gravity = Gravity.CENTER
                textSize = 14f
                setOnClickListener { select(position) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        currentPosition = list.indexOfFirst { it.tabName == selectName }.coerceAtLeast(0)
        paint()
    }

    /** Selects the tab named [tabName]; an unknown or null name changes nothing. */
    fun selectTab(tabName: String?) {
        val position = tabs.indexOfFirst { it.tabName == tabName }
        if (position >= 0) select(position)
    }

    private fun select(position: Int) {
        val isNew = position != currentPosition
        currentPosition = position
        paint()
        tabSelectCallback?.invoke(tabs[position], position, isNew)
    }

    private fun paint() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(
                if (i == currentPosition) context.getColor(R.color.color_theme) else Color.GRAY
            )
        }
    }

    companion object {
        /** Labels of the tab names the server sends; another name is shown as it is. */
        private val TAB_TITLES = mapOf(
            "home" to "首页", "scene" to "场景", "teach" to "教程", "keyBoard" to "键盘",
            "task" to "福利", "web" to "发现", "mine" to "我的"
        )
    }
}
