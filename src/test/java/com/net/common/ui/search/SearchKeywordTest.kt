package com.net.common.ui.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.net.common.manager.DataStoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import java.time.Duration

/** The search page opened with no keyword: an empty search field is refused, not searched under a placeholder. */
@RunWith(RobolectricTestRunner::class)
// the keyboard tests' sandbox (see LIMServiceInputViewTest): the page's start stores the server's switches
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchKeywordTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun anEmptySearchSaysTheKeywordIsMissing() {
        DataStoreManager.customDomain = server.baseUrl()
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val search = screen.get().binding.editSearch
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("", search.text.toString())
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast())
        screen.pause().stop().destroy()
    }
}
