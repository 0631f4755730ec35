package com.net.common.ui.skin

import android.content.Intent
import com.net.common.awaitMain
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NetServiceManager
import com.net.common.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer
import java.io.File

/** A free skin is enabled on its detail page: it is then in use, and the keyboard's skin file holds its colours. */
@RunWith(RobolectricTestRunner::class)
class SkinEnableTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun enablingAFreeSkinPutsItInUseAndWritesTheKeyboardsSkinFile() {
        DataStoreManager.customDomain = server.baseUrl()
        val api = NetServiceManager.apiService
        UserManager.updateUserInfo(runBlocking { api.getUserInfo() }.data)
        val skin = runBlocking { api.getChatSkinList() }.data!!.first { it.title == "樱花粉" }
        val intent = Intent(RuntimeEnvironment.getApplication(), KeyboardSkinDetailActivity::class.java).putExtra("skinDetailBean", skin)
        val controller = Robolectric.buildActivity(KeyboardSkinDetailActivity::class.java, intent).setup()
        val page = controller.get()
        assertEquals("启用", page.binding.useSkinText.text)

        page.binding.bottomBtnLayout.performClick()
        awaitMain { page.binding.useSkinText.text == "去体验" }

        assertEquals("去体验", page.binding.useSkinText.text)
        assertEquals("2", runBlocking { api.getChatSkinList() }.data!!.first { it.id == skin.id }.status)
        assertTrue(File(RuntimeEnvironment.getApplication().cacheDir, "keys_skin_87xx").readText().contains("#880E4F"))
        controller.pause().stop().destroy()
    }
}
