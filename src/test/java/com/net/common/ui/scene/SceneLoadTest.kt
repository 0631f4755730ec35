package com.net.common.ui.scene

import com.net.common.awaitMain
import com.net.common.manager.DataStoreManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer

/** The scene tab's list: its three requests answered or failed, the list is published (and the loading dismissed with it). */
@RunWith(RobolectricTestRunner::class)
class SceneLoadTest {

    @Test
    fun failedRequestsStillPublishTheList() {
        val server = BackendServer.start(0)
        DataStoreManager.customDomain = server.baseUrl()
        server.stop()
        val viewModel = SceneViewModel(RuntimeEnvironment.getApplication())
        viewModel.loadSceneData()
        awaitMain { viewModel.sceneData.value != null }
        assertEquals(emptyList<Any>(), viewModel.sceneData.value)
    }
}
