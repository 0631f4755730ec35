/*
 * Shows articles in a two-column staggered grid, filtered by search words, query type, tag type
 * and category read from the fragment arguments. loadArticleData asks TeachViewModel for a page,
 * and the observer on mArticleListData decides what to do from listPageNum. A first page replaces
 * the adapter contents and a later page is appended. hasNextPage turns load-more on or off. The
 * loading indicator is dismissed when data arrives, or by a 2-second timer started on each load
 * and on each resume, whichever comes first. A user-sex-change event reloads from the first page.
 */
package com.net.common.ui.teach

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseFragment
import com.net.common.bean.ArticleListBean
import com.net.common.databinding.FragmentHomeArticleListBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.util.TrackUtil
import com.net.common.view.CustomStaggeredGridLayoutManager
import com.cyvozo.ext.listItemShow
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.delay

/**
 * @Description 文章列表Fragment
 */
class HomeArticleListFragment() : MBBaseFragment<FragmentHomeArticleListBinding, TeachViewModel>() {

    /**
     * The no-argument constructor stays available for the framework to recreate the fragment, and
     * the arguments set here survive that recreation.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    private var mSearchKeyWords: String? = null
    private var mQueryType: String? = null
    private var mTagType: String? = null
    private var mCategoryId: String? = null

    private var mCategoryTitle: String? = null

    //adapter
    private var mArticleAdapter: ArticleListAdapter? = null


    /**
     * 加载文章数据
     */
    private fun loadArticleData(firstLoad: Boolean = true) {
        // firstLoad is passed through unchanged, with true for a fresh list and false for the next
        // page. The page number is kept in the view model, and the observer reads it back.
        viewModel.getArticleList(mSearchKeyWords, mQueryType, mTagType, mCategoryId, firstLoad)
        // Dismisses the loading indicator after 2 seconds even if no data has arrived yet.
        lifecycleScope.launchCatch {
            delay(2000)
            dismissLoading()
        }
    }

    override fun initListener() {
        super.initListener()

        // Because of the safe call, no listener is registered if the adapter has not been built
        // yet.
        mArticleAdapter?.loadMoreModule?.setOnLoadMoreListener { loadArticleData(false) }
    }

    override fun initView() {
        super.initView()

        // With no bundle, or with a key missing, the matching filter stays null and is sent as
        // null.
        val bundle = arguments
        if (bundle != null) {
            mSearchKeyWords = bundle.getString("searchKeyWords")
            mQueryType = bundle.getString("queryType")
            mTagType = bundle.getString("tagType")
            mCategoryId = bundle.getString("categoryId")
            mCategoryTitle = bundle.getString("categoryTitle")
        }
        mArticleAdapter = ArticleListAdapter("HomeArticle")
        binding.rvArticleList.setLayoutManager(
            CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        )
        binding.rvArticleList.setAdapter(mArticleAdapter)
        binding.rvArticleList.setItemAnimator(null)
        // Reports every ArticleListBean item that becomes visible, together with this category's
        // title and id, and ignores items of any other type.
        binding.rvArticleList.listItemShow { any ->
            if (any is ArticleListBean) {
                TrackUtil.articleListShow(
                    mCategoryTitle,
                    mCategoryId,
                    any.id,
                    any.title
                )
            }
        }
        binding.rvArticleList.scrollFloatView()

        showLoading()
        loadArticleData()

        // Any value of the event triggers a fresh first-page load, whether it is true or false.
        getBoolean(LiveEventBusKey.USER_SEX_CHANGE).observe(this) { loadArticleData() }

        // Load-more starts enabled, and each observed result then overrides it with hasNextPage.
        mArticleAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.mArticleListData.observe(this) { it ->
            dismissLoading()
            mArticleAdapter?.loadMoreModule?.loadMoreComplete()
            binding.emptyView.visibility = View.GONE
            binding.rvArticleList.visibility = View.VISIBLE
            mArticleAdapter?.loadMoreModule?.isEnableLoadMore = viewModel.hasNextPage

            // With listPageNum 1 (or 0) the list is replaced, and an empty or null list shows the
            // empty view instead. The message says no search results when search keywords exist,
            // and otherwise says the category has no tutorials. From page 2 on, results are
            // appended.
            if (viewModel.listPageNum <= 1) {
                mArticleAdapter?.setList(it?.list)
                if (it?.list.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvArticleList.visibility = View.GONE
                    binding.emptyView.setTitleAndContent(
                        null,
                        if (isNull(mSearchKeyWords)) "该分类下还没有恋爱教程哦~" else "搜索内容没有检测到文章教程哦~"
                    )
                }
            } else {
                // A null list on a later page appends nothing, and the previous items remain.
                it?.list?.let { list -> mArticleAdapter?.addData(list) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_article_list

    override fun getPageName(): String = "教程列表"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchCatch {
            delay(2000)
            dismissLoading()
        }
        binding.rvArticleList.requestLayout()
        // 500 ms after resuming, scrolls the list back by one pixel. This runs only while the
        // fragment is resumed.
        lifecycleScope.launchWhenResumed {
            delay(500)
            binding.rvArticleList.smoothScrollBy(-1, -1)
        }
    }
}
