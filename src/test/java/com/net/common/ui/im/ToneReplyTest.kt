/*
 * Runs the keyboard service LIMService against the stub backend and checks what its replies do to
 * an EditText held in a plain activity. keyboard() builds the service, creates its input view and
 * starts input on a text editor. typingInto hands the service that EditText's connection and puts
 * text on the clipboard. toneReply calls launchToneReply directly on the main dispatcher. Each
 * helper adds its teardown to closing, which runs after every test together with resetting both
 * guide steps.
 */
package com.net.common.ui.im

import com.net.common.awaitMain
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isVisible
import com.net.common.bean.ScriptApiData
import com.net.common.bean.ScriptItem
import com.net.common.bean.ToneItem
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.manager.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stubs.server.BackendServer

/** The keyboard on the editor it types into: tone, polish and script replies replace the text; the guides, topic tabs and intimacy panel move on. */
@RunWith(RobolectricTestRunner::class)
// Native graphics, as LIMServiceInputViewTest, gives it the keyboard tests' sandbox: the keyboard's start
// (MyApplication.realInitBusiness) fills the kits' in-memory stores, which the other tests expect empty.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToneReplyTest {

    private val server = BackendServer.start(0)
    /**
     * Teardowns added by keyboard() and editText(), so a test may build several services or
     * screens and all of them get destroyed.
     */
    private val closing = ArrayList<() -> Unit>()

    @After
    fun stop() {
        // Services and activities are destroyed before the server stops; the guide steps go back
        // to 0 so the next test starts both guides fresh.
        closing.forEach { it() }
        server.stop()
        DataStoreManager.guideModeAStep = 0
        DataStoreManager.guideModeBStep = 0
    }

    private fun keyboard(): LIMService {
        // Set before create() so whatever the service requests during its start reaches the stub.
        DataStoreManager.customDomain = server.baseUrl()
        val controller = Robolectric.buildService(LIMService::class.java).create()
        closing += { controller.destroy() }
        val service = controller.get()
        // A plain text field with a package name; the same EditorInfo is used for starting both
        // input and the input view.
        val editor = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = "com.tencent.mm" }
        // Follows the system's order: the input view is created and set before input starts, then
        // the view is started.
        service.setInputView(service.onCreateInputView())
        service.onStartInput(editor, false)
        service.onStartInputView(editor, false)
        return service
    }

    /**
     * cursor goes to setSelection, so it must lie in 0..text.length; for example ("明天见面吧", 2) puts
     * it after 明天.
     */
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

    /**
     * Tone id 101 with label 更礼貌 is used on every call, and key is the text sent. done is set on
     * the main thread once launchToneReply returns, and the request flag must be cleared by then.
     */
    private fun LIMService.toneReply(key: String, edit: EditText) {
        var done = false
        CoroutineScope(Dispatchers.Main).launch {
            launchToneReply(key, 101, "更礼貌", edit.onCreateInputConnection(EditorInfo())!!)
            done = true
        }
        awaitMain { done }
        assertFalse(LIMService.apiRequest)
    }

    /** The keyboard types into [edit], as the system hands it the editor's connection, with [copied] on the clipboard. */
    private fun LIMService.typingInto(edit: EditText, copied: String) {
        // Sets the service's started connection field by reflection, so the keyboard's commits
        // land in edit.
        ReflectionHelpers.setField(this, "mStartedInputConnection", edit.onCreateInputConnection(EditorInfo()))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", copied))
        // Waits until tvParse shows the copied text, so the taps below start from it.
        awaitMain { binding.tvParse.text.toString() == copied }
    }

    @Test
    fun aToneTapCommitsTheReplyAndHandsGuideAAndGuideBOn() {
        val service = keyboard()
        val edit = editText("", 0)
        service.typingInto(edit, "明天见面吧")
        // guide A's step 3: its overlay lies over the keys until the tone tap asks for the reply
        DataStoreManager.guideModeAStep = 3
        service.binding.clGuideModeA.visibility = View.VISIBLE
        // Tone id 1: the editor's text becomes the copied text followed by the stub's reply for
        // this tone.
        get<ToneItem>(LiveEventBusKey.TONE_BTN_KEYBOARD_TAP).post(ToneItem().apply { id = 1; title = "温柔" })
        // clGuideModeA2 appearing marks the reply as done; by then guide A has moved from step 3
        // to 5.
        awaitMain { service.binding.clGuideModeA2.isVisible }
        assertEquals("明天见面吧？嗯嗯，我懂你的意思，慢慢说给我听好不好～", edit.text.toString())
        assertFalse(service.binding.clGuideModeA.isVisible)
        // the send hint, whose send tap ends guide A
        assertEquals(5, DataStoreManager.guideModeAStep)
        // The send tap moves guide A from step 5 to 6.
        service.binding.vSend.performClick()
        assertEquals(6, DataStoreManager.guideModeAStep)

        // guide B's step 2 gets its send highlight after the reply
        DataStoreManager.guideModeBStep = 2
        // Tone id 3 replaces the whole text: the editor held the first reply, yet the result
        // starts again from the copied text.
        get<ToneItem>(LiveEventBusKey.TONE_BTN_KEYBOARD_TAP).post(ToneItem().apply { id = 3; title = "高冷" })
        awaitMain { service.binding.clGuideModeB.isVisible }
        assertEquals("明天见面吧。知道了。", edit.text.toString())
        assertTrue(service.binding.viewGuideB3.isVisible)
    }

    @Test
    fun aTopicTabTurnsThePageAndKeepsItsHighlightAndAScriptTapCommitsItsReply() {
        val service = keyboard()
        // The tabs come from the backend; at least two are needed to tap position 1.
        awaitMain { service.mScriptTabAdapter.data.size > 1 }
        val tabs = service.mScriptTabAdapter
        // Calls the adapter's listener at position 1, as a tap on the second tab would.
        tabs.getOnItemClickListener()!!.onItemClick(tabs, service.binding.rvScriptTab, 1)
        assertEquals(1, service.binding.vpScript.currentItem)
        // Only the tapped tab stays selected; the first one loses its mark.
        assertEquals(listOf(false, true), tabs.data.take(2).map { (it as ScriptApiData).selected })

        val edit = editText("", 0)
        service.typingInto(edit, "在吗")
        // Script id 1: the reply starts from the script's text, not from the clipboard's 在吗.
        get<ScriptItem>(LiveEventBusKey.HI_BTN_KEYBOARD_TAP).post(ScriptItem().apply { id = 1; contentText = "最近在忙什么"; localTitle = "开场白" })
        // Both conditions are needed: text in the editor and the request flag cleared, so the full
        // reply is in.
        awaitMain { edit.text.isNotEmpty() && !LIMService.apiRequest }
        assertEquals("最近在忙什么？嗯嗯，我懂你的意思，慢慢说给我听好不好～", edit.text.toString())
    }

    @Test
    fun theIntimacyPanelsSaveShowsTheNewValueOnTheKeyboard() {
        val service = keyboard()
        // The panel's callback is invoked with 80, as if that value were picked; the save tap then
        // stores it.
        service.binding.hotSelectView.onValueSelected!!(80)
        service.binding.tvHotSetSave.performClick()
        awaitMain { service.binding.tvHotValue.text.toString() == "80" }
        assertEquals("80", service.binding.tvHotValue.text.toString())
        assertFalse(service.binding.clHotSet.isVisible)
    }

    @Test
    fun theReplyReplacesTheTextAroundTheCursor() {
        val service = keyboard()
        val edit = editText("明天见面吧", 2)
        // With the cursor at 2 in 明天见面吧, the whole text is replaced by the reply rather than
        // having it inserted at the cursor.
        service.toneReply("明天见面吧", edit)
        assertEquals("您好，明天见面吧，麻烦您了，谢谢！", edit.text.toString())
    }

    @Test
    fun aRefusedRequestKeepsTheTextAndShowsTheServerMessage() {
        val service = keyboard()
        val edit = editText("明天见", 3)
        // A blank key: the stub's refusal message goes into tvToast and the editor keeps 明天见.
        service.toneReply(" ", edit)
        assertEquals("明天见", edit.text.toString())
        assertEquals("请输入要回复的内容", service.binding.tvToast.text.toString())
    }

    @Test
    fun pastTheFreeRepliesTheKeyboardOpensItsPayPanelAndKeepsTheText() {
        val service = keyboard()
        val edit = editText("在吗", 2)
        // Five replies use up the free ones; each replaces the text, so it is set back to 在吗
        // before the sixth.
        repeat(5) { service.toneReply("在吗", edit) }
        edit.setText("在吗")
        service.toneReply("在吗", edit)
        assertEquals("在吗", edit.text.toString())
        assertEquals(android.view.View.VISIBLE, service.binding.clMemberPay.visibility)
    }
}
