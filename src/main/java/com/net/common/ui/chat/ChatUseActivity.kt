/*
 * Runs a mock chat in which the user tries the app's input method. A guide overlay stays up until
 * that input method is selected, and then the edit box gets focus. Each sent text is added as a
 * right-side message, followed by the next scripted prompt and a left reply bubble. Two polling
 * coroutines compare getMyInputServiceSelected() with clGuideVisible and flip the overlay through
 * setClGuideVisible, which also hides or shows the soft keyboard. LiveEventBus keys link the
 * copy-guide overlays (modes A and B) with other components, and DataStoreManager keeps the guide
 * steps and flags. Close and back paths go through finishThisPage, and finish() itself is delayed
 * by 500 ms.
 */
package com.net.common.ui.chat

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.KeyBoardConfig
import com.net.common.databinding.ActivityChatUseBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.getInputMethodManager
import com.net.common.ext.get
import com.net.common.ext.getString
import com.net.common.ext.navigation
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.net.common.manager.UserManager
import com.net.common.manager.XConfig
import com.net.common.ui.chat.bean.BaseMsgBeen
import com.net.common.ui.chat.bean.LeftAskMsg
import com.net.common.ui.chat.bean.LeftReplyMsg
import com.net.common.ui.chat.bean.RightReplyMsg
import com.net.common.ui.chat.bean.TopTips
import com.net.common.ui.chat.binder.CopyGuideBean
import com.net.common.util.ClipboardUtil
import com.net.common.util.InputMethodUtil
import com.net.common.util.SoundUtil
import com.net.common.util.TrackUtil
import com.net.common.util.WechatUtil
import com.net.common.util.itemShow
import com.tornenia.scommon.ext.debugLog
import com.cyvozo.ext.getMarginLayoutParams
import com.cyvozo.ext.withContextMain
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.toJsonObject
import com.xy.common.utils.DeviceUtils
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSelfSingleClick
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.common.ext.showToast
import app.util.SoftKeyboardWatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.libpag.PAGView

/**
 * <p>体验页</p> *
 */
@Route(path = "/app/ChatUseActivity")
class ChatUseActivity : MBBaseActivity<ActivityChatUseBinding, MBBaseViewModel>() {

    /**
     * Mirrors the last value passed to setClGuideVisible; the onResume poll compares it with the
     * input method selection to decide when to toggle the overlay.
     */
    private var clGuideVisible = false
    /**
     * Assigned in initView; initListener and the event observers use it, so it must not be touched
     * before initView runs.
     */
    lateinit var mIMMessageAdapter: IMMessageAdapter
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Holds the onResume poll; it is cancelled and replaced on each resume so that only one loop
     * is alive.
     */
    private var checkKeyboardSelectJob: Job? = null
    /**
     * Index into contentList of the prompt most recently shown; it starts at 0 and grows by one
     * per sent message.
     */
    var currentIndex = 0
    /**
     * Prompts split from the gender-specific config value; it stays null when the config or its
     * key is absent.
     */
    var contentList: List<String>? = null
    private var guiYinJump = ""

    /**
     * Cancelled through CANCEL_SHOW_INPUT_METHOD_PICKER_JOB whenever the user opens the picker by
     * hand, so the automatic picker does not appear on top of it.
     */
    private var autoShowInputMethodPickerJob: Job? = null

