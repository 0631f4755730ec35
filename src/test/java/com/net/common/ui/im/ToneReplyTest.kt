package com.net.common.ui.im

import android.app.Activity
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.net.common.manager.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer
import java.time.Duration

/** The keyboard's tone reply on the editor it types into: the reply replaces the text; a refused request leaves it and says why. */
@RunWith(RobolectricTestRunner::class)
// Native graphics, as LIMServiceInputViewTest, gives it the keyboard tests' sandbox: the keyboard's start
// (MyApplication.realInitBusiness) fills the kits' in-memory stores, which the other tests expect empty.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToneReplyTest {

    private val server = BackendServer.start(0)
    private val closing = ArrayList<() -> Unit>()

    @After
    fun stop() {
        closing.forEach { it() }
        server.stop()
    }

    private fun keyboard(): LIMService {
        DataStoreManager.customDomain = server.baseUrl()
        val controller = Robolectric.buildService(LIMService::class.java).create()
        closing += { controller.destroy() }
        val service = controller.get()
        val editor = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = "com.tencent.mm" }
        service.setInputView(service.onCreateInputView())
        service.onStartInput(editor, false)
        service.onStartInputView(editor, false)
        return service
    }

    private fun editText(text: String, cursor: Int): EditText {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        closing += { controller.pause().stop().destroy() }
        val activity = controller.get()
        return EditText(activity).also {
            activity.setContentView(it)
            it.setText(text)
            it.setSelection(cursor)
        }
    }

    private fun LIMService.toneReply(key: String, edit: EditText) {
        var done = false
        CoroutineScope(Dispatchers.Main).launch {
            launchToneReply(key, 101, "更礼貌", edit.onCreateInputConnection(EditorInfo())!!)
            done = true
        }
        val end = System.currentTimeMillis() + 15_000
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertFalse(LIMService.apiRequest)
    }

    @Test
    fun theReplyReplacesTheTextAroundTheCursor() {
        val service = keyboard()
        val edit = editText("明天见面吧", 2)
        service.toneReply("明天见面吧", edit)
        assertEquals("您好，明天见面吧，麻烦您了，谢谢！", edit.text.toString())
    }

    @Test
    fun aRefusedRequestKeepsTheTextAndShowsTheServerMessage() {
        val service = keyboard()
        val edit = editText("明天见", 3)
        service.toneReply(" ", edit)
        assertEquals("明天见", edit.text.toString())
        assertEquals("请输入要回复的内容", service.binding.tvToast.text.toString())
    }

    @Test
    fun pastTheFreeRepliesTheKeyboardOpensItsPayPanelAndKeepsTheText() {
        val service = keyboard()
        val edit = editText("在吗", 2)
        repeat(5) { service.toneReply("在吗", edit) }
        edit.setText("在吗")
        service.toneReply("在吗", edit)
        assertEquals("在吗", edit.text.toString())
        assertEquals(android.view.View.VISIBLE, service.binding.clMemberPay.visibility)
    }
}
