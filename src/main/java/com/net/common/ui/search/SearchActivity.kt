/*
 * Runs a keyword search screen with two states: a main panel with history, hot keywords,
 * membership status and a reply-tone row, and a result panel whose four tabs page through a
 * ViewPager2. Keywords reach startSearchAnswer from the edit field, the routed hint, or taps on
 * history and hot-word chips. startSearchAnswer puts the keyword at the front of the stored
 * history, then asks the view model for member info and either builds the result pager or opens
 * the membership link. searchResultPage records which panel is showing, and the back, close and
 * clear actions use it to return to the main panel before finishing. History and the selected tone
 * are kept in DataStoreManager, and a function switch decides whether the first tab is the reply
 * tab with tone selection.
 */
package com.net.common.ui.search

import android.graphics.Typeface
import android.os.Bundle
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayout
import com.net.common.base.BasePagerAdapter
import com.net.common.base.MBBaseActivity
import com.net.common.bean.ChatReplyToneBean
import com.net.common.databinding.ActivitySearchBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.inputMethodManager
import com.net.common.ext.navigation
import com.net.common.ext.overScrollNeverMode
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.chat.dialog.AppCommonDialog
import com.net.common.ui.search.adapter.ChatReplyToneSmallAdapter
import com.net.common.ui.search.dialog.SelectToneDialog
import com.net.common.ui.search.fragment.SearchArticleFragment
import com.net.common.ui.search.fragment.SearchBlackFragment
import com.net.common.ui.search.fragment.SearchReplyFragment
import com.net.common.ui.search.fragment.SearchTopicFragment
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.flexboxLayoutParams
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.dataStore.DataStoreTypeLiveData
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

/**
 * 搜索页面
 */

