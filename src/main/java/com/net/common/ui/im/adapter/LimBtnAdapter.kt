/*
 * Renders a horizontal strip of keyboard chips from a mixed list of tone, polish, script and
 * script-tab items, dispatching each item class to its own binder. The public style fields are
 * read on every bind, so they shape colours and backgrounds of the rows bound after they are set.
 * Tapping a chip records an analytics event, posts the item on a LiveEventBus key and plays a PAG
 * animation on that chip. Each animating binder keeps one current PAGView and stops it before
 * starting the next. The tone binder also measures its first row on screen to drive the copy-guide
 * overlays.
 */
package com.net.common.ui.im.adapter

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.PolishApiData
import com.net.common.bean.ScriptApiData
import com.net.common.bean.ScriptItem
import com.net.common.bean.ToneItem
import com.net.common.databinding.ItemLimBtnBinding
import com.net.common.databinding.ItemLimScriptTabBinding
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.ui.chat.binder.CopyGuideBean
import com.net.common.ui.im.LIMService
import com.net.common.util.ClipboardUtil
import com.net.common.util.KBVibSoundUtil
import com.net.common.util.itemClick
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.util.ColorUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import org.libpag.PAGView

/**
 * Every binder is an inner class, so all of them read the adapter's style fields and the lifecycle
 * owner that their bus observers are tied to.
 */
class LimBtnAdapter(private val owner: LifecycleOwner) : BaseBinderAdapter() {


    /**
     * Style strings that may hold a colour or a background reference; null or blank falls back to
     * the built-in colour or drawable in each binder.
     */
    var topic_cate_font_color: String? = null
    var topic_cate_font_choose_background: String? = null
    var topic_cate_choose_font_color: String? = null
    var chat_style_lock_background: String? = null
    var chat_style_font_color_background: String? = null
    var chat_style_font_color: String? = null
    /**
     * Background for the add icon on the tone item whose specialType is 1; blank keeps lim_ic_add.
     */
    var help_reply_add_button: String? = null
    /**
     * Set to 1 from outside to request the base copy guide on the first tone row; the tone binder
     * resets it to 0 before posting, so each request is shown at most once.
     */
    var guideModeBase = 0

    /**
     * Registration is keyed by the item's class, so a list element of any other class has no
     * binder to render it.
     */
    init {
        addItemBinder(ToneItem::class.java, ToneItemBinder())
        addItemBinder(PolishApiData::class.java, PolishItemBinder())
        addItemBinder(ScriptItem::class.java, ScriptItemBinder())
        addItemBinder(ScriptApiData::class.java, ScriptTabItemBinder())
    }

    /**
     * Binds tone chips, including the locked variant, the add-tag chip and the first-row guide
     * anchor.
     */
    inner class ToneItemBinder : BaseBindingItemBinder<ToneItem, ItemLimBtnBinding>() {



        // Registers the dismiss observer on first use; the value itself is always null
        private val liveLazy by lazy {
            // The observer is created only when liveLazy is first read, which happens inside
            // pagViewHide(true), so dismiss events before the first tap are not heard.
            getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).observe(owner) {
                pagViewHide(true)
            }
            null
        }

        /**
         * The only PAGView this binder is animating; null when nothing plays.
         */
        private var curAminView:PAGView? = null

        // Root of the first item most recently shown with guide B step 2; the click observer is
        // registered once per binder and replays a click on this view.
        private var guideClickRoot: View? = null
        /**
         * Stops a second observer from being added when the first row is bound again, which would
         * replay the click twice per event.
         */
        private var guideClickObserved = false

        /**
         * Hiding toggles the view's parent container, not the PAGView alone, then stops it;
         * showing does the reverse and plays it.
         */
        fun pagViewHide(hide:Boolean) {
            if (hide) {
                curAminView?.parent.let {
                    (it as? View)?.visibility = View.GONE
                }
                curAminView?.stop()
                // Reading liveLazy yields null, so this clears the current view and, on the first
                // call, registers the dismiss observer as a side effect.
                curAminView = liveLazy
            } else {
                curAminView?.parent.let {
                    (it as? View)?.visibility = View.VISIBLE
                }
                curAminView?.play()
            }
        }

