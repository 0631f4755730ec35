/*
 * Shows search results for a keyword as a paged reply list, plus one teacher answer generated for
 * the chosen tone. initView reads the keyword and tone from arguments, loads the first list page,
 * resolves the tone and calls getTeacherAnswer. The observers registered in initViewObservable
 * then render what SearchViewModel publishes. The answer is cached in
 * DataStoreManager.searchTeacherAnswer, so that value must be cleared before getTeacherAnswer to
 * force a new request. canCopyText switches the copy button between copying and retrying, and
 * requestTimeOut lets the 6 s timer suppress late replies.
 */
package com.net.common.ui.search.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseFragment
import com.net.common.bean.ChatReplyToneBean
import com.net.common.databinding.FragmentSearchTalkReplyBinding
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.ui.dialog.CopySucceedTipsDialog
import com.net.common.ui.search.SearchViewModel
import com.net.common.ui.search.adapter.SearchReplyBinderAdapter
import com.net.common.ui.search.dialog.SelectToneDialog
import com.net.common.util.ClipboardUtil
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.loadImage
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

class SearchReplyFragment() : MBBaseFragment<FragmentSearchTalkReplyBinding, SearchViewModel>() {

    /**
     * Stores the bundle as arguments; initView later reads the keys "searchKeyWords" and
     * "selectedTone" from it.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    private var mSearchKeyWords: String? = null

    private var mSelectedTone: ChatReplyToneBean? = null
    private var mReplyAdapter: SearchReplyBinderAdapter? = null
    /**
     * True only while tvTeacherAnswer holds a real answer; when false, the copy button acts as
     * retry, clearing the cache and requesting again.
     */
    private var canCopyText = true
    private var requestTimeOut = false

    /**
     * Runs only after the member info callback returns; the answer path continues when quantity is
     * above 0 or memberType is "10". For example, a null quantity with memberType "2" opens the
     * member page and stops. A non-empty cached answer is shown without any request.
     */
    private fun getTeacherAnswer() {
        viewModel.getSearchMemberInfo {
            // 无剩余次数且非会员时跳转会员页
            if ((it?.quantity ?: 0) <= 0 && it?.memberType != "10") {
                XThemeAgreementManager.getAgreement("memberDialogH5Link")?.addRouterParam(
                    mapOf(
                        "item_id" to "2",
                    )
                )?.navigation()
                return@getSearchMemberInfo
            }
            if (DataStoreManager.searchTeacherAnswer.isNull()) {
                binding.tvTeacherAnswer.setText("恋恋老师正在思考中，请稍等...")
                requestTimeOut = false
                // A missing or non-numeric tone id is sent as 0; for example, "12" becomes 12 and
                // "abc" becomes 0.
                var d = mSelectedTone?.id?.toIntOrNull() ?: 0
                viewModel.getTeacherReply(mSearchKeyWords, mSelectedTone?.title, d) {
                    // This callback handles only an empty result; the answer text itself reaches
                    // the screen through the mSearchAiReplyData observer.
                    if (it.isNullOrEmpty()) {
                        binding.tvCopy.setText("重试")
                        canCopyText = false
                        binding.tvTeacherAnswer.setText("恋恋老师当前繁忙，请稍后重试")
                    }
                }
                // The 6 s timer races the reply. If no AI reply data has arrived by then, it sets
                // requestTimeOut. While that flag is true, the mSearchAiReplyData observer drops
                // every reply. A new request or a later run of this timer that finds data clears it.
                lifecycleScope.launchCatch {
                    delay(6000) // 超时时间为6秒
                    val d = viewModel.mSearchAiReplyData.value
                    if ((d ?: emptyList()).isEmpty()) {
                        requestTimeOut = true
                        binding.tvCopy.setText("重试")
                        binding.tvTeacherAnswer.setText("恋恋老师当前繁忙，请稍后重试")
                        canCopyText = false
                    } else {
                        requestTimeOut = false
                    }
                }
            } else {
                binding.tvCopy.setText("复制")
                canCopyText = true
                binding.tvTeacherAnswer.setText(DataStoreManager.searchTeacherAnswer)
            }
        }

    }

    /**
     * Set through setItemCallBack and invoked with each tone picked in SelectToneDialog, before
     * this fragment applies that tone itself.
     */
    var block: ((ChatReplyToneBean) -> Unit)? = null
    private fun loadReplyData(
        firstLoad: Boolean = true,
    ) {
        // firstLoad is true for the initial load and pull-to-refresh, and false for load-more.
        viewModel.getSearchResult(mSearchKeyWords, null, "1", firstLoad)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_talk_reply
    }

    @SuppressLint("SetTextI18n")
    private fun setAnswerTone(chatBean: ChatReplyToneBean) {
        binding.imgToneL.loadImage(chatBean.iconUrl)
        if (chatBean.hotFlag == "1") {
            binding.imgToneHot.visibility = View.VISIBLE
        } else {
            binding.imgToneHot.visibility = View.GONE
        }
        binding.tvToneTitle.text = chatBean.title
    }