@Route(path = "/app/SearchActivity")
class SearchActivity : MBBaseActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * Filled from the "searchKeyWords" extra by the generated injector; shown as the field hint,
     * then overwritten by each search and passed to every result fragment.
     */
    @Autowired
    @JvmField
    var searchKeyWords: String? = null

    /**
     * When true, initView runs a search at once, using the hint as the keyword if the field is
     * empty.
     */
    @Autowired
    @JvmField
    var startSearch: Boolean? = false

    override fun getLayoutId(): Int {
        return com.zalrotia.lovevoice.R.layout.activity_search
    }

    /**
     * Rebuilt from scratch on every search; its order (reply or first topic slot, topic, black,
     * article) must match imgView and resultText, because tab clicks and onPageSelected index all
     * three by the same position.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * True while the result panel is showing; exitSearchPage and the clear button read it to
     * decide between going back to the main panel and leaving the page.
     */
    private var searchResultPage = false

    /**
     * Kept so the previous callback can be unregistered before a new pager is built, and again in
     * onDestroy.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val imgView by lazy {
        mutableListOf<ImageView>(binding.imgReply, binding.imgTopic, binding.imgBlack, binding.imgArticle)
    }

    private val resultText by lazy {
        mutableListOf<TextView>(
            binding.tvTalkReply,
            binding.tvTopic,
            binding.tvBlack,
            binding.tvArticle
        )
    }

    /**
     * Reuses the FlexboxLayout's existing TextView children for the new words and creates only the
     * missing ones, so refreshing the chips does not rebuild the whole row. For history it also
     * trims the stored list until the chips fit in fewer than five lines.
     */
    private fun changeFlexBoxView(
        list: List<String>,
        flexBox: FlexboxLayout,
        type: String
    ) {
        val productsNum = list.size
        val count = flexBox.childCount
        // Drops surplus children from the end; with 7 children and 5 words the loop runs twice,
        // each time removing index 5, leaving 5 children.
        if (count > productsNum) {
            for (index in count downTo productsNum + 1) {
                flexBox.removeViewAt(productsNum)
            }
        }
        for ((index, s) in list.withIndex()) {
            var tvTag = flexBox.getChildAt(index) as? TextView
            if (tvTag != null) {
                tvTag.text = s
                // The click is rebound each time because a reused chip now shows a different word.
                tvTag.setSingleClick {
                    startSearchAnswer(s)
                }
            } else {
                tvTag = TextView(this)
                tvTag.setPadding(14.dpToPx(), 6.dpToPx(), 14.dpToPx(), 6.dpToPx())
                tvTag.textSize = 13f
                tvTag.setTextColor(tvTag.resources.getColor(com.zalrotia.pay.R.color.color_333333))
                tvTag.maxEms = 10
                tvTag.maxLines = 1
                tvTag.ellipsize = TextUtils.TruncateAt.END
                tvTag.setBackgroundResource(com.zalrotia.lovevoice.R.drawable.shape_search_text_bg)
                flexBox.addView(tvTag)
                // The child is fetched again after addView so its flexbox layout params, set when
                // it was added, can be given margins and no shrinking.
                tvTag = flexBox.getChildAt(index) as? TextView
                tvTag?.flexboxLayoutParams?.apply {
                    this.flexShrink = 0f
                    this.topMargin = 6.dpToPx()
                    this.bottomMargin = 6.dpToPx()
                    this.leftMargin = 6.dpToPx()
                    this.rightMargin = 6.dpToPx()
                }
                tvTag?.text = s

                tvTag?.setSingleClick {
                    startSearchAnswer(s)
                }

            }
        }
        // Measures against the full screen width so flexLines reports how the chips wrap before
        // the next layout pass.
        flexBox.measure(
            View.MeasureSpec.makeMeasureSpec(
                screenWidth,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.AT_MOST
            )
        )

        if (type == "history") {
            val flexLines = flexBox.flexLines
            if (flexLines.size >= 5) {
                for (i in 4 until flexLines.size) {
                    val line = flexLines[i]
                    line.itemCount
                }
                // 历史记录超出行数时去掉最后一条并重新展示
                val historySearchList = DataStoreManager.historySearchList
                val subList =
                    historySearchList.subList(
                        0,
                        historySearchList.size - 1
                    )
                DataStoreManager.historySearchList = subList
                showHistoryKeyWord(subList)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The top background acts like back: it returns to the main panel from results, otherwise
        // closes the page.
        binding.imgTopBg.setOnClickListener {
            exitSearchPage()
        }
        //选择语气
        binding.imgAll.setSingleClick {
            // A tone picked in the dialog goes through updateTone, which moves it to the front of
            // the tone row and stores it.
            SelectToneDialog().setItemCallBack { bean ->
                updateTone(bean.id, bean.title)
            }.show()
        }
        //清空
        binding.imgDeleteHistory.setSingleClick {
            // The confirm dialog opens only after the keyboard has been hidden.
            hideSoftWare {
                val commonDialog = AppCommonDialog.newInstance(
                    null,
                    "确定要清空历史记录吗？",
                    "取消",
                    "清空",
                    null,
                    null,
                    null,
                    false,
                    null
                ).setBtnBlock { event ->
                    if (event == "rightOrDown") {
                        val emptyList = ArrayList<String?>()
                        DataStoreManager.historySearchList = emptyList
                        showHistoryKeyWord(emptyList)
                    }
                }
                commonDialog.showDialog(this)
            }
        }
        //清除
        binding.imgClearSearch.setSingleClick {
            binding.editSearch.setText(null)
            binding.imgClearSearch.visibility = View.GONE
            binding.editSearch.setPadding(14.dpToPx(), 0, 14.dpToPx(), 0)
            // Clearing the field while results are showing also returns to the main panel,
            // refreshes member info and resets the tab styling to the first tab.
            if (searchResultPage) {//回到搜索主页
                viewModel.getSearchMemberInfo()
                searchResultPage = false
                binding.clSearchMain.visibility = View.VISIBLE
                binding.clSearchResult.visibility = View.GONE
                changeResultUIStyle(binding.imgReply, binding.tvTalkReply)
            }
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 文本改变前触发
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 文本改变时触发

            }

            override fun afterTextChanged(s: Editable?) {
                // 文本改变后触发
                if (s == null) return
                // The right padding grows to 42dp while there is text, leaving room for binding.imgClearSearch,
                // which is visible at the same time. Otherwise it is 14dp.
                binding.imgClearSearch.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                binding.editSearch.setPadding(
                    14.dpToPx(),
                    0,
                    if (s.isNotEmpty()) 42.dpToPx() else 14.dpToPx(),
                    0
                )

            }
        })
        binding.editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Both the search and send IME actions run a search; returning true consumes the
                // action so the keyboard does not handle it further.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    // 搜索
                    searchKeyword()
                    true
                } else {
                    false
                }
            }

        })

        // The four tab containers map to pager positions 0 to 3; setCurrentItem without smooth
        // scrolling jumps straight to the page, and onPageSelected then restyles the tabs again.
        binding.clReply.setSingleClick {
            changeResultUIStyle(binding.imgReply, binding.tvTalkReply)
            binding.searchResultVp.setCurrentItem(0, false)
        }

        binding.clTopic.setSingleClick {
            changeResultUIStyle(binding.imgTopic, binding.tvTopic)
            binding.searchResultVp.setCurrentItem(1, false)
        }

        binding.clBlack.setSingleClick {
            changeResultUIStyle(binding.imgBlack, binding.tvBlack)
            binding.searchResultVp.setCurrentItem(2, false)
        }

        binding.clArticle.setSingleClick {
            changeResultUIStyle(binding.imgArticle, binding.tvArticle)
            binding.searchResultVp.setCurrentItem(3, false)
        }

        binding.imgVipBanner.setSingleClick {
            // Shown only to members, so tapping it just shows a message.
            o.i("亲爱的会员，您已尊享无限次搜索")
        }
        binding.imgVipNot.setSingleClick {
            // Opens the membership page with item_id 2 when an agreement link exists under
            // "memberDialogH5Link"; if getAgreement returns null nothing happens.
            XThemeAgreementManager.getAgreement("memberDialogH5Link")
                ?.addRouterParam(mutableMapOf(Pair("item_id", "2")))?.navigation()
        }
    }

    /**
     * Shows only the indicator image that matches selectedImg and draws the matching title at 16sp
     * bold in the darker color, with every other title at 14sp regular in the lighter color.
     */
    private fun changeResultUIStyle(selectedImg: ImageView, selectedTx: TextView) {
        imgView.forEachIndexed { index, img ->
            if (img == selectedImg)
                img.visibility = View.VISIBLE
            else img.visibility = View.GONE
        }
        resultText.forEachIndexed { index, item ->
            if (item == selectedTx) {
                item.textSize = 16f
                item.typeface = Typeface.DEFAULT_BOLD
                item.setTextColor(resources.getColor(com.zalrotia.pay.R.color.color_333333))
            } else {
                item.textSize = 14f
                item.typeface = Typeface.DEFAULT
                item.setTextColor(resources.getColor(com.zalrotia.pay.R.color.color_666666))
            }
        }
    }

    /**
     * Hides the keyboard first, then either returns from results to the main panel, refreshing
     * member info and resetting the tab styling, or finishes the activity.
     */
    private fun exitSearchPage() {
        hideSoftWare {
            if (searchResultPage) {
                //回退搜索主页
                viewModel.getSearchMemberInfo()
                binding.clSearchMain.visibility = View.VISIBLE
                binding.clSearchResult.visibility = View.GONE
                searchResultPage = false
                changeResultUIStyle(binding.imgReply, binding.tvTalkReply)
            } else {
                //返回上一页
                searchResultPage = false
                finish()
            }
        }
    }

    /**
     * Runs block once the keyboard is gone. If the hide request is accepted, block runs later from
     * the ResultReceiver on the UI thread. If not, it runs at once and hide is set to null, so a
     * late receiver callback, which reads the same captured variable, does nothing.
     */
    private fun hideSoftWare(block: (() -> Unit)? = null) {
        var hide = block
        //隐藏键盘
        if (!inputMethodManager.hideSoftInputFromWindow(
                binding.editSearch.windowToken,
                0,
                object : ResultReceiver(null) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        runOnUiThread {
                            hide?.invoke()
                        }
                    }
                }
            )
        ) {
            hide?.invoke()
            hide = null
        }
    }

    override fun initView() {
        super.initView()
        // Restores the last stored tone as the selected one before the adapter and the tone list
        // exist.
        mSelectChatBean = DataStoreManager.searchToneBean
        // The first callback records a picked tone and persists it. The second takes an index,
        // removes that item, reinserts the selected tone at position 0 and scrolls the row to the
        // start; any exception is only printed.
        mToneAdapter = ChatReplyToneSmallAdapter({ toneBean ->
            mSelectChatBean = null
            mSelectChatBean = toneBean
            mUserSlToneId = toneBean.id
            mUserSlToneName = toneBean.title
            DataStoreManager.searchToneBean = toneBean
        }, { canSnapCount ->
            try {
                mToneAdapter?.removeAt(canSnapCount)
                mSelectChatBean?.let {
                    mToneAdapter?.addData(0, it)
                }
                mToneAdapter?.notifyDataSetChanged()
                binding.rvReplyStyle.scrollToPosition(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // A routed keyword becomes the hint, which searchKeyword uses as the keyword when the
        // field is empty.
        if (!searchKeyWords.isNull()) {
            binding.editSearch.hint = searchKeyWords ?: ""
        }
        requestPageData()
        binding.rvReplyStyle.adapter = mToneAdapter
        binding.rvReplyStyle.itemAnimator = null
        // History chips are built from storage before a possible auto search, which then moves its
        // keyword to the front.
        showHistoryKeyWord(DataStoreManager.historySearchList)
        // INVISIBLE keeps the layout space of binding.clSearchMain while the search starts right away.
        if (startSearch == true) {
            binding.clSearchMain.visibility = View.INVISIBLE
            searchKeyword()
        } else {
            binding.clSearchMain.visibility = View.VISIBLE
        }

        // Initial membership state from the cached user; mSearchMemberInfo later overrides it
        // using memberType.
        if (UserManager.userInfo.memberFlag == 1) {
            binding.imgVipBanner.visibility = View.VISIBLE
            binding.groupVip.visibility = View.GONE
        } else {
            binding.imgVipBanner.visibility = View.GONE
            binding.groupVip.visibility = View.VISIBLE
        }

        //根据开关调整土味情话，对话回复开关
        val switch = DataStoreManager.functionSwitchBean.examine_search_reply_switch
        // Only a switch value of 1 shows the reply tab title and tone controls; the same check in
        // initResultViewPager picks the first result fragment, so the tab label and page stay
        // consistent.
        if (switch == 1) {
            binding.tvTalkReply.text = "对话回复"
            binding.tvHuiFu.visibility = View.VISIBLE
            binding.imgAll.visibility = View.VISIBLE
            binding.rvReplyStyle.visibility = View.VISIBLE
        } else {
            binding.tvTalkReply.text = "土味情话"
            binding.tvHuiFu.visibility = View.GONE
            binding.imgAll.visibility = View.GONE
            binding.rvReplyStyle.visibility = View.GONE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // An empty or null hot-word list hides the section and drops its chips; otherwise
        // showHotWordItem rebuilds them.
        viewModel.mHotSearchKey.observe(this, { data ->
            if (data.isNullOrEmpty() || data.size == 0) {
                binding.clHotSearch.visibility = View.GONE
                binding.flSearchHot.removeAllViews()
            } else {
                binding.clHotSearch.visibility = View.VISIBLE
                showHotWordItem(data)
            }
        })

        viewModel.mSearchMemberInfo.observe(this, { data ->
            if (data.memberType == "10") {
                binding.imgVipBanner.visibility = View.VISIBLE
                binding.groupVip.visibility = View.GONE
            } else {
                binding.imgVipBanner.visibility = View.GONE
                binding.groupVip.visibility = View.VISIBLE
                binding.tvRemainTime.text = data.bgText ?: "试用次数已用完"
            }
        })

        // The first tone of a new list becomes the selection, then updateTone replaces it with the
        // stored tone when a title matches and moves that tone to the front.
        viewModel.mSearchToneList.observe(this, { data ->
            mToneAdapter?.setList(data)
            mSelectChatBean = data.firstOrNull()
            updateTone(DataStoreManager.searchToneBean.id, DataStoreManager.searchToneBean.title)
        })

        // A change of user sex reloads the hot keywords; a change of user info reloads member
        // info.
        getBoolean(LiveEventBusKey.USER_SEX_CHANGE).observe(this) {
            //select hotwords
            viewModel.getHotSearchKeyWords()
        }

        UserManager.userInfoLiveData.observe(this) {
            //select member info
            viewModel.getSearchMemberInfo()
        }
    }

    /**
     * Loads hot words, member info, the tone list and the dialog list for this page's code; the
     * results arrive through the observers in initViewObservable.
     */
    private fun requestPageData() {
        viewModel.getHotSearchKeyWords()
        viewModel.getSearchMemberInfo()
        viewModel.getChatReplyTone()
        viewModel.getFunDiaLogList(this.getPageCode())
    }

    /**
     * Uses the trimmed field text, or the trimmed hint when the field is empty. For example, text
     * "  " with hint "abc" puts "abc" into the field, shows the clear button with 42dp right
     * padding, and searches "abc". With neither, only a message is shown.
     */
    private fun searchKeyword() {
        var newKeyWord = binding.editSearch.text?.trim()
        if (newKeyWord.isNullOrEmpty()) {
            newKeyWord = binding.editSearch.hint?.trim()
            if (newKeyWord.isNullOrEmpty()) {
                binding.imgClearSearch.visibility = View.GONE
                binding.editSearch.setPadding(14.dpToPx(), 0, 14.dpToPx(), 0)
            } else {
                binding.editSearch.setText(newKeyWord)
                binding.imgClearSearch.visibility = View.VISIBLE
                binding.editSearch.setPadding(14.dpToPx(), 0, 42.dpToPx(), 0)
            }
        }
        if (newKeyWord.isNullOrEmpty()) {
            o.i("搜索关键词不能为空")
        } else {
            startSearchAnswer(newKeyWord.toString())
        }
    }

    // 记录用户选中的土味情话
    private var mSelectChatBean: ChatReplyToneBean? = null
    private var mToneAdapter: ChatReplyToneSmallAdapter? = null
    private var mUserSlToneId: String? = null //土味情话ID
    private var mUserSlToneName: String? = null //土味情话名字

    /**
     * Moves the keyword to the front of history without duplicates: history [a, b, c] searched for
     * b becomes [b, a, c]. It then fills the field with the cursor at the end, hides the keyboard
     * and checks member info before showing results.
     */
    private fun startSearchAnswer(newKeyWord: String) {
        searchKeyWords = newKeyWord
        val oldList = DataStoreManager.historySearchList
        oldList.remove(newKeyWord)
        oldList.add(0, newKeyWord)
        DataStoreManager.historySearchList = oldList
        showHistoryKeyWord(oldList)
        binding.editSearch.setText(newKeyWord)
        binding.editSearch.setSelection(newKeyWord.length)
        hideSoftWare()
        viewModel.getSearchMemberInfo { bean ->
            if ((bean?.quantity ?: 0) > 0 || bean?.memberType == "10") {
                searchResultPage = true
                binding.clSearchMain.visibility = View.GONE
                binding.clSearchResult.visibility = View.VISIBLE
                // searchTeacherAnswer is reset to an empty string before new result fragments are
                // created.
                DataStoreManager.searchTeacherAnswer = ""
                initResultViewPager()
            } else {
                binding.clSearchMain.visibility = View.VISIBLE
                binding.clSearchResult.visibility = View.GONE
                XThemeAgreementManager.getAgreement("memberDialogH5Link")
                    ?.addRouterParam(mutableMapOf(Pair("item_id", "2")))?.navigation()
            }
        }
    }

    /**
     * Builds four fresh fragments, each given searchKeyWords in its arguments, sets a new adapter,
     * restyles the first tab, and swaps the page callback so callbacks from earlier searches do
     * not pile up.
     */
    private fun initResultViewPager() {
        fragmentList.clear()
        val examineSearchReplySwitch =
            DataStoreManager.functionSwitchBean.examine_search_reply_switch
        // With the switch on, slot 0 is SearchReplyFragment with the selected tone, and tone
        // changes made inside it go back through updateTone. Otherwise slot 0 also gets a
        // SearchTopicFragment with only the keyword.
        if (examineSearchReplySwitch != null && examineSearchReplySwitch == 1) {
            //对话回复
            val searchReplyFragment = SearchReplyFragment().apply {
                arguments = Bundle().apply {
                    putString("searchKeyWords", searchKeyWords)
                    putParcelable("selectedTone", mSelectChatBean)
                }
            }
            searchReplyFragment.setItemCallBack {
                updateTone(it.id, it.title)
            }
            fragmentList.add(searchReplyFragment)
        } else {
            //土味情话
            fragmentList.add(SearchTopicFragment().apply {
                arguments = Bundle().apply { putString("searchKeyWords", searchKeyWords) }
            })
        }
        //话题
        fragmentList.add(SearchTopicFragment().apply {
            arguments = Bundle().apply { putString("searchKeyWords", searchKeyWords) }
        })
        //黑话
        fragmentList.add(SearchBlackFragment().apply {
            arguments = Bundle().apply { putString("searchKeyWords", searchKeyWords) }
        })
        //文章
        fragmentList.add(SearchArticleFragment().apply {
            arguments = Bundle().apply { putString("searchKeyWords", searchKeyWords) }
        })

        binding.searchResultVp.adapter = BasePagerAdapter(this, fragmentList)
        changeResultUIStyle(binding.imgReply, binding.tvTalkReply)
        onPageChangeCallback?.let { binding.searchResultVp.unregisterOnPageChangeCallback(it) }
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab styling in line with swipes; position indexes imgView and resultText,
            // so there must be exactly one entry in each per page.
            override fun onPageSelected(position: Int) {
                binding.searchResultVp.setCurrentItem(position, false)
                changeResultUIStyle(imgView[position], resultText[position])
            }
        }
        // A limit of 4 lets all four result pages stay created while the user switches tabs.
        binding.searchResultVp.offscreenPageLimit = 4
        onPageChangeCallback?.let { binding.searchResultVp.registerOnPageChangeCallback(it) }
        binding.searchResultVp.overScrollNeverMode()
    }

    /**
     * Null entries are dropped before the chips are built; an empty list hides the history
     * section.
     */
    internal fun showHistoryKeyWord(list: List<String?>) {
        if (list.isNullOrEmpty()) {
            binding.clHistory.visibility = View.GONE
            binding.flSearchHis.removeAllViews()
        } else {
            binding.clHistory.visibility = View.VISIBLE
            changeFlexBoxView(list.filterNotNull(), binding.flSearchHis, "history")
        }
    }

    private fun showHotWordItem(list: List<String>) {
        if (list.isNullOrEmpty()) {
            binding.clHotSearch.visibility = View.GONE
            binding.flSearchHot.removeAllViews()
        } else {
            binding.clHotSearch.visibility = View.VISIBLE
            changeFlexBoxView(list, binding.flSearchHot, "hotSearch")
        }
    }

    /**
     * Finds the adapter item whose title equals toneName, with the last match winning, stores it
     * as the selection, removes it and reinserts the selection at position 0. If nothing matches,
     * index stays 0, so the first item is removed and the unchanged mSelectChatBean is put back at
     * 0. Exceptions are printed and ignored.
     */
    internal fun updateTone(toneId: String?, toneName: String?) {
        mUserSlToneId = toneId
        mUserSlToneName = toneName
        try {
            var index = 0
            mToneAdapter?.data?.forEachIndexed { canSnapCount, chatReplyToneBean ->
                if (chatReplyToneBean.title == toneName) {
                    mSelectChatBean = chatReplyToneBean
                    DataStoreManager.searchToneBean = chatReplyToneBean
                    index = canSnapCount
                }
            }
            mToneAdapter?.removeAt(index)
            mToneAdapter?.updateStatus()
            mSelectChatBean?.let {
                mToneAdapter?.addData(0, it)
            }
            mToneAdapter?.notifyDataSetChanged()
            binding.rvReplyStyle.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back goes through exitSearchPage, so from results it returns to the main panel instead of
     * leaving the page.
     */
    override fun onBackPressed() {
        exitSearchPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (onPageChangeCallback != null) {
            binding.searchResultVp.unregisterOnPageChangeCallback(onPageChangeCallback!!)
        }
        // The cached hot-word and tone-list entries under these keys are cleared when the page is
        // destroyed.
        DataStoreTypeLiveData.clear("mHotSearchKeyWords")
        DataStoreTypeLiveData.clear("mSearchToneListX")
    }

    override fun showTitleBar() = false
    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    override var baseSwitchForceUpdateConfig: Boolean = true

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    /**
     * Also passed to getFunDiaLogList in requestPageData.
     */
    override fun getPageCode(): String {
        return "searchPage"
    }

    override fun getPageName(): String {
        return "搜索"
    }

}
