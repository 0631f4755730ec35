/*
 * Exercises the component helpers under Robolectric. The tests cover the catch-launch coroutine
 * helpers, router link parameters, image sizes decoded from URL queries, a SlidingTabLayout
 * driving a ViewPager2, and two confirm dialogs that report which button or a cancel closed them.
 * Each UI test builds its own activity. idle drains the main looper after each step so that posted
 * work has run before the assertions.
 */
package com.cyvozo.component

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.withContextIO
import com.net.common.ui.chat.dialog.AppCommonDialog
import com.net.common.view.SlidingTabLayout
import com.zalrotia.lovevoice.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XThemeComponentsTest {

    /**
     * Runs every main-looper task that is already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aFailingCatchLaunchLeavesItsScopeWorking() = runBlocking {
        // A plain Job cancels itself when a child fails with an exception. isActive staying true
        // after the two throwing launches shows the catch helpers keep those errors from the
        // parent.
        val scope = CoroutineScope(Job())
        scope.launchIOCatch { error("request failed") }.join()
        scope.launchDefaultCatch { throw IllegalStateException() }.join()
        assertTrue(scope.isActive)
        var ran = false
        // withContextIO returns its block's value, and this third launch shows the scope still
        // starts new work.
        scope.launchIOCatch { ran = withContextIO { true } }.join()
        assertTrue(ran)
    }

    @Test
    fun routerParamsAndUrlSizes() {
        // The entry whose value is null is left out, the extra map is written as JSON under
        // extend_param, and the url parameter that was already there decodes unchanged.
        val link = "lovevoice://app/WebActivity?url=https%3A%2F%2Fh5.test%2Fmember".addRouterParam(
            mutableMapOf("item_id" to "2", "payType" to null), extra = mapOf("page" to "首页")
        )!!
        val uri = Uri.parse(link)
        assertEquals("https://h5.test/member", uri.getQueryParameter("url"))
        assertEquals("2", uri.getQueryParameter("item_id"))
        assertFalse(uri.queryParameterNames.contains("payType"))
        assertEquals("首页", JSON.parseObject(uri.getQueryParameter("extend_param")).getString("page"))
        // A null receiver yields null and adds nothing.
        assertNull((null as String?).addRouterParam(mapOf("item_id" to "2")))

        // The width and height query values come back as floats, here 1080 and 1920. A URL without
        // them gives 0 and 0.
        assertArrayEquals(floatArrayOf(1080f, 1920f), "https://cdn.test/a.jpg?width=1080&height=1920&shape=2".decodeArray(), 0f)
        assertArrayEquals(floatArrayOf(0f, 0f), "https://cdn.test/a.jpg".decodeArray(), 0f)
    }

    @Test
    fun tabTapsTurnThePagerAndReportSelectOrReselect() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(activity)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        val tabs = SlidingTabLayout(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The tab strip is 100 px tall above a 400 px pager, so both get measured and laid
            // out.
            addView(tabs, -1, 100)
            addView(pager, -1, 400)
        })
        tabs.setViewPager2(pager, listOf("精选教程", "优质案例", "恋爱技巧").map { SlidingTabLayout.SlidingTabBean().apply { title = it } })
        val events = mutableListOf<String>()
        tabs.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) { events += "select $position" }
            override fun onTabReselect(position: Int) { events += "reselect $position" }
        })
        idle()
        // The strip's first child is the row that holds one view per tab, so child 1 is the second
        // tab.
        val row = tabs.getChildAt(0) as ViewGroup

        row.getChildAt(1).performClick()
        // A second tap on the tab already selected is reported as a reselect, not a select.
        row.getChildAt(1).performClick()
        idle()
        assertEquals(listOf("select 1", "reselect 1"), events)
        assertEquals(1, pager.currentItem)
        assertEquals("优质案例", tabs.currentTabName)

        // Moving the pager directly updates the current tab name, but the listener records
        // nothing, so the event count stays at 2.
        pager.setCurrentItem(2, false)
        idle()
        assertEquals("恋爱技巧", tabs.currentTabName)
        assertEquals(2, events.size)
    }

    @Test
    fun commonDialogReportsWhatClosedIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        // A null title hides the title view (checked at 495). The dialog is made non-cancelable,
        // so the buttons are the way to close it.
        val confirm = XThemeCommonDialog.newInstance(null, "是否要清除缓存？", "取消", "清除", cancelable = false)
            .setBtnBlock { events += it }
        confirm.showDialog(activity)
        idle()
        val view = confirm.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvTitle).visibility)
        assertTrue(confirm.requireDialog().isShowing)
        // The right button reports "rightOrDown" through the block and dismisses the fragment,
        // which isAdded then shows.
        view.findViewById<View>(R.id.tvRightOrDown).performClick()
        idle()
        assertEquals(listOf("rightOrDown"), events)
        assertFalse(confirm.isAdded)

        val clear = AppCommonDialog.newInstance(content = "确认清空聊天记录？", textInLeftOrUp = "取消", textInRightOrDown = "清空")
            .setBtnBlock { events += it }
        clear.show(activity)
        idle()
        // Cancelling the dialog window goes through the same block, which reports "cancel".
        clear.requireDialog().cancel()
        idle()
        assertEquals(listOf("rightOrDown", "cancel"), events)
    }
}
