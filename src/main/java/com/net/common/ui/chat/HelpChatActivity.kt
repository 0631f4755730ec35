/*
 * Runs a chat screen where the user sends text and gets generated replies in one of two modes,
 * stored in DataStoreManager.chatMode: mode 1 uses the "love_reply" scene and a tone picker, and
 * mode 2 uses "love_consult" with delayed quick-prompt suggestions. initView wires the adapters
 * and starts loadFirstMessages, which reads stored messages from Room and adds greetings or mode
 * notices based on guidance state and the "mode" extra. postMsgForResult sends text, using
 * apiRequesting to allow one request at a time and a thinking bubble while it waits. Tone
 * selection updates the tag, the saved tone and a recent list of at most six. LiveEventBus events
 * resend messages, clear history or switch modes.
 */
package com.net.common.ui.chat

import android.graphics.Rect
import android.os.Bundle
import android.os.ResultReceiver
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.base.MBBaseActivity
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.SearchMemberInfoBean
import com.net.common.bean.ToneItem
import com.net.common.databinding.ActivityHelpChatBinding
import com.net.common.databinding.ItemChatFastTextBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.ext.getInt
import com.net.common.ext.inputMethodManager
import com.net.common.ext.isMainThread
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.XConfig
import com.net.common.network.Request
import com.net.common.network.ResponseThrowable
import com.net.common.room.RoomUtil
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.bean.BaseMsgBeen
import com.net.common.ui.chat.bean.TextMsgBeen
import com.net.common.ui.chat.dialog.AppCommonDialog
import com.net.common.ui.chat.dialog.ChatChangeModeDialog
import com.net.common.util.ClipboardUtil
import com.net.common.util.KeyboardUtil
import com.net.common.util.itemShow
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.constraintLayoutLayoutParams
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.marginLayoutParams
import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextMain
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSelfSingleClick
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import e.f.a.o
import app.util.SoftKeyboardWatcher
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import com.net.common.ui.chat.insertMsg as storeAndInsertMsg

/**
 * Opened through this router path; the "mode" and "editValue" extras read below come from the
 * starting intent.
 */
@Route(path = "/app/HelpChatActivity")
class HelpChatActivity : MBBaseActivity<ActivityHelpChatBinding, HelpChatViewModel>() {

    override var baseSwitchForceUpdateConfig: Boolean = true

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    /**
     * Stays -1 until initView copies DataStoreManager.chatMode. Value 1 is the reply mode and 2 is
     * the consult mode; changeEditMode treats any value other than 1 like 2.
     */
    var chatMode = -1
    /**
     * 0 is the compact input row and 1 is the expanded one. changeEditMode stores 1 only while
     * chatMode is 1.
     */
    private var editMode = 0
    /**
     * Allows one searchReply at a time. postMsgForResult sets it; only its failure callback clears
     * it here, and the success path hands off to handleAiReplyResult.
     */
    var apiRequesting = false

    lateinit var mIMMessageAdapter: IMMessageAdapter
    private lateinit var allToneItemAdapter: ToneItemAdapter
    lateinit var recentToneItemAdapter: ToneItemAdapter
    private lateinit var mFastTextAdapter: FastTextAdapter
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    var robot = "恋恋老师"
    /**
     * Built once from robot when the activity is constructed, so assigning robot later leaves this
     * text unchanged.
     */
    var bizTips = "${robot}当前繁忙，请稍后重试"

    override fun getPageCode(): String {
        return "chatPage"
    }

    override fun getPageName(): String {
        return "恋恋老师聊天页"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help_chat
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }


    /**
     * Compared against "reply" and "consult" in loadFirstMessages. A null or blank value keeps the
     * stored mode.
     */
    private val mode: String? by lazy {
        return@lazy intent.getStringExtra("mode")
    }

    /**
     * Prefills the input only when it is not blank.
     */
    private val editValue: String? by lazy {
        return@lazy intent.getStringExtra("editValue")
    }