        override fun convert(
            holder: BaseDataBindingHolder<ItemLimBtnBinding>,
            item: ToneItem
        ) {
            holder.dataBinding?.apply {

                // The icon is shown only for a non-blank iconUrl; for specialType 1 it is hidden
                // again further down in favour of vIcon2.
                if (item.iconUrl.isNullOrBlank().not()) {
                    vIcon.run {
                        loadBgDrawable(this, item.iconUrl)
                        visibility = View.VISIBLE
                    }
                } else {
                    vIcon.visibility = View.GONE
                }

                nameText.text = item.title?.trim()
                // Only costFlag 1 counts as locked; null and every other value hide the lock
                // badge.
                when(item.costFlag) {
                    1 -> {
                        btnLock.visibility = View.VISIBLE
                        if (chat_style_lock_background.isNullOrBlank()) {
                            btnLock.setBackgroundResource(R.drawable.lim_bg_btn_lock)
                        } else {
                            loadBgDrawable(btnLock,chat_style_lock_background)
                        }
                    }
                    else -> {
                        btnLock.visibility = View.GONE
                    }
                }
                // setSingleClick is re-registered on each bind, so the handler always captures the
                // item currently bound to this row.
                root.setSingleClick {
                    // specialType 1 is the add-tag chip: it skips the tone event and lock handling
                    // and opens the sort screen instead.
                    if (item.specialType == 1) {
                        // The hide-and-finish event is posted before navigating so the listener
                        // can close its own screen as the new one opens.
                        getBoolean(LiveEventBusKey.HIDE_SOFEWARE_AND_FINISH).post(true)
                        "/app/SortToneActivity".navigation()
                        AMSecondLevel().apply {
                            function_name = "添加标签"
                        }.itemClick("keyboard_function_click")
                    } else {
                        AMSecondLevel().apply {
                            button_type = "回复语气词"
                            button_name = item.title
                            // A null costFlag is reported as "0", the same as an unlocked chip.
                            lock_flag = (item.costFlag ?: 0).toString()
                        }.itemClick("keyboard_button_click")
                        when(item.costFlag) {
                            1 -> {
                                getBoolean(LiveEventBusKey.LOCK_VIP_SHOW).post(true)
                            }
                            else -> {
                                // While a request is in flight the tap is dropped after the
                                // analytics event has already been sent, so nothing is posted and
                                // no animation starts.
                                if (LIMService.apiRequest) {
                                    return@setSingleClick
                                }
                                KBVibSoundUtil.playTogether()
                                get<ToneItem>(LiveEventBusKey.TONE_BTN_KEYBOARD_TAP).post(item)
                                // Order matters: stop and hide the chip that was animating, point
                                // curAminView at this row's view, then show and play it, so at
                                // most one chip animates.
                                pagViewHide(true)
                                curAminView = pagView
                                pagViewHide(false)
                            }
                        }
                    }
                }

                // The hardcoded #333333 is passed next to the configured colour for when
                // chat_style_font_color gives none.
                nameText.setTextColor(
                    ColorUtil.parseColor(
                        chat_style_font_color, "#333333"
                    )
                )
                // pagRoot receives the same background as clRoot so the animation layer matches
                // the chip behind it.
                if (chat_style_font_color_background.isNullOrBlank()) {
                    clRoot.setBackgroundResource(com.zalrotia.xtheme.R.drawable.shape_white_8)
                    pagRoot.setBackgroundResource(com.zalrotia.xtheme.R.drawable.shape_white_8)
                } else {
                    loadBgDrawable(clRoot, chat_style_font_color_background)
                    loadBgDrawable(pagRoot, chat_style_font_color_background)
                }
                if (item.specialType == 1) {
                    vIcon.visibility = View.GONE
                    vIcon2.visibility = View.VISIBLE
                    if (help_reply_add_button.isNullOrBlank()) {
                        vIcon2.setBackgroundResource(R.drawable.lim_ic_add)
                    } else {
                        loadBgDrawable(vIcon2, help_reply_add_button)
                    }
                } else {
                    vIcon2.visibility = View.GONE
                }
                // Guide checks apply only to the first row and are exclusive in this order: guide
                // B step 1, then guide A step 2, then the base guide. With guideModeBStep equal to
                // 1 but an empty clipboard, nothing is posted and the later branches are skipped
                // too.
                if (holder.adapterPosition == 0 && DataStoreManager.guideModeBStep == 1) {
                    val s = ClipboardUtil.getClipboardString()
                    if (s.isNullOrBlank().not()) {
                        // Posting defers the measurement until the row has been laid out; before
                        // layout the global rect would not give its on-screen position.
                        root.post{
                            val globalVisibleRect = Rect()
                            val getGlobalVisibleRect = root.getGlobalVisibleRect(globalVisibleRect)
                            // getGlobalVisibleRect returns false when no part of the row is
                            // visible, in which case no guide is posted.
                            if (getGlobalVisibleRect) {
                                get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP2)
                                    .post(
                                        CopyGuideBean(
                                            globalVisibleRect,
                                            item.title ?: ""
                                        )
                                    )
                                // Updated on each qualifying bind, so the replayed click goes to
                                // the latest first-row view even though the observer below is
                                // added once.
                                guideClickRoot = root
                                if (!guideClickObserved) {
                                    guideClickObserved = true
                                    getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP2_CLICK).observe(owner) {
                                        guideClickRoot?.performClick()
                                    }
                                }

                            }
                        }
                    }
                } else if (holder.adapterPosition == 0 && DataStoreManager.guideModeAStep == 2) {
                    root.post {
                        val globalVisibleRect = Rect()
                        val getGlobalVisibleRect = root.getGlobalVisibleRect(globalVisibleRect)
                        if (getGlobalVisibleRect) {
                            get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP2)
                                .post(CopyGuideBean(globalVisibleRect, item.title ?: ""))
                        }
                    }
                } else if (holder.adapterPosition == 0 && guideModeBase == 1) {
                    // Reset synchronously, before the post, so the request is consumed even if the
                    // measured rect turns out not visible.
                    guideModeBase = 0
                    root.post {
                        val globalVisibleRect = Rect()
                        val getGlobalVisibleRect = root.getGlobalVisibleRect(globalVisibleRect)
                        if (getGlobalVisibleRect) {
                            get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_BASE)
                                .post(CopyGuideBean(globalVisibleRect, item.title ?: ""))
                        }
                    }
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_lim_btn
        }
    }

    /**
     * Same chip layout as tones but with no lock, no special types and no guide; taps post the
     * item on the polish key.
     */
    inner class PolishItemBinder : BaseBindingItemBinder<PolishApiData, ItemLimBtnBinding>() {


        // Registers the dismiss observer on first use; the value itself is always null
        private val liveLazy by lazy {
            getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).observe(owner) {
                pagViewHide(true)
            }
            null
        }

        private var curAminView:PAGView? = null

        fun pagViewHide(hide:Boolean) {
            if (hide) {
                curAminView?.parent.let {
                    (it as? View)?.visibility = View.GONE
                }
                curAminView?.stop()
                // As in the tone binder, this clears the view and registers the dismiss observer
                // on first use; both binders listen on the tone dismiss key.
                curAminView = liveLazy
            } else {
                curAminView?.parent.let {
                    (it as? View)?.visibility = View.VISIBLE
                }
                curAminView?.play()
            }
        }

        override fun convert(
            holder: BaseDataBindingHolder<ItemLimBtnBinding>,
            item: PolishApiData
        ) {
            holder.dataBinding?.apply {
                if (item.iconUrl.isNullOrBlank().not()) {
                    vIcon.run {
                        loadBgDrawable(this, item.iconUrl)
                        visibility = View.VISIBLE
                    }
                } else {
                    vIcon.visibility = View.GONE
                }
                nameText.text = item.title?.trim()
                // Analytics is sent before the in-flight request check, so even dropped taps are
                // recorded.
                root.setSingleClick {
                    AMSecondLevel().apply {
                        button_type = "润色语气词"
                        button_name = item.title
                    }.itemClick("keyboard_button_click")
                    // A request already running makes the tap a no-op after analytics: no sound,
                    // no event, no animation change.
                    if (LIMService.apiRequest) {
                        return@setSingleClick
                    }
                    KBVibSoundUtil.playTogether()
                    get<PolishApiData>(LiveEventBusKey.POLISH_BTN_KEYBOARD_TAP).post(item)
                    pagViewHide(true)
                    curAminView = pagView
                    pagViewHide(false)
                }
                nameText.setTextColor(
                    ColorUtil.parseColor(
                        chat_style_font_color, "#333333"
                    )
                )
                if (chat_style_font_color_background.isNullOrBlank()) {
                    clRoot.setBackgroundResource(com.zalrotia.xtheme.R.drawable.shape_white_8)
                    pagRoot.setBackgroundResource(com.zalrotia.xtheme.R.drawable.shape_white_8)
                } else {
                    loadBgDrawable(clRoot, chat_style_font_color_background)
                    loadBgDrawable(pagRoot, chat_style_font_color_background)
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_lim_btn
        }
    }

    /**
     * Topic option chips; text comes from contentText and the icon slot is never used.
     */
    inner class ScriptItemBinder : BaseBindingItemBinder<ScriptItem, ItemLimBtnBinding>() {


        // Registers the dismiss observer on first use; the value itself is always null
        private val liveLazy by lazy {
            // Script chips listen on their own dismiss key, separate from the one shared by tone
            // and polish chips.
            getBoolean(LiveEventBusKey.CHAT_BTN_TAP_SCRIPT_ANIM_DISMISS).observe(owner) {
                pagViewHide(true)
            }
            null
        }

        private var curAminView:PAGView? = null

        fun pagViewHide(hide:Boolean) {
            if (hide) {
                curAminView?.parent.let {
                    (it as? View)?.visibility = View.GONE
                }
                curAminView?.stop()
                curAminView = liveLazy
            } else {
                curAminView?.parent.let {
                    (it as? View)?.visibility = View.VISIBLE
                }
                curAminView?.play()
            }
        }

        override fun convert(
            holder: BaseDataBindingHolder<ItemLimBtnBinding>,
            item: ScriptItem
        ) {
            holder.dataBinding?.apply {
                // Cleared on every bind because a recycled row may have shown an icon for a tone
                // or polish item.
                vIcon.visibility = View.GONE
                nameText.text = item.contentText?.trim()
                root.setSingleClick {
                    AMSecondLevel().apply {
                        button_type = "话题选项"
                        button_name = item.contentText
                    }.itemClick("keyboard_button_click")
                    if (LIMService.apiRequest) {
                        return@setSingleClick
                    }
                    KBVibSoundUtil.playTogether()
                    // The tapped script item goes out on the HI key; the hide/set/show sequence
                    // after it matches the other binders.
                    get<ScriptItem>(LiveEventBusKey.HI_BTN_KEYBOARD_TAP).post(item)
                    pagViewHide(true)
                    curAminView = pagView
                    pagViewHide(false)
                }
                nameText.setTextColor(
                    ColorUtil.parseColor(
                        chat_style_font_color, "#333333"
                    )
                )
                if (chat_style_font_color_background.isNullOrBlank()) {
                    clRoot.setBackgroundResource(com.zalrotia.xtheme.R.drawable.shape_white_8)
                    pagRoot.setBackgroundResource(com.zalrotia.xtheme.R.drawable.shape_white_8)
                } else {
                    loadBgDrawable(clRoot, chat_style_font_color_background)
                    loadBgDrawable(pagRoot, chat_style_font_color_background)
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_lim_btn
        }
    }

    /**
     * Binds category tabs whose look depends only on the item's selected flag and whether the tab
     * is last.
     */
    inner class ScriptTabItemBinder : BaseBindingItemBinder<ScriptApiData,
            ItemLimScriptTabBinding>() {

        /**
         * Converted once per binder on first use, then reused for every tab's right padding.
         */
        val dp5 by lazy { 5.dpToPx() }

        override fun convert(
            holder: BaseDataBindingHolder<ItemLimScriptTabBinding>,
            item: ScriptApiData
        ) {
            holder.dataBinding?.apply {
                nameText.text = item.title
                // A null configured colour is replaced by the same literal that is passed as the
                // second argument, so both paths yield #FFFFFF for selected tabs and #7161FF for
                // unselected ones.
                if (item.selected) {
                    nameText.setTextColor(
                        ColorUtil.parseColor(
                            topic_cate_choose_font_color ?: "#FFFFFF", "#FFFFFF"
                        )
                    )
                    if (topic_cate_font_choose_background.isNullOrBlank()) {
                        clRoot.setBackgroundResource(R.drawable.topic_cate_font_background)
                    } else {
                        loadBgDrawable(clRoot, topic_cate_font_choose_background)
                    }
                } else {
                    nameText.setTextColor(
                        ColorUtil.parseColor(
                            topic_cate_font_color ?: "#7161FF", "#7161FF"
                        )
                    )
                    // Unselected tabs have their background cleared, so the selected-tab drawable
                    // does not stay on recycled views.
                    clRoot.background = null
                }
                // Only the last tab drops its right padding; with three tabs, positions 0 and 1
                // get 5 dp on the right and position 2 gets 0, leaving gaps only between tabs.
                if (holder.adapterPosition == adapter.data.size - 1) {
                    root.setPadding(0, 0, 0, 0)
                } else {
                    root.setPadding(0, 0, dp5, 0)
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_lim_script_tab
        }
    }
}
