package com.net.common.ui.im

import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.net.common.MyApplication
import com.net.common.databinding.InputViewMainBinding
import com.net.common.databinding.InputViewMainBindingImpl
import com.net.common.manager.DataStoreManager
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer

/**
 * The keyboard service builds its own input view, input_view_main, through its binding. Native graphics, as the
 * start shows the keyboard, also gives it a sandbox of its own: the business start-up that its onCreate runs binds
 * the app's stores to this application, and the other tests must not read them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LIMServiceInputViewTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun inputViewInflatesFromTheService() {
        // the manifest's application: the service's onCreate starts the business through it
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        DataStoreManager.customDomain = server.baseUrl()
        val service = Robolectric.buildService(LIMService::class.java).create().get()
        val input = service.onCreateInputView()
        shadowOf(Looper.getMainLooper()).idle()
        // built through the app's mapper (which dispatches on the root's layout tag) into the Impl
        assertSame(input, service.binding.root)
        assertSame(service.binding, DataBindingUtil.getBinding<InputViewMainBinding>(input))
        assertTrue(service.binding is InputViewMainBindingImpl)
    }
}