    override fun initListener() {
        super.initListener()
        binding.layoutSelectTone.setSingleClick {
            SelectToneDialog().setItemCallBack {
                block?.invoke(it)
                mSelectedTone = it

                // These are the same display steps as setAnswerTone, applied to the newly picked
                // tone.
                binding.imgToneL.loadImage(it.iconUrl)
                if (it.hotFlag == "1") {
                    binding.imgToneHot.visibility = View.VISIBLE
                } else {
                    binding.imgToneHot.visibility = View.GONE
                }
                binding.tvToneTitle.text = it.title

                // The cache must be cleared here; otherwise getTeacherAnswer would show the answer
                // cached for the previous tone instead of requesting one.
                DataStoreManager.searchTeacherAnswer = ""
                getTeacherAnswer()

            }.show()
        }
        binding.tvCopy.setSingleClick {
            if (canCopyText) {
                // Copies the text currently displayed, not the cached value, and shows the tip
                // dialog in the completion callback.
                ClipboardUtil.copy(binding.tvTeacherAnswer.text.toString(), showToast = false) {
                    CopySucceedTipsDialog().show()
                }
            } else {
                DataStoreManager.searchTeacherAnswer = ""
                getTeacherAnswer()
            }
        }
        binding.btnComplaint.setSingleClick {
            XThemeAgreementManager.getAgreement("complaintReportUrl")?.navigation()
        }
        binding.btnHelpChat.setSingleClick {
            "/app/HelpChatActivity".navigation()
        }

        // The refresh indicator is closed after 2.5 s even if no data arrives; the mReplyData
        // observer closes it sooner when a page is delivered.
        binding.refreshLayout.setOnRefreshListener {
            loadReplyData()
            lifecycleScope.launchCatch {
                delay(2500L)
                it.finishRefresh()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadReplyData(false)
            lifecycleScope.launchCatch {
                delay(2500L)
                it.finishLoadMore()
            }
        }

    }

    override fun initView() {
        super.initView()
        arguments?.let {
            mSearchKeyWords = it.getString("searchKeyWords")
            // When this tone has no title, initView falls back to the stored tone below.
            mSelectedTone = arguments?.getParcelable<ChatReplyToneBean>("selectedTone")
        }
        mReplyAdapter = SearchReplyBinderAdapter()
        binding.rvReply.adapter = mReplyAdapter
        binding.rvReply.itemAnimator = null
        loadReplyData()
        // Tone order is the argument first, then the stored searchToneBean, then a fetched list.
        // The stored or fetched tone is also kept in mSelectedTone.
        if (mSelectedTone?.title.isNull()) {
            if (DataStoreManager.searchToneBean.title.isNull()) {
                viewModel.getChatReplyTone()
            } else {
                mSelectedTone = DataStoreManager.searchToneBean
                setAnswerTone(DataStoreManager.searchToneBean)
            }
        } else {
            mSelectedTone?.let {
                setAnswerTone(it)
            }
        }

        getTeacherAnswer()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // If the first page is empty, the empty layout is shown and load-more is disabled; an
        // empty later page leaves the list as it was. Page 1 replaces the list, and later pages
        // append to it.
        viewModel.mReplyData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.list.isNullOrEmpty()) {
                if (viewModel.listPageNum <= 1) {
                    binding.layoutEmpty.visibility = View.VISIBLE
                    binding.rvReply.visibility = View.GONE
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.layoutEmpty.visibility = View.GONE
                binding.rvReply.visibility = View.VISIBLE
                if (viewModel.listPageNum == 1) {
                    mReplyAdapter?.setList(it.list)
                } else {
                    it.list?.let { it1 -> mReplyAdapter?.addData(it1) }
                }
                // Load-more stays enabled only while the view model reports another page.
                binding.refreshLayout.setEnableLoadMore(viewModel.hasNextPage)
            }

        }
        viewModel.mSearchAiReplyData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // Replies that arrive after the timer has set requestTimeOut are dropped until a new
            // request clears the flag.
            if (requestTimeOut) return@observe
            if (it.size <= 0) return@observe
            // Only the first reply's contentText is used; if isNull holds for it, the busy message
            // and retry state are shown.
            val d = it[0].contentText
            if (d.isNull()) {
                binding.tvCopy.setText("重试")
                canCopyText = false
                binding.tvTeacherAnswer.setText("恋恋老师当前繁忙，请稍后重试")
            } else {
                binding.tvTeacherAnswer.setText(d)
                binding.tvCopy.setText("复制")
                canCopyText = true

                // Caching the answer lets later getTeacherAnswer calls show it without a new
                // request, until a tone change or retry clears it.
                DataStoreManager.searchTeacherAnswer = d.toString()
            }
        }
        viewModel.mSearchToneList.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            if (it.size <= 0) return@observe
            // The first fetched tone is adopted only when no stored tone has a title; it becomes
            // both the stored tone and the selected one.
            if (DataStoreManager.searchToneBean.title.isNull()) {
                try {
                    DataStoreManager.searchToneBean = it[0]
                    mSelectedTone = it[0]
                    setAnswerTone(it[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getPageName(): String = "搜索结果-对话回复"
    override fun getPageCode(): String = "searchResultReply"


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns this so a caller can set the tone callback while constructing the fragment.
     */
    fun setItemCallBack(block: ((ChatReplyToneBean) -> Unit)?): SearchReplyFragment {
        this.block = block
        return this
    }

}
