/*
 * Shows slang-entry search results for a keyword passed in the fragment arguments, as a paged list
 * with pull-to-refresh and load-more. initView reads the keyword, attaches the adapter and
 * requests the first page, and initListener requests the first or the next page on user gestures.
 * Each page arrives through the view model's mBlackData observer, which replaces or appends
 * adapter data and toggles the empty, no-more and count views. Paging state (listPageNum,
 * hasNextPage) is kept in the view model and read here only after each result arrives.
 */
package com.net.common.ui.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.net.common.base.MBBaseFragment
import com.net.common.bean.SearchResultBlack
import com.net.common.bean.SlangBean
import com.net.common.databinding.FragmentSearchBlackBinding
import com.net.common.ui.search.SearchViewModel
import com.net.common.ui.search.adapter.SearchResultBlackAdapter
import com.net.common.util.TrackUtil
import com.cyvozo.ext.listItemShow
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.delay

class SearchBlackFragment() :
    MBBaseFragment<FragmentSearchBlackBinding, SearchViewModel>() {
    private var mBlackAdapter: SearchResultBlackAdapter? = null
    private var mSearchKeyWords: String? = null

    /**
     * Stores the bundle as arguments so initView can read the "searchKeyWords" entry from it.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    override fun getPageCode(): String {
        return "searchResultBlack"
    }

    override fun getPageName(): String {
        return "搜索结果-黑话解读"
    }

    override fun getLayoutId(): Int {
        return com.zalrotia.lovevoice.R.layout.fragment_search_black
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * firstLoad is true for the initial load and for refresh, and false only for load-more.
     */
    private fun loadSlangData(firstLoad: Boolean = true) {
        viewModel.getSearchResult(mSearchKeyWords, null, "3", firstLoad)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            binding.blackCountText.visibility = View.INVISIBLE
            loadSlangData()
            // End the refresh after a fixed delay and show the count text again if it has content
            lifecycleScope.launchCatch {
                delay(2500)
                refreshLayout.finishRefresh()
                if (!binding.blackCountText.text.isNullOrBlank()) {
                    binding.blackCountText.visibility = View.VISIBLE
                }
            }
        }
        // Load-more is closed after a fixed 2500 ms even if no page arrives; the observer closes
        // it earlier when a result lands.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadSlangData(false)
            lifecycleScope.launchCatch {
                delay(2500)
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initView() {
        super.initView()
        val bundle = arguments
        if (bundle != null) {
            mSearchKeyWords = bundle.getString("searchKeyWords")
        }
        mBlackAdapter = SearchResultBlackAdapter()

        binding.recyclerView.adapter = mBlackAdapter
        binding.recyclerView.itemAnimator = null

        loadSlangData()

        // Reports each SlangBean item as it becomes visible; other item types are ignored.
        binding.recyclerView.listItemShow {
            if (it is SlangBean) {
                TrackUtil.slangDetailShow(it.id, it.title, "4")
            }
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mBlackData.observe(this) { searchResultBlack: SearchResultBlack ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // An empty result clears the screen only on the first page; an empty later page leaves
            // the shown items and footer unchanged.
            if (searchResultBlack.list.isNullOrEmpty()) {
                if (viewModel.listPageNum <= 1) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.blackCountText.visibility = View.GONE
                    binding.blackCountText.text = ""
                    binding.refreshLayout.setEnableLoadMore(false)
                    binding.noMoreText.visibility = View.GONE
                }
            } else {
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.blackCountText.visibility = View.VISIBLE
                // Page 1 replaces the list and later pages append to it, so a 10-item page 2 after
                // a 20-item page 1 leaves 30 items.
                if (viewModel.listPageNum == 1) {
                        mBlackAdapter?.setList(searchResultBlack.list)
                } else {
                    searchResultBlack.list?.let {
                            mBlackAdapter?.addData(it)
                    }
                }

                // When no next page exists, the no-more footer is shown and load-more is disabled
                // on the next line.
                if (viewModel.hasNextPage) {
                    binding.noMoreText.visibility = View.GONE
                } else {
                    binding.noMoreText.visibility = View.VISIBLE
                }
                binding.refreshLayout.setEnableLoadMore(viewModel.hasNextPage)

                // The count uses the adapter's total, not this page's size, so after pages of 20
                // and 10 it reads 30.
                binding.blackCountText.text = "该内容检测到${mBlackAdapter?.data?.size}个黑话词条，仅供参考"
            }
        }


    }

}
