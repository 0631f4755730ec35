package com.net.common.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.zalrotia.lovevoice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The layouts of the keyboard settings, skins, sounds and pay, each bound by its Impl. The manifest's application:
 * the keyboard's views read the app context that it sets.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardLayoutBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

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
}
