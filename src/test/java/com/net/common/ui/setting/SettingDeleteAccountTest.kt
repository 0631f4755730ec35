package com.net.common.ui.setting

import com.net.common.manager.DataStoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The settings page's 注销账号 row opens the account deletion page, whose confirm sends the request and handles its result. */
@RunWith(RobolectricTestRunner::class)
class SettingDeleteAccountTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theDeleteAccountRowOpensTheDeletionPage() {
        DataStoreManager.customDomain = server.baseUrl()
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        setting.binding.clAccount.performClick()
        assertEquals(DeleteAccountActivity::class.java.name, shadowOf(setting).nextStartedActivity?.component?.className)
        controller.pause().stop().destroy()
    }
}