    /**
     * Attached to guidePag by setClGuideVisible(true); it plays voice03 when the guide animation
     * starts and again on every repeat.
     */
    private val mPAGViewListener = object : PAGView.PAGViewListener {
        override fun onAnimationCancel(pagView: PAGView?) {

        }

        override fun onAnimationEnd(pagView: PAGView?) {

        }

        override fun onAnimationRepeat(pagView: PAGView?) {
            SoundUtil.playSound(this@ChatUseActivity, R.raw.voice03)
        }

        override fun onAnimationStart(pagView: PAGView?) {
            SoundUtil.playSound(this@ChatUseActivity, R.raw.voice03)
        }

        override fun onAnimationUpdate(pagView: PAGView?) {
        }

    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    /**
     * True only when the launching intent carries no non-blank guiYinJump extra.
     */
    override fun interceptFinish(): Boolean {
        return getGuiYinJump().isBlank()
    }

    override fun getLayoutId() = R.layout.activity_chat_use

    override fun getPageCode(): String = "chatUsePage"

    override fun getPageName(): String = "体验键盘页"

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        SoftKeyboardWatcher.attach(this)

        val gender = UserManager.userInfo.gender
        debugLog("获取到用户性别，性别：$gender", "UserManager")
        // Gender 1 gets the first title; any other value, including an unset one, gets the second.
        binding.tvTitle.text = when (gender) {
            1 -> {
                "我的女神"
            }
            else -> {
                "我的男神"
            }
        }

        // The callback returns the window y coordinate of bottomContainer's top edge;
        // getLocationInWindow fills [x, y], so index 1 is y.
        mIMMessageAdapter = IMMessageAdapter(this) {

            val progressBar = IntArray(2)
            binding.bottomContainer.getLocationInWindow(progressBar)
            val bottom = progressBar[1]
            bottom
        }
        binding.rcvMsg.adapter = mIMMessageAdapter
        // delayCall is false, so the 16dp footer is added as soon as the lifecycle reaches RESUMED
        // instead of after the 1 s wait.
        addFootViewPadding(mIMMessageAdapter, false)
        // stackFromEnd keeps a short message list anchored to the bottom, as in a chat.
        mLinearLayoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = true
        }
        mIMMessageAdapter.addData(TopTips())
        // Gender 1 reads the "man" value and anything else reads "woman". The value is split on
        // "@", so "hi@how are you" gives ["hi", "how are you"], and item 0 is shown at once as a
        // LeftAskMsg. An empty result adds no prompt.
        DataStoreManager.globalConfig.keyboard_use_guide_config?.let {
            val jsonObject = it.toJsonObject()
            if (UserManager.userInfo.gender != 1) {
                jsonObject.getString("woman")?.split("@")
            } else {
                jsonObject.getString("man")?.split("@")
            }.let { list ->
                contentList = list
                if (!list.isNullOrEmpty()) {
                    mIMMessageAdapter.addData(
                        LeftAskMsg().apply {
                            this.msg = list[currentIndex]
                        }
                    )
                }

            }
        }
        // With no item animator, added messages appear at once without change animations.
        binding.rcvMsg.itemAnimator = null
        binding.rcvMsg.layoutManager = mLinearLayoutManager
        // Debug-only shortcuts that exist on one device model. The translucent tints make the
        // otherwise invisible tap areas visible.
        if (XBaseConfig.isDev && DeviceUtils.getModel() == "PCAM00") {
            binding.changeIme.setSingleClick {
                InputMethodUtil.startSettingsActivity(this)
                // Opens FloatGuideActivity 150 ms after the input method settings screen is
                // started.
                binding.root.postDelayed({
                    startActivity(Intent(this, FloatGuideActivity::class.java))
                }, 150)
            }
            binding.changeIme.setBackgroundColor(Color.parseColor("#22ff0000"))

            binding.changeIme2.setSingleClick {
                PermissionManager.openOverLaySetting(this)
            }
            binding.changeIme2.setBackgroundColor(Color.parseColor("#220000ff"))
        }

        // Items are changed in place, so a full notifyDataSetChanged is needed for every
        // LeftAskMsg to pick up showAnimal.
        getBoolean(LiveEventBusKey.CHAT_BTN_TAP_EMPTY_CLIPBOARD).observe(this) {
            /**
             * 剪贴板为空，需要展示 item 的动画
             */
            mIMMessageAdapter.data.forEach {
                if (it is LeftAskMsg) {
                    it.showAnimal = true
                }
            }
            mIMMessageAdapter.notifyDataSetChanged()
        }

