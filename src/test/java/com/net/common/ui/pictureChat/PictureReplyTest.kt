package com.net.common.ui.pictureChat

import android.graphics.Bitmap
import com.net.common.awaitMain
import com.net.common.manager.AmaTransferManager
import com.net.common.manager.DataStoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer
import java.io.File

/** A picture's reply (explanation and replies) is one of the day's free uses, composed from the uploaded picture; past them the member gate (41001). */
@RunWith(RobolectricTestRunner::class)
class PictureReplyTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun eachPictureIsOneUseRepliedFromItselfThenTheMemberGate() {
        DataStoreManager.customDomain = server.baseUrl()
        AmaTransferManager.amazonS3 = null   // the store client is made once a process, for the server it was told of then
        val app = RuntimeEnvironment.getApplication()
        val model = PictureChatViewModel(app)
        fun upload(width: Int, height: Int): String {
            val shot = File(app.cacheDir, "shot$width.png")
            shot.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            var url: String? = null
            model.uploadFile(shot.path, {}) { url = it }
            awaitMain { url != null }
            return url!!
        }
        // what the result page shows: the explanation and the replies, or the code that stopped them
        fun ask(url: String): List<String?> {
            var shown: List<String?>? = null
            model.explainAiPicReply(url, "pic_chat_reply", { code, _ -> shown = listOf(code) }) { explained ->
                if (explained != null) model.searchAiPicReply(url, "pic_chat_reply", { code, _ -> shown = listOf(code) }) {
                    shown = listOf(explained.contentExplainText) + it?.contentTextList.orEmpty()
                }
            }
            awaitMain { shown != null }
            return shown!!
        }
        val wide = upload(64, 48)
        val first = ask(wide)
        assertNotEquals(first, ask(upload(48, 64)))
        repeat(3) { assertEquals(first, ask(wide)) }
        assertEquals(listOf("41001"), ask(wide))
    }
}
