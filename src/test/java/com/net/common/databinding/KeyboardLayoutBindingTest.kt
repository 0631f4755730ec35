/*
 * Checks that each keyboard, skin, sound and pay layout inflates and that its Impl fills every
 * public View field, in the same loop as the chat layouts. A second test starts a stub backend and
 * points the app's domain at it. It opens the skin and sound screens until their lists show items,
 * then starts the input service against an EditText in a window. It switches the keyboard's tabs
 * until each list fills, and taps a tone to see the toast shown when nothing is copied. awaitMain
 * advances the main looper in 100 ms steps between checks.
 */
package com.net.common.databinding

import com.net.common.awaitMain
import android.app.Activity
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.net.common.manager.DataStoreManager
import com.net.common.ui.im.LIMService
import com.net.common.ui.skin.KeyboardSkinActivity
import com.net.common.ui.skin.KeyboardSoundActivity
import com.zalrotia.lovevoice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer

/**
 * The layouts of the keyboard settings, skins, sounds and pay, each bound by its Impl. The manifest's application:
 * the keyboard's views read the app context that it sets.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardLayoutBindingTest {

    /**
     * Layouts inflate under AppTheme, as in the chat layout test.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Each layout is paired with its Impl constructor, called with a null component.
     */
    private val bindings: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.item_lim_script_tab to { v -> ItemLimScriptTabBindingImpl(null, v) },
        R.layout.item_script_chat_cat_page to { v -> ItemScriptChatCatPageBindingImpl(null, v) },
        R.layout.item_member_pay to { v -> ItemMemberPayBindingImpl(null, v) },
        R.layout.item_select_pay to { v -> ItemSelectPayBindingImpl(null, v) },
        R.layout.item_question to { v -> ItemQuestionBindingImpl(null, v) },
        R.layout.item_keyboard to { v -> ItemKeyboardBindingImpl(null, v) },
        R.layout.item_keyboard_skin_list to { v -> ItemKeyboardSkinListBindingImpl(null, v) },
        R.layout.item_skin_detail_banner to { v -> ItemSkinDetailBannerBindingImpl(null, v) },
        R.layout.activity_keyboard_skin_mine to { v -> ActivityKeyboardSkinMineBindingImpl(null, v) },
        R.layout.activity_keyboard_sound to { v -> ActivityKeyboardSoundBindingImpl(null, v) },
        R.layout.item_key_board_ring_tone to { v -> ItemKeyBoardRingToneBindingImpl(null, v) },
        R.layout.dialog_keyboard_sound_tip to { v -> DialogKeyboardSoundTipBindingImpl(null, v) },
        R.layout.activity_pay to { v -> ActivityPayBindingImpl(null, v) },
        R.layout.input_view_main to { v -> InputViewMainBindingImpl(null, v) },
        R.layout.item_lim_btn to { v -> ItemLimBtnBindingImpl(null, v) },
        R.layout.activity_keyboard to { v -> ActivityKeyboardBindingImpl(null, v) },
        R.layout.activity_intimacy to { v -> ActivityIntimacyBindingImpl(null, v) },
        R.layout.activity_replay to { v -> ActivityReplayBindingImpl(null, v) },
        R.layout.activity_sort_tone to { v -> ActivitySortToneBindingImpl(null, v) },
        R.layout.activity_keyboard_skin to { v -> ActivityKeyboardSkinBindingImpl(null, v) },
        R.layout.activity_keyboard_skin_detail to { v -> ActivityKeyboardSkinDetailBindingImpl(null, v) },
    )

    @Test
    fun eachLayoutInflatesAndBindsEveryView() {
        for ((layout, bind) in bindings) {
            val name = context.resources.getResourceEntryName(layout)
            // Not attached, so the root keeps FrameLayout params and its own tag.
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            // the mapper dispatches on this tag, and BRVAH's holders bind item views through it
            assertEquals(name, "layout/${name}_0", root.tag)
            val binding = bind(root)
            binding.executePendingBindings()
            assertSame(name, root, binding.root)
            // a view that the layout lacks, or holds under another id, leaves its field null
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }

    /** Lists whose code sets no layout manager take it from their layout; the keyboard's toast fades in from its layout's alpha. */
    @Test
    // the keyboard tests' sandbox (see LIMServiceInputViewTest): the keyboard's start fills the kits' stores
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun listsShowTheStandInsItemsAndTheKeyboardSaysWhenNothingIsCopied() {
        // Port 0 lets the stub backend pick a free port, which baseUrl reports.
        val server = BackendServer.start(0)
        try {
            // Set before any screen starts, so the lists' requests go to the stub.
            DataStoreManager.customDomain = server.baseUrl()
            for (page in listOf(KeyboardSkinActivity::class.java, KeyboardSoundActivity::class.java)) {
                val screen = Robolectric.buildActivity(page).setup()
                // The two screens hold their lists under different ids.
                val list = screen.get().findViewById<RecyclerView>(if (page == KeyboardSkinActivity::class.java) R.id.rcvSkin else R.id.rvRingtone)
                // If the wait times out, the next assertion fails and names the page.
                awaitMain { list.childCount > 0 }
                assertTrue(page.simpleName, list.childCount > 0)
                // Each screen is torn down before the next starts, so no started activity is left
                // behind.
                screen.pause().stop().destroy()
            }

            // the keyboard against an editor, in a window, as the system shows it
            val service = Robolectric.buildService(LIMService::class.java).create().get()
            val host = Robolectric.buildActivity(Activity::class.java).setup()
            val edit = EditText(host.get())
            host.get().setContentView(LinearLayout(host.get()).apply {
                orientation = LinearLayout.VERTICAL
                addView(edit)
                addView(service.onCreateInputView())
            })
            // A plain text field with a target package name set, which startInput and
            // onStartInputView receive.
            val editor = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = "com.tencent.mm" }
            (service.onCreateInputMethodInterface() as InputMethod).startInput(edit.onCreateInputConnection(editor), editor)
            // Called after startInput, the order the system uses; binding then holds the views
            // that onCreateInputView made.
            service.onStartInputView(editor, false)
            val keyboard = service.binding
            // Each list fills from the stub asynchronously. The tab clicks wait in turn: tab2
            // fills rvPolish and vHi fills rvScriptTab.
            awaitMain { keyboard.rvTone.childCount > 0 }
            keyboard.tab2.performClick()
            awaitMain { keyboard.rvPolish.childCount > 0 }
            keyboard.vHi.performClick()
            awaitMain { keyboard.rvScriptTab.childCount > 0 }
            listOf(keyboard.rvTone, keyboard.rvPolish, keyboard.rvScriptTab).forEach { assertTrue(it.childCount > 0) }

            keyboard.clHi.visibility = View.INVISIBLE
            keyboard.tab1.performClick()
            awaitMain { keyboard.rvTone.childCount > 0 }
            // Tapping the first tone while nothing has been copied brings up the toast.
            keyboard.rvTone.getChildAt(0).performClick()
            // The animation runs on the main looper clock. Only awaitMain's 100 ms advances let
            // the alpha reach 1.
            awaitMain { keyboard.tvToast.alpha == 1f }
            assertEquals("请先复制Ta说的话", keyboard.tvToast.text.toString())
            assertTrue(keyboard.tvToast.isShown)
            assertEquals(1f, keyboard.tvToast.alpha)
            host.pause().stop().destroy()
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop()
        }
    }
}
