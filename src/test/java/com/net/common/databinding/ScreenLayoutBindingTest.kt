/*
 * Runs the same inflate-and-bind check over a second table of screen layouts, then adds two
 * targeted checks. The first shows that the agreement dialog's binding fields are the very views
 * found by their ids. The second shows that hiding one group view in a search reply row also hides
 * that row's title, gender label and reply list. Every layout is inflated from the themed context
 * against a detached FrameLayout parent. Nothing else is shared between tests.
 */
package com.net.common.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.zalrotia.lovevoice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search, scene, love talk, profile, developer, login and share layouts with their bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenLayoutBindingTest {

    /**
     * AppTheme wraps the application so theme attributes inside these layouts resolve at
     * inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Each layout with the binding that com.net.common.DataBinderMapperImpl builds for it. */
    private val bindings: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.item_search_result_black to { v -> ItemSearchResultBlackBindingImpl(null, v) },
        R.layout.item_search_result_reply_binder to { v -> ItemSearchResultReplyBinderBindingImpl(null, v) },
        R.layout.item_search_result_reply_more to { v -> ItemSearchResultReplyMoreBindingImpl(null, v) },
        R.layout.item_search_result_reply_second to { v -> ItemSearchResultReplySecondBindingImpl(null, v) },
        R.layout.item_search_result_topic to { v -> ItemSearchResultTopicBindingImpl(null, v) },
        R.layout.item_chat_reply_tone to { v -> ItemChatReplyToneBindingImpl(null, v) },
        R.layout.item_chat_reply_tone_small to { v -> ItemChatReplyToneSmallBindingImpl(null, v) },
        R.layout.dialog_select_tone to { v -> DialogSelectToneBindingImpl(null, v) },
        R.layout.item_scene_detail to { v -> ItemSceneDetailBindingImpl(null, v) },
        R.layout.item_scene_msg to { v -> ItemSceneMsgBindingImpl(null, v) },
        R.layout.item_slang to { v -> ItemSlangBindingImpl(null, v) },
        R.layout.activity_love_talk to { v -> ActivityLoveTalkBindingImpl(null, v) },
        R.layout.item_love_talk to { v -> ItemLoveTalkBindingImpl(null, v) },
        R.layout.item_love_talk_msg to { v -> ItemLoveTalkMsgBindingImpl(null, v) },
        R.layout.activity_mine to { v -> ActivityMineBindingImpl(null, v) },
        R.layout.dialog_set_nickname to { v -> DialogSetNicknameBindingImpl(null, v) },
        R.layout.develop_tool to { v -> DevelopToolBindingImpl(null, v) },
        R.layout.test to { v -> TestBindingImpl(null, v) },
        R.layout.activity_login to { v -> ActivityLoginBindingImpl(null, v) },
        R.layout.fragment_one_key_login to { v -> FragmentOneKeyLoginBindingImpl(null, v) },
        R.layout.dialog_agreement to { v -> DialogAgreementBindingImpl(null, v) },
        R.layout.dialog_share to { v -> DialogShareBindingImpl(null, v) },
        R.layout.item_share to { v -> ItemShareBindingImpl(null, v) },
        R.layout.activity_search to { v -> ActivitySearchBindingImpl(null, v) },
        R.layout.fragment_search_article to { v -> FragmentSearchArticleBindingImpl(null, v) },
        R.layout.fragment_search_black to { v -> FragmentSearchBlackBindingImpl(null, v) },
        R.layout.fragment_search_talk_reply to { v -> FragmentSearchTalkReplyBindingImpl(null, v) },
        R.layout.fragment_search_topic to { v -> FragmentSearchTopicBindingImpl(null, v) },
        R.layout.activity_scene_detail to { v -> ActivitySceneDetailBindingImpl(null, v) },
        R.layout.activity_slang to { v -> ActivitySlangBindingImpl(null, v) },
        R.layout.activity_teach_article to { v -> ActivityTeachArticleBindingImpl(null, v) },
        R.layout.activity_setting to { v -> ActivitySettingBindingImpl(null, v) },
        R.layout.activity_delete_account to { v -> ActivityDeleteAccountBindingImpl(null, v) },
        R.layout.activity_about_us to { v -> ActivityAboutUsBindingImpl(null, v) },
    )

    /**
     * The FrameLayout parent supplies layout params while attachToRoot false returns the inflated
     * root itself, not the parent.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun eachLayoutInflatesAndBindsEveryView() {
        for ((layout, bind) in bindings) {
            // For example, item_search_result_black, used in the expected tag and in every
            // message.
            val name = context.resources.getResourceEntryName(layout)
            val root = inflate(layout)
            // the mapper dispatches on this tag and refuses a root without it
            assertEquals(name, "layout/${name}_0", root.tag)
            // With a null component, the generated constructor maps the declared views from this
            // root.
            val binding = bind(root)
            // Forces pending expressions to run now, so one that fails on unset variables fails
            // under this layout's name.
            binding.executePendingBindings()
            // The binding must hold the same root instance it was given.
            assertSame(name, root, binding.root)
            // a view that the layout lacks, or holds under another id, leaves its field null
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun agreementDialogServesBothItsCallers() {
        // DialogUtil looks the views up by id, AgreementDialog through the binding: both reach the same views
        val root = inflate(R.layout.dialog_agreement)
        // The binding is built over this same root, so the id lookups below search the same tree.
        val binding = DialogAgreementBindingImpl(null, root)
        // The field names differ from the ids (tvAgree for btnAgree), so each pair is checked on
        // its own. assertSame requires the identical instance, not an equal view.
        assertSame(root.findViewById<TextView>(R.id.btnAgree), binding.tvAgree)
        assertSame(root.findViewById<TextView>(R.id.btnRefuse), binding.tvDisagree)
        // Here an ImageView id is exposed under a btn name, which this pairing confirms.
        assertSame(root.findViewById<ImageView>(R.id.ivClose), binding.btnClose)
        assertSame(root.findViewById<TextView>(R.id.tvContent), binding.tvContent)
    }

    @Test
    fun lockedReplyRowHidesItsContent() {
        // SearchReplyBinderAdapter hides a locked row's title, gender and replies through contentGroup alone
        val parent = FrameLayout(context)
        // The row is inflated detached and then added to the parent through also, so the binding
        // wraps a view that sits in a hierarchy.
        val binding = ItemSearchResultReplyBinderBindingImpl(null, LayoutInflater.from(context)
            .inflate(R.layout.item_search_result_reply_binder, parent, false).also { parent.addView(it) })
        // Only the group is hidden. The three views checked below are never set directly.
        binding.contentGroup.visibility = View.GONE
        binding.lockVipImage.visibility = View.VISIBLE
        // Measures at an exact 1080 px width with unbounded height, then lays out. This full pass
        // lets any visibility the group passes to its members take effect before they are read.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        // Uses the measured height, so the layout gets the row's own size.
        parent.layout(0, 0, 1080, parent.measuredHeight)
        // All three must be GONE even though only contentGroup was changed.
        listOf<View>(binding.replyTitle, binding.sexLabel, binding.replyDetailList)
            .forEach { assertEquals(View.GONE, it.visibility) }
        // The lock image was made visible after the group was hidden and must stay visible, so it
        // lies outside the group.
        assertEquals(View.VISIBLE, binding.lockVipImage.visibility)
    }
}
