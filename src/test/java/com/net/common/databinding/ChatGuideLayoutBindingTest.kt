/*
 * Checks that each listed layout inflates and that its binding Impl fills every public View field.
 * Each layout is inflated under AppTheme into a FrameLayout parent without attaching, its root tag
 * is checked, and the binding is constructed directly. One pass of pending bindings then runs
 * before the fields are read by reflection. Two further tests bind the library folder window and
 * measure the gender sheet at a phone width.
 */
package com.net.common.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.luck.picture.lib.databinding.PsWindowFolderBinding
import com.zalrotia.lovevoice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The layouts of the help chat, the keyboard trial chat, the picture chat, the first-run profile and the keyboard guide, each bound by its Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatGuideLayoutBindingTest {

    /**
     * Every layout below inflates under AppTheme rather than the application's default theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Each entry pairs a layout with its Impl constructor, called directly with a null component,
     * so a missing or wrong pairing shows up as that layout's failure.
     */
    private val bindings: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.activity_help_chat to { v -> ActivityHelpChatBindingImpl(null, v) },
        R.layout.activity_chat_use to { v -> ActivityChatUseBindingImpl(null, v) },
        R.layout.activity_float_guide to { v -> ActivityFloatGuideBindingImpl(null, v) },
        R.layout.activity_guide to { v -> ActivityGuideBindingImpl(null, v) },
        R.layout.activity_base_info to { v -> ActivityBaseInfoBindingImpl(null, v) },
        R.layout.activity_picture_chat_example to { v -> ActivityPictureChatExampleBindingImpl(null, v) },
        R.layout.activity_picture_chat_rersult to { v -> ActivityPictureChatRersultBindingImpl(null, v) },
        R.layout.activity_picture_dynamic_example to { v -> ActivityPictureDynamicExampleBindingImpl(null, v) },
        R.layout.activity_picture_dynamic_rersult to { v -> ActivityPictureDynamicRersultBindingImpl(null, v) },
        R.layout.rcv_item_local_media to { v -> RcvItemLocalMediaBindingImpl(null, v) },
        R.layout.rcv_item_local_media_folder to { v -> RcvItemLocalMediaFolderBindingImpl(null, v) },
        R.layout.fragment_dialog_permission to { v -> FragmentDialogPermissionBindingImpl(null, v) },
        R.layout.item_emotion to { v -> ItemEmotionBindingImpl(null, v) },
        R.layout.item_keyboard_tone_label to { v -> ItemKeyboardToneLabelBindingImpl(null, v) },
        R.layout.item_picture_chat_reply to { v -> ItemPictureChatReplyBindingImpl(null, v) },
        R.layout.dialog_album_single_select to { v -> DialogAlbumSingleSelectBindingImpl(null, v) },
        R.layout.dialog_picture_select_permission to { v -> DialogPictureSelectPermissionBindingImpl(null, v) },
        R.layout.item_chat_fast_text to { v -> ItemChatFastTextBindingImpl(null, v) },
        R.layout.item_chat_tone to { v -> ItemChatToneBindingImpl(null, v) },
        R.layout.item_im_can_also_msg to { v -> ItemImCanAlsoMsgBindingImpl(null, v) },
        R.layout.item_im_left_ask_msg to { v -> ItemImLeftAskMsgBindingImpl(null, v) },
        R.layout.item_im_left_reply_msg to { v -> ItemImLeftReplyMsgBindingImpl(null, v) },
        R.layout.item_im_right_reply_msg to { v -> ItemImRightReplyMsgBindingImpl(null, v) },
        R.layout.item_im_system_msg to { v -> ItemImSystemMsgBindingImpl(null, v) },
        R.layout.item_im_text_msg to { v -> ItemImTextMsgBindingImpl(null, v) },
        R.layout.item_im_top_tips to { v -> ItemImTopTipsBindingImpl(null, v) },
        R.layout.item_im_welcome_use_msg to { v -> ItemImWelcomeUseMsgBindingImpl(null, v) },
        R.layout.item_time_show to { v -> ItemTimeShowBindingImpl(null, v) },
        R.layout.item_pop_use_chat to { v -> ItemPopUseChatBindingImpl(null, v) },
        R.layout.pop_window_use_chat to { v -> PopWindowUseChatBindingImpl(null, v) },
        R.layout.dialog_chat_change_mode to { v -> DialogChatChangeModeBindingImpl(null, v) },
        R.layout.dialog_felling_stage to { v -> DialogFellingStageBindingImpl(null, v) },
        R.layout.item_felling_stage to { v -> ItemFellingStageBindingImpl(null, v) },
        R.layout.dialog_my_statue_choose to { v -> DialogMyStatueChooseBindingImpl(null, v) },
        R.layout.dialog_setting_success_tips to { v -> DialogSettingSuccessTipsBindingImpl(null, v) },
        R.layout.dialog_sex_change to { v -> DialogSexChangeBindingImpl(null, v) },
        R.layout.dialog_yes_or_change to { v -> DialogYesOrChangeBindingImpl(null, v) },
        R.layout.dialog_birthdate_select to { v -> DialogBirthdateSelectBindingImpl(null, v) },
        R.layout.dialog_copy_succeed_tips to { v -> DialogCopySucceedTipsBindingImpl(null, v) },
        R.layout.dialog_copy_no_free_time to { v -> DialogCopyNoFreeTimeBindingImpl(null, v) },
        R.layout.view_custom_star to { v -> ViewCustomStarBindingImpl(null, v) },
    )

    @Test
    fun eachLayoutInflatesAndBindsEveryView() {
        for ((layout, bind) in bindings) {
            // The entry name labels each assertion, so a failure names the layout.
            val name = context.resources.getResourceEntryName(layout)
            // Inflated with a FrameLayout parent but not attached, so the root gets that parent's
            // layout params as in use.
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            // the mapper dispatches on this tag, and BRVAH's holders bind item views through it
            assertEquals(name, "layout/${name}_0", root.tag)
            val binding = bind(root)
            // Runs one binding pass, so executeBindings runs for every Impl with no variables set.
            binding.executePendingBindings()
            assertSame(name, root, binding.root)
            // a view that the layout lacks, or holds under another id, leaves its field null
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun pictureSelectorFolderWindowBindsTheLibraryLayout() {
        // the library ships the layout, the tree its view binding: bind() throws when a view it looks up is missing
        val binding = PsWindowFolderBinding.inflate(LayoutInflater.from(context))
        // inflate would already throw if the lookup failed; this also confirms that the list field
        // was set.
        assertNotNull(binding.folderList)
        // The binding returns the same object as its root view.
        assertSame(binding.root, binding.rootView)
    }

    @Test
    fun genderSheetShowsBothChoicesSideBySide() {
        // the sheet's two choices are its only way out (it can't be cancelled)
        val binding = DialogSexChangeBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.dialog_sex_change, FrameLayout(context), false))
        // The width is fixed at 1080 and the height left unspecified, so the sheet takes the
        // height its content needs before layout.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        binding.root.layout(0, 0, 1080, binding.root.measuredHeight)
        // Each button wider than 300 of the 1080 pixels, with the boy button ending at or before
        // the girl button starts, means the two sit in one row.
        assertTrue(binding.boyButton.width > 300 && binding.girlButton.width > 300)
        assertTrue(binding.boyButton.right <= binding.girlButton.left)
    }
}
