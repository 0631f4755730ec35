/*
 * Shows the topic tab of search results: it reads the keyword from its arguments, asks the shared
 * SearchViewModel for results, and renders each batch posted to mTopicData into a
 * SearchResultTopicAdapter. Pull-to-refresh asks for a first load and pull-up asks for a further
 * page, and each also schedules a delayed stop of its spinner. The observer reads the view model's
 * listPageNum and hasNextPage when data arrives. From these it chooses between the empty view,
 * replacing the list and appending to it.
 */
package com.net.common.ui.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseFragment
import com.net.common.databinding.FragmentSearchTopicBinding
import com.net.common.ui.search.SearchViewModel
import com.net.common.ui.search.adapter.SearchResultTopicAdapter
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.delay

/**
 * Description: 搜索结果-话题界面
 */
class SearchTopicFragment : MBBaseFragment<FragmentSearchTopicBinding, SearchViewModel>{

    //关键字
    private var mSearchKeyWords : String? = null

    private var mTopicAdapter : SearchResultTopicAdapter? = null

    constructor() : super()
    /**
     * The Bundle is stored as arguments so initView can read the "searchKeyWords" key; the
     * no-argument constructor remains for the framework to recreate the fragment.
     */
    constructor(bundle: Bundle) : this() {
        this.arguments = bundle
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_topic
    }

    override fun getPageName(): String {
        return "搜索结果-话题场景"
    }

    override fun getPageCode(): String {
        return "searchResultTopic"
    }

    /**
     * The flag goes straight through to getSearchResult together with the fixed value "2"; the
     * keyword may be null if no argument supplied it.
     */
    private fun loadTopicData(firstLoad : Boolean = true){
        viewModel.getSearchResult(mSearchKeyWords, null, "2", firstLoad)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadTopicData()
            // The spinner is stopped after 2.5 s even if no result is ever posted; the observer
            // normally stops it sooner.
            lifecycleScope.launchCatch {
                delay(2500)
                refreshLayout.finishRefresh()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadTopicData(false)
            lifecycleScope.launchCatch {
                delay(2500)
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initView() {
        super.initView()
        arguments?.also {
            mSearchKeyWords = it.getString("searchKeyWords")
        }
        loadTopicData()

        mTopicAdapter = SearchResultTopicAdapter()
        binding.recyclerView.adapter = mTopicAdapter
        binding.recyclerView.itemAnimator = null
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Both indicators are finished on every delivery, so a refresh or load-more never stays
        // spinning once data arrives.
        viewModel.mTopicData.observe(this, {

            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            val dataList = it.list
            if(dataList.isNullOrEmpty()) {
                // An empty result past the first page leaves the current list untouched; only an
                // empty first page shows the empty view and turns off load-more.
                if (viewModel.listPageNum <= 1) {
                    //显示空视图
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.refreshLayout.setEnableLoadMore(false)
                    binding.noMoreText.visibility = View.GONE
                }
            }else{
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // Page 1 replaces the adapter contents and later pages append, e.g. 10 new items
                // on page 2 grow a 20-item list to 30.
                if (viewModel.listPageNum == 1) {
                    mTopicAdapter?.setList(it.list)
                }
                else {
                    it.list?.also {
                        mTopicAdapter?.addData(it)
                    }
                }

                if(viewModel.hasNextPage){
                    binding.noMoreText.visibility = View.GONE
                }else{
                    binding.noMoreText.visibility = View.VISIBLE
                }
                // Load-more stays enabled only while the view model reports another page.
                binding.refreshLayout.setEnableLoadMore(viewModel.hasNextPage)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
