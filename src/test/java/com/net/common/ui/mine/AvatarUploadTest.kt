/*
 * Writes a 64x48 PNG to the cache directory, uploads it through MineViewModel.uploadFile and waits
 * for the callback's URL. It then asks the stub backend for the user and reads the picture back
 * from that URL.
 */
package com.net.common.ui.mine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.net.common.awaitMain
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NetServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer
import java.io.File
import java.net.URL

/** A picked avatar goes through the app's S3 upload to the store that the backend's aws_config names, and becomes the user's header image. */
@RunWith(RobolectricTestRunner::class)
class AvatarUploadTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aPickedAvatarIsUploadedSavedAndServedBack() {
        DataStoreManager.customDomain = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "face.png")
        // The 64x48 size lets the picture served back be recognised by its dimensions.
        picked.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        var url: String? = null
        // The URL handed to the callback is the only result; the wait ends once it is set.
        MineViewModel(app).uploadFile(picked.path) { url = it }
        awaitMain { url != null }

        assertNotNull(url)
        // Calls the API directly under runBlocking; the user's header image must equal the
        // uploaded URL.
        assertEquals(url, runBlocking { NetServiceManager.apiService.getUserInfo() }.data!!.headerImage)
        val served = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(64, 48), listOf(served.width, served.height))
    }
}
