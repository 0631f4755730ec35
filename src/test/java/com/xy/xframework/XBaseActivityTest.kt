package com.xy.xframework

import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.xy.xframework.base.XBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XBaseActivityTest {

    class SettingPage : XBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(TextView(this))
            titleBarView?.setTitle("设置")
        }
    }

    @Test
    fun titleSetWhileCreatingShowsAndThePageStaysTheContentsOnlyChild() {
        val page = Robolectric.buildActivity(SettingPage::class.java).setup().get()
        assertEquals("设置", (page.getTitleBarView()!!.getChildAt(1) as TextView).text.toString())
        // a data binding of the page counts the content's children
        assertEquals(1, page.findViewById<ViewGroup>(android.R.id.content).childCount)
    }
}
