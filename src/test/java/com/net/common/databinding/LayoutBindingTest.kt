/*
 * Checks, under Robolectric with the app's theme, that each listed layout inflates, carries the
 * tag the data binding mapper dispatches on, and yields a binding whose public view fields are all
 * filled. It also checks two assets and one custom view: a sound opens as a stored entry, an
 * animation file opens as a stream, and AutoVerticalScrollTextView passes its styled attributes to
 * its first child line. The bindings table pairs each layout id with a factory that calls the
 * generated Impl constructor directly with a null component, so every binding is built without
 * going through the mapper. The tests share only the themed context.
 */
package com.net.common.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.net.common.view.AutoVerticalScrollTextView
import com.xy.xframework.databinding.BaseWebViewLayoutBindingImpl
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
import org.robolectric.annotation.Config

/**
 * Config swaps in a plain Application, so the app's own application class does not run its
 * onCreate before these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    /**
     * Wrapping the application in AppTheme lets the layouts' theme attribute references resolve
     * while they inflate. The same context serves every layout in a test.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Each layout with the binding that com.net.common.DataBinderMapperImpl builds for it. */
    private val bindings: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.activity_splash to { v -> ActivitySplashBindingImpl(null, v) },
        R.layout.activity_second_splash_ad to { v -> ActivitySecondSplashAdBindingImpl(null, v) },
        R.layout.fragment_test_tag to { v -> FragmentTestTagBindingImpl(null, v) },
        R.layout.item_article_tab to { v -> ItemArticleTabBindingImpl(null, v) },
        R.layout.item_home_hot_scene_tag to { v -> ItemHomeHotSceneTagBindingImpl(null, v) },
        R.layout.item_home_slang_words to { v -> ItemHomeSlangWordsBindingImpl(null, v) },
        R.layout.item_feed_ad to { v -> ItemFeedAdBindingImpl(null, v) },
        R.layout.item_feed_ad_by_mine to { v -> ItemFeedAdByMineBindingImpl(null, v) },
        R.layout.item_tab_mine_func_info to { v -> ItemTabMineFuncInfoBindingImpl(null, v) },
        R.layout.item_scene to { v -> ItemSceneBindingImpl(null, v) },
        R.layout.item_scene_hot to { v -> ItemSceneHotBindingImpl(null, v) },
        R.layout.item_scene_hot_list to { v -> ItemSceneHotListBindingImpl(null, v) },
        R.layout.item_scene_tag to { v -> ItemSceneTagBindingImpl(null, v) },
        R.layout.pop_window_article_tab to { v -> PopWindowArticleTabBindingImpl(null, v) },
        R.layout.dialog_privacy_policy to { v -> DialogPrivacyPolicyBindingImpl(null, v) },
        R.layout.dialog_privacy_policy_remain to { v -> DialogPrivacyPolicyRemainBindingImpl(null, v) },
        R.layout.dialog_delete_confim to { v -> DialogDeleteConfimBindingImpl(null, v) },
        R.layout.dialog_intimacy_tip to { v -> DialogIntimacyTipBindingImpl(null, v) },
        R.layout.dialog_gain_ad_reward to { v -> DialogGainAdRewardBindingImpl(null, v) },
        R.layout.float_view to { v -> FloatViewBindingImpl(null, v) },
        R.layout.dialog_quite_app to { v -> DialogQuiteAppBindingImpl(null, v) },
        R.layout.dialog_new_version to { v -> DialogNewVersionBindingImpl(null, v) },
        R.layout.dialog_welfare_pack to { v -> DialogWelfarePackBindingImpl(null, v) },
        R.layout.item_welfare_pack_list to { v -> ItemWelfarePackListBindingImpl(null, v) },
        R.layout.dialog_im_enable_tips to { v -> DialogImEnableTipsBindingImpl(null, v) },
        R.layout.dialog_unpay_tip to { v -> DialogUnpayTipBindingImpl(null, v) },
        R.layout.dialog_copy_clipboard_tips to { v -> DialogCopyClipboardTipsBindingImpl(null, v) },
        R.layout.activity_main to { v -> ActivityMainBindingImpl(null, v) },
        R.layout.view_net_error to { v -> ViewNetErrorBindingImpl(null, v) },
        R.layout.fragment_home to { v -> FragmentHomeBindingImpl(null, v) },
        R.layout.fragment_main_mine to { v -> FragmentMainMineBindingImpl(null, v) },
        R.layout.fragment_keyboard to { v -> FragmentKeyboardBindingImpl(null, v) },
        R.layout.fragment_scene to { v -> FragmentSceneBindingImpl(null, v) },
        R.layout.fragment_teach to { v -> FragmentTeachBindingImpl(null, v) },
        R.layout.fragment_article_list to { v -> FragmentArticleListBindingImpl(null, v) },
        R.layout.fragment_home_article_list to { v -> FragmentHomeArticleListBindingImpl(null, v) },
        R.layout.item_article_list to { v -> ItemArticleListBindingImpl(null, v) },
        R.layout.base_web_view_layout to { v -> BaseWebViewLayoutBindingImpl(null, v) },
    )

    @Test
    fun eachLayoutInflatesAndBindsEveryView() {
        // Walks the table in order. The first failing layout stops the test, and every assertion
        // message starts with that layout's entry name.
        for ((layout, bind) in bindings) {
            // Turns the id back into the file name, for example R.layout.activity_splash gives
            // "activity_splash", which the tag check and the messages use.
            val name = context.resources.getResourceEntryName(layout)
            // A FrameLayout parent with attachToRoot false gives the root its layout params but
            // leaves it detached. The binding then receives the inflated root itself.
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            // the mapper dispatches on this tag and refuses a root without it
            assertEquals(name, "layout/${name}_0", root.tag)
            // The factory hands the root to the generated constructor with a null
            // DataBindingComponent. That constructor maps the views it declares.
            val binding = bind(root)
            // Runs any binding expressions now rather than on the next frame. An expression that
            // fails on the unset variables therefore fails inside the loop, under this layout's
            // name.
            binding.executePendingBindings()
            // The binding must wrap the very root passed in, not a child or another instance.
            assertSame(name, root, binding.root)
            // a view that the layout lacks, or holds under another id, leaves its field null
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }

    /**
     * Reads straight from the packaged assets, so the test also shows that file names with Chinese
     * characters survive packaging.
     */
    @Test
    fun assetsWithChineseNamesOpenUncompressed() {
        // KeyboardSoundActivity lists assets/sound and hands each file to SoundPool through openFd, which needs
        // the entry stored, not deflated
        val sounds = context.assets.list("sound")!!.toList()
        // The whole list is the failure message, so a missing file shows which names did arrive.
        assertTrue(sounds.toString(), "默认.mp3" in sounds)
        // openFd throws on a compressed asset entry, so reaching the length check proves the mp3
        // is stored uncompressed. use closes the descriptor.
        context.assets.openFd("sound/默认.mp3").use { assertTrue(it.length > 0) }
        // The .pag file only has to open through a stream, which also works for compressed
        // entries. Its first byte must be 'P'.
        context.assets.open("pag/引导01.pag").use { assertEquals('P'.code, it.read()) }
    }

    @Test
    fun scrollTextReadsItsAttributesByIndex() {
        // the view reads its styleable by index: 0 gravity, 1 bold, 2 colour, 3 max lines, 4 size (this host keeps
        // no fake-bold flag, so bold is left out)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.autoScrollGravity, "2")
            .addAttribute(R.attr.autoScrollTextColor, "#FF0000")
            .addAttribute(R.attr.autoScrollTextMaxLines, "3")
            .build()
        // The attributes are checked on the view's first child. The cast fails if that child is
        // not a TextView.
        val line = AutoVerticalScrollTextView(context, attrs).getChildAt(0) as TextView
        // Gravity.CENTER is not the raw value 2, so this proves the view maps its own gravity
        // values instead of passing the number through.
        assertEquals(Gravity.CENTER, line.gravity)
        // "#FF0000" parses to 0xFFFF0000 with full alpha. toInt() is needed because that literal
        // is a Long in Kotlin.
        assertEquals(0xFFFF0000.toInt(), line.currentTextColor)
        // The max lines value of 3 must reach the line unchanged.
        assertEquals(3, line.maxLines)
    }
}