        getBoolean(LiveEventBusKey.CANCEL_SHOW_INPUT_METHOD_PICKER_JOB).observe(this) {
            autoShowInputMethodPickerJob?.cancel()
        }
        // Places the hand animation relative to the posted rect: top = centerY − 12dp and start =
        // right − 64dp. For example, with centerY 400 px, right 900 px and density 3, this gives
        // top 364 px and start 708 px.
        get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP1).observe(this) { copyGuideBean: CopyGuideBean ->
            //展示引导A步骤1
            binding.clCopyGuide.visibility = View.VISIBLE
            binding.handClickPag.getMarginLayoutParams()?.let {
                it.topMargin = copyGuideBean.r.centerY() - 12.dpToPx()
                it.marginStart = copyGuideBean.r.right - 64.dpToPx()
                binding.handClickPag.layoutParams = it
            }
            DataStoreManager.guideModeAStep = 1
            itemShow(AMSecondLevel().apply {
                guide_name = "复制引导"
            }, "keyboard_first_guide_show")
        }
        if (DataStoreManager.guideModeAStep == 1) {
            DataStoreManager.guideModeAStep = 2 //进入键盘页面时，A引导步骤1记为已完成
        }

        // Hides the mode A overlay and marks step 1 as done, whether it was dismissed by a send or
        // by another component.
        getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP1_HIDE).observe(this) {
            binding.clCopyGuide.visibility = View.GONE
            DataStoreManager.guideModeAStep = 2
        }

        // Sticky observation delivers a mode B post made before this activity existed. A bean with
        // enable false, as reposted by the hide handler, shows nothing.
        get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1).observeSticky(this) { copyGuideBean: CopyGuideBean ->
            //展示引导B步骤1
            if (copyGuideBean.enable) {
                binding.clCopyGuide2.visibility = View.VISIBLE
                binding.llText.getMarginLayoutParams()?.let {
                    it.topMargin = copyGuideBean.r.top
                    it.marginStart = copyGuideBean.r.left
                    binding.llText.layoutParams = it
                }
                binding.tvGuideBText.text = copyGuideBean.text
                // Tapping the overlay routes through the same HIDE event as the external click, so
                // copying happens in one place.
                binding.clCopyGuide2.setSelfSingleClick {
                    getString(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1_HIDE).post(copyGuideBean.text)
                }

                itemShow(AMSecondLevel().apply {
                    guide_name = "复制引导"
                }, "keyboard_first_guide_show")
            }

        }

        getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1_CLICK).observe(this) {
            getString(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1_HIDE).post(binding.tvGuideBText.text.toString())
        }

        // Sets guide step B to 1 and reposts a disabled bean to overwrite the sticky value, so a
        // later observer does not show the overlay again. It then hides the overlay and copies the
        // text, with a toast when the copy succeeds.
        getString(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1_HIDE).observe(this) { content: String ->
            DataStoreManager.guideModeBStep = 1
            get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1).post(CopyGuideBean(Rect(), "").apply {
                enable = false
            })
            binding.clCopyGuide2.visibility = View.GONE
            ClipboardUtil.copy(content, false) {
                "复制成功".showToast()
            }
        }


    }


    override fun initListener() {
        super.initListener()
        // Read once, so every button handler below sees the same jump decision. A null config
        // falls back to a default KeyBoardConfig.
        val isHaveGuiYinJump = getGuiYinJump().isNotBlank()
        val keyBoardGuidePageConfig = XConfig.sys.keyBoardGuidePageConfig ?: KeyBoardConfig()
        binding.tvJump.visibility =
            if (keyBoardGuidePageConfig.getSkipBtnVisible(isHaveGuiYinJump)) View.VISIBLE else View.GONE
        binding.vCloseGuide.visibility =
            if (keyBoardGuidePageConfig.getBackBtnVisible(isHaveGuiYinJump)) View.VISIBLE else View.GONE
        // Registering a handler makes the overlay consume taps; it is hidden only through
        // setClGuideVisible.
        binding.clGuide.setSingleClick {
            //不可用用户手动消失

        }
        binding.tvJump.setSingleClick(500) {
            if (isHaveGuiYinJump) {
                "/app/MainActivity".navigation()
            } else {
                finish()
            }
        }

        // finishBlock hides the keyboard first and calls finishThisPage only after that.
        binding.vClose.setSingleClick(500, finishBlock)

        binding.vCloseGuide.setSingleClick {
            if (isHaveGuiYinJump) {
                "/app/MainActivity".navigation()
            } else {
                finish()
            }
        }


        // Only IME_ACTION_SEND is handled and returns true. A blank text is consumed with no
        // effect, and other actions return false so default handling applies.
        binding.edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (binding.edit.text.isNullOrBlank()) {

                } else {
                    // launchWhenStarted pauses this sequence, including its delays, while the
                    // activity is stopped.
                    lifecycleScope.launchWhenStarted {
                        if (DataStoreManager.guideModeAStep == 1) {
                            getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP1_HIDE).post(true)
                        }
                        val rightMsg = RightReplyMsg()
                        rightMsg.msg = binding.edit.text.toString()
                        insertMsg(rightMsg)
                        binding.edit.setText(null)

                        // With 3 prompts, the first two sends show prompts 1 and 2. The third send
                        // makes the index 3, so no prompt is added, but the reply bubble still
                        // follows.
                        currentIndex += 1
                        contentList?.let {
                            if (currentIndex < it.size) {
                                delay(500)
                                mIMMessageAdapter.addData(
                                    LeftAskMsg().apply {
                                        this.msg = it[currentIndex]
                                    }
                                )
                            }
                        }
                        // A LeftReplyMsg is added 500 ms after every non-blank send, whether or
                        // not a prompt was added.
                        delay(500)
                        val leftReplyMsg = LeftReplyMsg()
                        insertMsg(leftReplyMsg)
                    }
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // With overlay permission the float view is shown globally. Without it, the view is shown
        // only when guide_switch_page_suspension_show is 1, and then only on this activity.
        if (PermissionUtils.checkPermission(this)) {
            AppManager.floatViewShow()
        } else {
            if ((XConfig.sys.guide_switch_page_suspension_show ?: 0) == 1) {
                AppManager.floatViewShow(this, ShowPattern.CURRENT_ACTIVITY)
            }
        }
        //需要选择输入法页面
        if (!getMyInputServiceSelected()) {
            setClGuideVisible(true)
            // Checks every 500 ms until the input method is selected, then hides the guide and
            // shows the keyboard once and ends. It runs alongside the onResume poll.
            lifecycleScope.launchWhenStarted {
                try {
                    while (true) {
                        if (getMyInputServiceSelected()) {
                            setClGuideVisible(false)
                            showSoftInput()
                            break
                        }
                        delay(500)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // One-shot: the flag is cleared after the first 500 ms and the picker opens 500 ms
            // later. launchWhenResumed stretches these delays while paused. A cancel after the
            // flag is cleared means no picker is shown and the flag stays false.
            if (DataStoreManager.autoShowPickImFlag) {
                autoShowInputMethodPickerJob = lifecycleScope.launchWhenResumed {
                    val millis1 = 500L
                    delay(millis1 ?: 0L)
                    DataStoreManager.autoShowPickImFlag = false

                    val millis = 500L
                    delay(millis ?: 0L)
                    getInputMethodManager().showInputMethodPicker()
                    itemShow(AMSecondLevel().apply {
                        this.source_type = 1
                    }, "input_method_show")
                    DataStoreManager.keyboardSource = 1
                }
            }
        } else {
            setClGuideVisible(false)
            showSoftInput()
        }

        // If the input method is not selected, this opens the picker with source 4 and cancels the
        // automatic one. Otherwise it asks for the keyboard to hide and starts WeChat's launcher
        // activity in a new task, or shows a toast when WeChat is missing.
        binding.vToWechat.setSingleClick {
            TrackUtil.weChatUseClick(2)
            if (!getMyInputServiceSelected()) {
                getInputMethodManager().showInputMethodPicker()
                itemShow(AMSecondLevel().apply {
                    this.source_type = 4
                }, "input_method_show")
                DataStoreManager.keyboardSource = 4
                getBoolean(LiveEventBusKey.CANCEL_SHOW_INPUT_METHOD_PICKER_JOB).post(true)
            } else if (WechatUtil.isWeChatInstalled()) {
                hideSoftWare {

                }
                val intent =
                    Intent.makeMainActivity(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                "您还未安装微信客户端！".showToast()
            }


        }
        // The same picker flow as vToWechat with source 2; the tap does nothing once the input
        // method is selected.
        binding.guidePag.setSingleClick {
            if (!getMyInputServiceSelected()) {
                getInputMethodManager().showInputMethodPicker()
                itemShow(AMSecondLevel().apply {
                    this.source_type = 2
                }, "input_method_show")
                getBoolean(LiveEventBusKey.CANCEL_SHOW_INPUT_METHOD_PICKER_JOB).post(true)
                DataStoreManager.keyboardSource = 2
            }
        }
    }

    private fun getGuiYinJump(): String {
        val string = intent.getStringExtra("guiYinJump") ?: ""
        return string
    }

    /**
     * InputMethodUtil.isSelected is used first. If it throws, the result falls back to whether the
     * current subtype's name resource is app_name, and a null subtype counts as not selected.
     */
    private fun getMyInputServiceSelected(): Boolean {
        var result: Boolean
        try {
            result = InputMethodUtil.isSelected()
        } catch (e: Exception) {
            e.printStackTrace()
            val subtype = getInputMethodManager().currentInputMethodSubtype
            result = subtype != null && subtype.nameResId == R.string.app_name
        }
        return result
    }

    /**
     * Showing restarts the animation from 0 and removes the listener before adding it, so it is
     * never registered twice, then hides the keyboard. Hiding stops the animation and shows the
     * keyboard, and logs wechat_use_show only the first time for this view, using the view's tag.
     */
    private fun setClGuideVisible(value: Boolean) {
        if (value) {
            binding.guidePag.stop()
            binding.guidePag.setProgress(0.0)
            binding.guidePag.removeListener(mPAGViewListener)
            binding.guidePag.addListener(mPAGViewListener)
            binding.guidePag.play()
            hideSoftWare {

            }
        } else {
            binding.guidePag.stop()
            binding.guidePag.setProgress(0.0)
            if (binding.vToWechat.getTag(R.id.vToWechat) == null) {
                itemShow(AMSecondLevel(), "wechat_use_show")
                binding.vToWechat.setTag(R.id.vToWechat, true)
            }
            showSoftInput()
        }
        binding.clGuide.visibility = if (value) View.VISIBLE else View.GONE
        clGuideVisible = value
    }

    /**
     * Focus and the show request run 300 ms later on the edit's message queue; SHOW_IMPLICIT is
     * the flag passed.
     */
    private fun showSoftInput() {
        binding.edit.postDelayed({
            binding.edit.requestFocus()
            getInputMethodManager().showSoftInput(binding.edit, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }

    override fun onResume() {
        super.onResume()

        // After an initial 1.5 s, the loop checks every 500 ms. It toggles when the selection
        // equals the overlay state, that is, the input method is selected while the guide is
        // visible or not selected while it is hidden. launchWhenResumed suspends the loop while
        // the activity is paused.
        checkKeyboardSelectJob?.cancel()
        checkKeyboardSelectJob = lifecycleScope.launchWhenResumed {

            delay(1000)
            delay(500)
            while (true) {
                if (getMyInputServiceSelected() == clGuideVisible) {
                    setClGuideVisible(!clGuideVisible)
                }
                delay(500)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        SoundUtil.stopSound()
    }

    override fun onBackPressed() {
        // Back is ignored while the guide is visible and both the skip and close buttons are
        // hidden.
        if (binding.clGuide.visibility == View.VISIBLE && binding.tvJump.visibility != View.VISIBLE && binding.vCloseGuide.visibility != View.VISIBLE) {
            return
        }
        // When the guide is visible, back finishes directly without the configured link; otherwise
        // it goes through finishThisPage.
        if (binding.clGuide.visibility == View.VISIBLE) {
            finish()
        } else {
            super.onBackPressed()
            finishThisPage()
        }

    }

    fun finishThisPage() {
        // Type 1 always navigates to the configured link. Type 3 navigates only when
        // todayFlagAndSet returns null for its key. Any other type, or a null one (read as 0),
        // just finishes.
        when (XConfig.sys.key_board_page_back_button_number_type ?: 0) {
            1 -> {
                XThemeAgreementManager.getAgreement("keyBoardPageBackButtonLink")?.navigation()
            }
            3 -> {
                if (DataStoreManager.todayFlagAndSet("keyBoardPageBackButtonJump", 1) == null) {
                    XThemeAgreementManager.getAgreement("keyBoardPageBackButtonLink")?.navigation()
                }
            }
        }
        finish()
    }

    /**
     * If hideSoftInputFromWindow returns false, the block runs immediately and is cleared.
     * Otherwise it runs when the receiver gets its result. The receiver has no handler, so the
     * block is posted to the UI thread.
     */
    private fun hideSoftWare(block: (() -> Unit)? = null) {
        // The receiver must not run the block again once it has already been run here
        var hide = block
        if (!getInputMethodManager().hideSoftInputFromWindow(binding.edit.windowToken,
                0, object : ResultReceiver(null) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        runOnUiThread {
                            hide?.invoke()
                        }
                    }
                })
        ) {
            hide?.invoke()
            hide = null
        }
    }

    /**
     * Used by vClose, so the page closes only after the keyboard hide has run or been skipped.
     */
    private val finishBlock: (View) -> Unit = {
        hideSoftWare {
            finishThisPage()
        }
    }


    /**
     * Runs on the main thread and scrolls to the last item. After 100 ms it scrolls a further 500
     * px, which RecyclerView clamps at the end of the content, so the footer padding comes into
     * view.
     */
    suspend fun insertMsg(msg: BaseMsgBeen) = withContextMain {
        mIMMessageAdapter.addData(msg)
        binding.rcvMsg.scrollToPosition(mIMMessageAdapter.data.size - 1)
        delay(100)
        binding.rcvMsg.scrollBy(0, 500)
    }

    override fun finish() {
        // super.finish runs 500 ms later in lifecycleScope. If the scope is cancelled first, the
        // activity is not finished by this call, and each call schedules its own finish.
        lifecycleScope.launchCatch {
            delay(500)
            super.finish()
        }
    }

    /**
     * 增加一个底部 padding
     */
    fun addFootViewPadding(adapter: IMMessageAdapter?, delayCall: Boolean = true, callback: (() -> Unit)? = null) {
        // A footer is added at most once per adapter because of the hasFooterLayout check. The
        // callback runs only when a footer was actually added, and exceptions are printed rather
        // than thrown.
        lifecycleScope.launchWhenResumed {
            if (delayCall) {
                delay(1000)
            }
            try {
                if (adapter != null && !adapter.hasFooterLayout()) {
                    val footView = View(this@ChatUseActivity)
                    footView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        16.dpToPx()
                    )
                    adapter.setFooterView(footView)
                    callback?.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