    val mRandom: Random by lazy { Random(System.currentTimeMillis()) }

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        SoftKeyboardWatcher.attach(this)
        mIMMessageAdapter = IMMessageAdapter(this)
        recentToneItemAdapter = ToneItemAdapter(this)
        allToneItemAdapter = ToneItemAdapter(this)
        binding.apply {
            rcvMsg.adapter = mIMMessageAdapter
            rcvFellingRecent.adapter = recentToneItemAdapter
            rcvFellingAll.adapter = allToneItemAdapter
            addFootViewPadding()
            // stackFromEnd keeps a short history pinned to the bottom, next to the input.
            mLinearLayoutManager = LinearLayoutManager(this@HelpChatActivity).apply { stackFromEnd = true }
            mFastTextAdapter = FastTextAdapter(this@HelpChatActivity)
            rcvFast.adapter = mFastTextAdapter


            // Mode 2 hides the paste button and the tone tag, because tones apply only to reply
            // mode.
            chatMode = DataStoreManager.chatMode
            if (chatMode == 2) {
                tvTitleEnd.text = "情感咨询"
                vZanTie.visibility = View.GONE
                lyFellTag.visibility = View.GONE
            }
            editValue?.let {
                if (it.isNotBlank()) {
                    edit.setText(editValue)
                }
            }

            // Deferred until the activity is started, because loadFirstMessages touches the
            // binding and lifecycle-bound scopes.
            activityScope.launchWhenStarted {
                loadFirstMessages()
            }

            // With no item animator, the notifyItemChanged calls in insertMsg that clear isLastMsg
            // rebind rows without a change animation.
            rcvMsg.itemAnimator = null
            rcvMsg.layoutManager = mLinearLayoutManager

            // Pastes non-blank clipboard text, puts the cursor at its end and expands the input.
            // An empty clipboard only opens the keyboard.
            vZanTie.setSingleClick {
                val inputTxt = ClipboardUtil.getClipboardString()
                if (!inputTxt.isNullOrBlank()) {
                    edit.setText(inputTxt)
                    edit.setSelection(inputTxt.length)
                    changeEditMode(1)
                } else {
                    KeyboardUtil.showSoftInput(edit)
                }
            }

            // The input-method picker is wired only in dev builds.
            if (XBaseConfig.isDev) {
                changeIme.setSingleClick {
                    inputMethodManager.showInputMethodPicker()
                }
            }
        }
        viewModel.getAllChatTone()
        viewModel.getSearchMemberInfo()
        // The recent-tone row is filled one second after startup.
        loadRecentTone(delay = 1000)
    }


    override fun initListener() {
        super.initListener()
        binding.apply {
            // Hides the keyboard first, then selects the tone whose title matches the tag's
            // current text.
            viewFly.setSingleClick { hideSoftWare { changeFellingSelect(fellText.text.toString()) } }
            // The activity finishes only after the keyboard has been dismissed.
            vClose.setSingleClick { hideSoftWare(FinishActivityAction(this@HelpChatActivity)) }
            //点击模式切换按钮
            lySwMode.setSingleClick { ChatChangeModeDialog().show(this@HelpChatActivity) }
            // Gaining focus expands the input (this has effect only in mode 1) and closes the tone
            // panel.
            edit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    changeEditMode(1)
                    resetAllToneUI()
                }
            }
            // Toggles the tone panel. Opening it hides the keyboard so the two do not stack.
            lyFellTag.setSingleClick {
                lyFellTag.isSelected = !lyFellTag.isSelected
                scrollView.visibility = if (lyFellTag.isSelected) View.VISIBLE else View.GONE
                if (scrollView.visibility == View.VISIBLE) KeyboardUtil.hideSoftInput(edit)
            }

            // Sends trimmed text. The field is cleared only when a request will start; while one
            // is in flight, the text stays. Empty input shows a prompt chosen by chatMode.
            clSend.setSingleClick {
                val keyword = edit.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    if (apiRequesting.not()) {
                        edit.setText(null)
                        postMsgForResult(keyword, DataStoreManager.chatSelectToneItem)
                    } else {
                        "正在请求接口中, 忽略!".debugLog("@CC")
                    }
                } else {
                    if (chatMode == 2) {
                        o.i("请输入或者粘贴你的问题")
                    } else {
                        o.i("请输入或粘贴Ta说的话")
                    }
                }
            }

            // Same flow as the send button for the keyboard's send action. Returning true consumes
            // only IME_ACTION_SEND; other actions fall through.
            edit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val keyword = edit.text.toString().trim()
                    if (keyword.isNotEmpty()) {
                        if (apiRequesting.not()) {
                            edit.setText(null)
                            postMsgForResult(keyword, DataStoreManager.chatSelectToneItem)
                        } else {
                            "正在请求接口中, 忽略!".debugLog("@CC")
                        }
                    } else {
                        if (chatMode == 2) {
                            o.i("请输入或者粘贴你的问题")
                        } else {
                            o.i("请输入或粘贴Ta说的话")
                        }
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }


    /**
     * Colour inserted into the HTML font tags of the system notices about tone and mode changes.
     */
    var colorTextStyle = "#333333"

    /**
     * Rearranges the input against lyFellTag. The requested mode is honoured only in chatMode 1;
     * for example, chatMode 2 with editMode 1 is stored and laid out as 0.
     */
    fun changeEditMode(editMode: Int) {
        val targetEditMode = if (chatMode == 1) editMode else 0
        this.editMode = targetEditMode
        binding.apply {
            if (targetEditMode == 0) {
                (edit.constraintLayoutLayoutParams?.apply {
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    startToEnd = R.id.lyFellTag
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomMargin = 0
                    marginStart = 10.dpToPx()

                }?.let {
                    // Assigning layoutParams back makes the view lay out again with the changed
                    // constraints.
                    edit.layoutParams = it
                })
                (lyFellTag.constraintLayoutLayoutParams?.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }?.let {
                    lyFellTag.layoutParams = it
                })
                fellText.maxWidth = 35.dpToPx()
            } else {
                (edit.constraintLayoutLayoutParams?.apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = R.id.lyFellTag
                    bottomMargin = 6.dpToPx()
                    marginStart = 0

                }?.let {
                    edit.layoutParams = it
                })
                (lyFellTag.constraintLayoutLayoutParams?.apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                }?.let {
                    lyFellTag.layoutParams = it
                })
                fellText.maxWidth = Int.MAX_VALUE
            }
        }
    }

    /**
     * Matches a tone by trimmed title and falls back to the first tone in the list. Does nothing
     * if the tone list has not loaded yet.
     */
    internal fun changeFellingSelect(ft: String) {
        val list = viewModel.mToneList.value ?: return
        val tone = list.find { it.title?.trim() == ft.trim() }
        if (tone != null) {
            changeFellingSelect(tone)
        } else {
            list.firstOrNull()?.let { changeFellingSelect(it) }
        }
    }

    fun changeFellingSelect(item: ToneItem) {
        val st = item.title?.trim()
        // Returns early when the tag already shows this title, so no duplicate notice is added and
        // the recent list is not reordered.
        if (binding.fellText.text == st) {
            return
        }
        // The switch notice appears only when a previous tone was shown, so the first selection is
        // silent.
        if (binding.fellText.text.isNotEmpty()) {
            activityScope.launchDefaultCatch {
                insertMsg(ChatMsgEntity.createSystemText("当前将使用<font color='$colorTextStyle'>【$st】</font>方式帮你回复"))
            }
        }
        binding.fellIcon.loadBgDrawable(item.iconUrl)
        binding.fellText.text = st
        resetAllToneUI()
        // The saved tone is what the send paths pass to postMsgForResult.
        DataStoreManager.chatSelectToneItem = item
        val localRecentTone = DataStoreManager.localRecentTone
        // Moves the tone to the front and caps the list at six. For example, picking D from
        // [A,B,C,D,E,F] gives [D,A,B,C,E,F]. Picking a new G gives seven entries, and removeAt(6)
        // drops F.
        if (localRecentTone.firstOrNull()?.title != item.title) {
            // findLast removes only one matching entry, the last one, before the tone is re-added
            // at index 0.
            val sameTone = localRecentTone.findLast { item.title == it?.title }
            if (sameTone != null) {
                localRecentTone.remove(sameTone)
            }
            localRecentTone.add(0, item)
            if (localRecentTone.size > 6) {
                localRecentTone.removeAt(6)
            }
            // The edited list is written back through the setter, then the recent row reloads with
            // no delay.
            DataStoreManager.localRecentTone = localRecentTone
            loadRecentTone(0L)
        }
    }

    private fun resetAllToneUI() {
        binding.lyFellTag.isSelected = false
        binding.scrollView.visibility = View.GONE
    }

    /**
     * Gives the message list a 16dp footer once resumed. By default it also scrolls to the bottom
     * after 100ms.
     */
    private fun addFootViewPadding(delayCall: Boolean = true) {
        lifecycleScope.launchWhenResumed {
            setFooterViewHeight(16.dpToPx())
            if (delayCall) {
                scrollToBottom(100)
            }
        }
    }

    /**
     * Runs block after the keyboard hides. The ResultReceiver callback runs it on the UI thread.
     * When hideSoftInputFromWindow returns false, the block runs at once, and hide is nulled so
     * any later callback cannot run it a second time.
     */
    private fun hideSoftWare(block: (() -> Unit)? = null) {
        var hide = block
        val hidden = inputMethodManager.hideSoftInputFromWindow(binding.edit.windowToken, 0,
            object : ResultReceiver(null) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    runOnUiThread { hide?.invoke() }
                }
            })
        // 键盘未显示时不会回调，直接执行
        if (!hidden) {
            hide?.invoke()
            hide = null
        }
    }

    /**
     * All observers are bound to this activity's lifecycle, so events are delivered only while it
     * is active.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.apply {
            mToneList.observe(this@HelpChatActivity) { onToneListChanged(it) }
            mSearchMemberInfo.observe(this@HelpChatActivity) { onSearchMemberInfoChanged(it) }
            LiveEventBusKey.CHAT_MSG_RECREATE.get<ChatMsgEntity>().observe(this@HelpChatActivity) { onChatMsgRecreate(it) }
            LiveEventBusKey.DEL_ALL_CHAT_MSG.getBoolean().observe(this@HelpChatActivity) { onDelAllChatMsg(it) }
            LiveEventBusKey.CHANGE_CHAT_MODE.getInt().observe(this@HelpChatActivity) { onChatModeChanged(it) }
        }
    }

    /**
     * Shows the "all tones" section only for a non-empty list. Any pending setFellTagCallback runs
     * once and is then cleared.
     */
    private fun onToneListChanged(list: List<ToneItem>) {
        binding.apply {
            tvToneAll.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            rcvFellingAll.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
        allToneItemAdapter.setList(list)
        setFellTagCallback?.invoke()
        setFellTagCallback = null
    }

    /**
     * A null quantity counts as 0, and the free-count badge is hidden at 0.
     */
    private fun onSearchMemberInfoChanged(it: SearchMemberInfoBean) {
        val count = it.quantity ?: 0
        binding.apply {
            tvFreeCount.text = count.toString()
            tvFreeCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Resends the original text with the currently saved tone. Entities without textSource are
     * ignored, and postMsgForResult drops the resend while a request is in flight.
     */
    private fun onChatMsgRecreate(it: ChatMsgEntity) {
        it.textSource?.let {
            postMsgForResult(it, DataStoreManager.chatSelectToneItem)
        }
    }

    /**
     * Every DEL_ALL_CHAT_MSG event opens a non-cancelable confirmation dialog; ChatEventObserver
     * handles its buttons.
     */
    private fun onDelAllChatMsg(b: Boolean) {

        AppCommonDialog.newInstance(
            title = null,
            content = "确认清空聊天记录？",
            textInLeftOrUp = "取消",
            textInRightOrDown = "清空",
            cancelable = false,
        ).setBtnBlock(ChatEventObserver(this@HelpChatActivity)).show(this@HelpChatActivity)

    }

    /**
     * Acts only on a real change. Mode 1 runs switchToReplyMode, and any other value runs
     * modeSwitchSequence, each after the matching UI switch.
     */
    private fun onChatModeChanged(it: Int) {
        if (chatMode != it) {
            chatMode = it
            if (it == 1) {
                showHelpModeUi()
                activityScope.launchDefaultCatch {
                    switchToReplyMode()
                }
            } else {
                showEmotionConsultUi()
                activityScope.launchDefaultCatch {
                    modeSwitchSequence()
                }
            }

        }
    }

    /**
     * One-shot action waiting for the tone list. onToneListChanged runs it and clears it.
     */
    private var setFellTagCallback: (() -> Unit)? = null

    /**
     * 初始化加载消息
     */
    private suspend fun loadFirstMessages() {
        // guidanceSetFlag 1 takes the returning-user path. Any other value shows the guidance flow
        // through the loadFirstMessages(activity) overload.
        val guidanceSetFlag = UserManager.getUserInfo().guidanceSetFlag
        if (guidanceSetFlag == 1) {
            lifecycleScope.launchWhenResumed {
                val selectToneItem = DataStoreManager.chatSelectToneItem
                // Restores a saved tone when its title is not blank. Otherwise it registers
                // FirstMessagesFellingCallback and runs it right away if tones have already
                // arrived.
                if (!selectToneItem.title.isNullOrBlank()) {
                    changeFellingSelect(selectToneItem)
                    if (chatMode == 1) {
                        binding.lyFellTag.visibility = View.VISIBLE
                    }
                } else {
                    setFellTagCallback = FirstMessagesFellingCallback(this@HelpChatActivity)
                    if (!viewModel.mToneList.value.isNullOrEmpty()) {
                        setFellTagCallback?.invoke()
                    }
                }
            }
            withContextDefault {
                val chatMsgList = RoomUtil.mChatMsgDao.getChatMsgList().toMutableList()
                // 本地最多保留100条记录
                while (chatMsgList.size > 100) {
                    val entity = chatMsgList.removeAt(0)
                    RoomUtil.mChatMsgDao.deleteIt(entity)
                }
                withContextMain {
                    FirstMessagesListBlock(this@HelpChatActivity, chatMsgList)()
                }
                // Child coroutines started with async are not awaited here, but withContextDefault
                // does not return until they finish.
                async(Dispatchers.Main) { scrollToBottom() }
                if (!mode.isNullOrBlank()) {
                    // A "reply" request while stored mode is 2 persists mode 1, updates the UI on
                    // Main and adds a notice. "consult" in mode 1 does the reverse. Any other
                    // combination changes nothing.
                    if (mode == "reply" && chatMode == 2) {
                        launch { DataStoreManager.chatMode = 1 }
                        chatMode = 1
                        async(Dispatchers.Main) {
                            binding.tvTitleEnd.text = "帮回模式"
                            binding.vZanTie.visibility = View.VISIBLE
                            binding.lyFellTag.visibility = View.VISIBLE
                            binding.edit.hint = "输入或粘贴Ta说的话..."
                        }
                        insertMsg(ChatMsgEntity.createSystemText("已为您切换为<font color='$colorTextStyle'>【帮你回复】</font>模式"))
                    } else if (mode == "consult" && chatMode == 1) {
                        launch { DataStoreManager.chatMode = 2 }
                        chatMode = 2
                        async(Dispatchers.Main) {
                            binding.tvTitleEnd.text = "情感咨询"
                            binding.vZanTie.visibility = View.GONE
                            binding.lyFellTag.visibility = View.GONE
                            binding.edit.hint = "输入或粘贴你的问题..."
                        }
                        insertMsg(ChatMsgEntity.createSystemText("已为您切换为<font color='$colorTextStyle'>【情感咨询】</font>模式"))
                    }
                    if (chatMode == 2) {
                        async(Dispatchers.Main) { showFastTextView(true) }
                    }
                }
                // Mode 2 adds its greeting only if the last shown message differs, so reopening
                // the screen does not repeat it. Any mode other than 1 returns here.
                if (chatMode != 1) {
                    if (chatMode == 2) {
                        val entity = ChatMsgEntity.robotText("HI，我是你的专属恋爱导师，${robot}，可以说说你遇到的问题吗？")
                        if (lastMsgIsDiff(entity)) {
                            insertMsg(entity)
                        }
                        async(Dispatchers.Main) { scrollToBottom() }
                    }
                    return@withContextDefault 1
                }
                // The returning-user greeting for mode 1 is tagged textMode 2 and added only when
                // it is not already the last message.
                val entity = ChatMsgEntity.robotText("欢迎回来，现在请输入或者粘贴TA说的话吧")
                entity.textMode = 2
                if (lastMsgIsDiff(entity)) {
                    insertMsg(entity)
                }
                async(Dispatchers.Main) { scrollToBottom() }
                1
            }
            showModeUi()
        } else {
            // A "consult" extra selects mode 2; any other non-blank extra selects mode 1. Both are
            // persisted before the UI changes.
            viewModel.requestEmotion("chatPage")
            if (!mode.isNullOrBlank()) {
                if (mode == "consult") {
                    DataStoreManager.chatMode = 2
                    chatMode = 2
                    withContextMain {
                        binding.tvTitleEnd.text = "情感咨询"
                        binding.vZanTie.visibility = View.GONE
                        binding.lyFellTag.visibility = View.GONE
                        binding.edit.hint = "输入或粘贴你的问题..."
                        showModeUi()
                    }
                } else {
                    DataStoreManager.chatMode = 1
                    chatMode = 1
                    withContextMain {
                        binding.tvTitleEnd.text = "帮回模式"
                        binding.vZanTie.visibility = View.VISIBLE
                        binding.lyFellTag.visibility = View.VISIBLE
                        binding.edit.hint = "输入或粘贴Ta说的话..."
                        showModeUi()
                    }

                }
            }
            // Runs whatever the extra was; showModeUi posts to the main thread when called off it.
            showModeUi()

            withContextMain {
                // Quick prompts are scheduled only in mode 2; in mode 1 they are hidden.
                showFastTextView(chatMode == 2)
            }

            withContextDefault {
                // Unlike the guided path, this branch does not trim stored history before showing
                // it.
                val chatMsgList = RoomUtil.mChatMsgDao.getChatMsgList()
                withContextMain {
                    FirstMessagesListBlock(this@HelpChatActivity, chatMsgList)()
                    scrollToBottom()
                }
                // Until the guidance is set, the robot introduces itself and confirms sex and stage.
                loadFirstMessages(this@HelpChatActivity)
            }
        }
    }

    /**
     * Holds the pending delayed show, so each newer call cancels the older one.
     */
    private var fastTextJob: Job? = null

    /**
     * Shows up to three quick prompts after an idle delay. For example, notOperateSecond "30"
     * waits 30000ms, while a missing or non-numeric value waits 100 s. Gender 2 uses femaleGuide
     * and others use maleGuide. The delay pauses while the activity is not resumed.
     */
    fun showFastTextView(show: Boolean) {
        if (show) {
            fastTextJob?.cancel()
            // Invisible rather than gone while waiting; the footer stays at 16dp until the prompts
            // appear.
            binding.rcvFast.isInvisible = true
            setFooterViewHeight(16.dpToPx())
            fastTextJob = lifecycleScope.launchWhenResumed {
                val delaySecond =
                    XConfig.sys.mEmotionalConfig?.notOperateSecond?.toIntOrNull()
                        ?: 100
                "未操作${delaySecond} s后显示快捷消息".debugLog("@@")
                delay(delaySecond * 1000L)
                val data = if (UserManager.getUserInfo().gender == 2) {
                    XConfig.sys.mEmotionalConfig?.femaleGuide ?: ArrayList()
                } else {
                    XConfig.sys.mEmotionalConfig?.maleGuide ?: ArrayList()
                }
                if (data.size > 3) {
                    // Shuffles the config list in place, then shows its first three entries.
                    Collections.shuffle(data)
                    mFastTextAdapter.setList(data.subList(0, 3))
                } else {
                    mFastTextAdapter.setList(data)
                }
                // Grows the footer to 54dp so the last message is not covered by the prompt row.
                setFooterViewHeight(54.dpToPx())
                binding.rcvFast.isVisible = true
                AMSecondLevel().itemShow("teacher_consult_guide_show")
            }
        } else {
            fastTextJob?.cancel()
            fastTextJob = null
            binding.rcvFast.isVisible = false
            setFooterViewHeight(16.dpToPx())
        }
    }

    /**
     * The first call adds a plain View footer of height h. Later calls resize child 0 of
     * footerLayout, and only when the height differs. Exceptions are printed and swallowed.
     */
    fun setFooterViewHeight(h: Int) {
        val adapter = mIMMessageAdapter
        try {
            if (!adapter.hasFooterLayout()) {
                val view = View(this)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
                adapter.setFooterView(view)
            } else {
                adapter.footerLayout?.getChildAt(0)?.let { child ->
                    child.marginLayoutParams?.let { params ->
                        if (params.height != h) {
                            params.height = h
                            child.layoutParams = params
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Inserts the final guidance question, waits 500ms, then shows the choice dialog on Main. The
     * message is shared through a mutable holder.
     */
    suspend fun lastQuestion() {
        val tips = "非常棒，我们会根据你以上信息，给您合适的回复，也可以在基础资料中修改以上信息"
        val finalMessage = Ref.ObjectRef<ChatMsgEntity>()
        finalMessage.element = ChatMsgEntity.createRobotText("最后一个问题哦，你希望自己给对方呈现什么样的形象呢？")
        insertMsg(finalMessage.element)
        delay(500)
        withContextMain {
            // The choice dialog saves the answer; the tips follow once it is confirmed.
            LastQuestionDialogBlock(this@HelpChatActivity, finalMessage, tips)()
        }
    }

    /**
     * Shows the mode switch and input area, either directly on the main thread or by posting to
     * the root view.
     */
    fun showModeUi() {
        val callback = {
            binding.lySwMode.visibility = View.VISIBLE
            binding.bottomContainer.visibility = View.VISIBLE
        }
        if (isMainThread()) {
            callback()
        } else {
            binding.root.post { callback() }
        }
    }

    /**
     * Runs the top-level insertMsg, imported as storeAndInsertMsg, on the default dispatcher. The
     * alias keeps the call from resolving to these member overloads.
     */
    internal suspend fun insertMsg(m: ChatMsgEntity) {
        withContextDefault {
            storeAndInsertMsg(m)
        }
    }

    /**
     * Keeps at most one text message flagged isLastMsg. Earlier flagged items are cleared and
     * rebound on Main before the new one is appended and the list scrolls.
     */
    internal suspend fun insertMsg(msg: BaseMsgBeen) {
        if (msg is TextMsgBeen) {
            msg.isLastMsg = true
        }
        val mBeforeLastMsgs = mIMMessageAdapter.data.filter { it is TextMsgBeen && it.isLastMsg }
        withContextMain {
            mBeforeLastMsgs.forEach {
                (it as TextMsgBeen).isLastMsg = false
                mIMMessageAdapter.notifyItemChanged(mIMMessageAdapter.getItemPosition(it))
            }
            mIMMessageAdapter.addData(msg)
            scrollToBottom(100)
        }
    }

    /**
     * Jumps to the last item, then after 100ms scrolls 500px further so the footer and prompt row
     * come into view.
     */
    @UiThread
    suspend fun scrollToBottom(delay: Long = 0) {
        delay(delay)
        binding.rcvMsg.scrollToPosition(mIMMessageAdapter.data.size - 1)
        delay(100)
        binding.rcvMsg.scrollBy(0, 500)
    }

    /**
     * True when the list is empty or its last item is not a BaseMsgBeen; otherwise it compares
     * texts via sameMsgText. Used to avoid repeating greetings.
     */
    private fun lastMsgIsDiff(m: ChatMsgEntity): Boolean {
        val lastMsg =
            mIMMessageAdapter.data.lastOrNull()
        return if (lastMsg !is BaseMsgBeen) {
            true
        } else !lastMsg.sameMsgText(m)
    }

    fun lastMsgIsDiff(m: BaseMsgBeen): Boolean {
        val lastMsg =
            mIMMessageAdapter.data.lastOrNull() ?: return true
        return if (lastMsg !is BaseMsgBeen) true else !lastMsg.sameMsgText(m)
    }

    /**
     * Loads the recent-tone row after delay milliseconds in a background coroutine; failures are
     * caught by launchDefaultCatch.
     */
    private fun loadRecentTone(delay: Long) {
        activityScope.launchDefaultCatch {
            loadRecentTone(this@HelpChatActivity, delay)
        }
    }

    /**
     * Drops the call while a request is in flight. Otherwise it adds the user text and a thinking
     * bubble (textMode 3), then sends the request.
     */
    fun postMsgForResult(keyword: String, tone: ToneItem?) {
        if (apiRequesting) {
            "正在请求接口中, 忽略!".debugLog("@CC")
            return
        }
        apiRequesting = true
        val mThinkingMsg =
            TextMsgBeen(ChatMsgEntity.createRobotText(robot + "正在思考"))
        // Both callbacks join this job, so the thinking bubble is inserted before anything removes
        // or replaces it.
        val thinkingListed = activityScope.launchDefaultCatch {
            insertMsg(ChatMsgEntity.createUserText(keyword))
            mThinkingMsg.m.textMode = 3
            insertMsg(mThinkingMsg)
        }

        val toneTitle: String? = tone?.title
        // The mode is captured at send time for the reply's tone and log entry. Both callbacks
        // restore the fast-text row for chatMode as it is then.
        val currentChatMode = chatMode
        val toneCode = tone?.id
        // Scene is chosen from the mode captured at send time, not from a later mode switch.
        val scene = if (currentChatMode == 1) "love_reply" else "love_consult"//场景

        // Quick prompts are hidden while a reply is pending.
        showFastTextView(false)
        val start = System.currentTimeMillis()

        // On failure it waits one second, clears the guard and removes the thinking bubble. Code
        // 41001 adds a notice and opens the member page link with item_id 4 when that link exists;
        // other codes add bizTips. On success it logs the elapsed time and hands off with the
        // captured mode and tone title, or "" if there is none.
        Request.searchReply(scene, 11, keyword, toneCode, toneTitle).request(
            false,
            onFailure = { throwable: ResponseThrowable ->
                delay(1000)
                apiRequesting = false
                thinkingListed.join()
                withContextMain {
                    removeThinkingMessage(this@HelpChatActivity, mThinkingMsg)
                }
                if (throwable.code == 41001) {
                    insertMsg(ChatMsgEntity.systemText("权益赠送次数用完了"))
                    XThemeAgreementManager.getAgreement("memberPageH5LinkV1")?.let { url ->
                        val params = linkedMapOf("item_id" to "4")
                        url.addRouterParam(params)?.navigation()
                    }
                } else {
                    insertMsg(ChatMsgEntity.createRobotText(bizTips))
                }
                if (chatMode == 2) {
                    showFastTextView(true)
                } else {
                    showFastTextView(false)
                }
            },
            onSuccess = { data ->
                "searchReply cost ${System.currentTimeMillis() - start}ms".debugLog("@CC")
                thinkingListed.join()
                handleAiReplyResult(start, mThinkingMsg, keyword, currentChatMode, toneTitle ?: "", data)
            })

    }

    /**
     * The VIP flag is refreshed on every resume, so membership changes made on other screens show
     * here.
     */
    override fun onResume() {
        super.onResume()
        binding.vVipFlag.visibility = if (UserManager.isVipMember()) View.VISIBLE else View.GONE
    }

    /**
     * Lists quick-prompt strings. The first item gets a 12dp start margin, and a tap passes the
     * text to TeacherConsultGuideClickListener.
     */
    inner class FastTextAdapter(owner: LifecycleOwner) :
        BaseBinderAdapter() {
        init {
            addItemBinder(String::class.java, ItemBinder(owner), null)
        }

        inner class ItemBinder(val owner: LifecycleOwner) :
            BaseBindingItemBinder<String, ItemChatFastTextBinding>() {

            override fun getLayoutId() = R.layout.item_chat_fast_text

            override fun convert(
                holder: BaseDataBindingHolder<ItemChatFastTextBinding>,
                data: String
            ) {
                val d = holder.dataBinding ?: return
                d.fastText.text = data
                d.fastTextRoot.marginLayoutParams?.run {
                    marginStart =
                        if (holder.adapterPosition == 0) 12.dpToPx() else 0
                    d.fastTextRoot.layoutParams = this
                }
                d.fastTextRoot.setSelfSingleClick(TeacherConsultGuideClickListener(this@HelpChatActivity, data))
            }
        }
    }

    /**
     * 中间区域点击空白或者滑动区域时关闭选择面板
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch whose raw Y is above the bottom of lyRcv's visible rectangle closes an open
        // tone panel. The event is still dispatched normally.
        ev?.let {
            val r = Rect()

            if (binding.lyRcv.getGlobalVisibleRect(r) && r.bottom > it.rawY) {
                if (binding.scrollView.visibility == View.VISIBLE) {
                    resetAllToneUI()
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
