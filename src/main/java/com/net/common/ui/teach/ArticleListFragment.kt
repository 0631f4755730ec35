/*
 * Shows a two-column staggered list of articles, filtered either by search arguments or by a
 * category. initView reads the arguments, sets up the list, shows loading and asks the view model
 * for the first page. initViewObservable takes each page from mArticleListData and either replaces
 * the list or appends to it. Pull-to-refresh and the user sex change event reload from the first
 * page, and load-more requests the next one. Timed coroutines dismiss the loading view and stop
 * the refresh indicators after fixed delays, so they stop even if no page arrives.
 */
package com.net.common.ui.teach

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseFragment
import com.net.common.bean.ArticleListBean
import com.net.common.databinding.FragmentArticleListBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.util.TrackUtil
import com.net.common.view.CustomStaggeredGridLayoutManager
import com.cyvozo.ext.listItemShow
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.delay

class ArticleListFragment() : MBBaseFragment<FragmentArticleListBinding, TeachViewModel>() {
    override fun getLayoutId() = R.layout.fragment_article_list

    //    搜索必填参数
    private var mSearchKeyWords: String? = null

    //    搜索可选筛选参数
    private var mQueryType: String? = null
    private var mTagType: String? = null

    //    分类进去必填参数
    private var mCategoryId: String? = null
    private var mCategoryTitle: String? = null

    /**
     * Created in initView, so it is null before that call.
     */
    private var mArticleAdapter: ArticleListAdapter? = null


    /**
     * Hands the bundle over as arguments, so initView reads it the same way as for the no-argument
     * constructor.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    override fun initView() {
        super.initView()
        // Any missing key leaves its field null, and all five values are passed to the view model
        // as they are.
        arguments?.let {
            mSearchKeyWords = it.getString("searchKeyWords")

            mQueryType = it.getString("queryType")
            mTagType = it.getString("tagType")

            mCategoryId = it.getString("categoryId")
            mCategoryTitle = it.getString("categoryTitle")

        }
        mArticleAdapter = ArticleListAdapter()
        binding.rvArticleList.layoutManager = CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvArticleList.adapter = mArticleAdapter
        binding.rvArticleList.itemAnimator = null
        // Reports each shown ArticleListBean together with the category title and id, which are
        // null in search mode; other item types are ignored.
        binding.rvArticleList.listItemShow {
            when (it) {
                is ArticleListBean -> {
                    TrackUtil.articleListShow(mCategoryTitle, mCategoryId, it.id, it.title)
                }
            }
        }
        // Paging is driven by refreshLayout rather than the adapter; the observer turns its
        // load-more on only while viewModel.hasNextPage is true.
        mArticleAdapter?.loadMoreModule?.isEnableLoadMore = false

        binding.refreshLayout.setEnableLoadMore(false)

        scrollFloatView(binding.rvArticleList)
        showLoading()
        loadArticleData()

        getBoolean(LiveEventBusKey.USER_SEX_CHANGE).observe(this){
            loadArticleData(true)
        }
    }

    /**
     * firstLoad is true for the initial load, refresh and the sex change event, and false only
     * from load-more.
     */
    private fun loadArticleData(firstLoad: Boolean = true) {
        viewModel.getArticleList(mSearchKeyWords, mQueryType, mTagType, mCategoryId, firstLoad)
        // Dismisses loading 2 s after every request whatever the response; the observer may
        // dismiss it earlier when data arrives.
        lifecycleScope.launchCatch {
            delay(2000)
            dismissLoading()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mArticleListData.observe(this) {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(viewModel.hasNextPage)
            binding.emptyView.visibility = View.GONE
            binding.rvArticleList.visibility = View.VISIBLE
            // A page number of 1 or less replaces the whole list; an empty or null first page
            // shows emptyView, whose text depends on whether a search keyword was given.
            if (viewModel.listPageNum <= 1) {
                mArticleAdapter?.setList(it?.list)
                if (it?.list.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvArticleList.visibility = View.GONE
                    binding.emptyView.setTitleAndContent(
                        null, if (mSearchKeyWords.isNull()) "该分类下还没有恋爱教程哦~" else "搜索内容没有检测到文章教程哦~"
                    )
                }
            } else {
                // Later pages are appended, and a null list adds nothing.
                it?.list?.let { mArticleAdapter?.addData(it) }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener {
            loadArticleData()
            // Stops the refresh indicator after 2.5 s even if no page has arrived; the observer's
            // finishRefresh usually stops it sooner.
            lifecycleScope.launchCatch {
                delay(2500)
                it.finishRefresh()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadArticleData(false)
            lifecycleScope.launchCatch {
                delay(2500)
                it.finishLoadMore()
            }
        }
    }

    override fun getPageName(): String = "教程列表"

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchCatch {
            delay(2000)
            dismissLoading()
        }
        binding.rvArticleList.requestLayout()
        // This runs only while resumed: a nudge whose 500 ms ended during a pause runs at the next
        // resume, which can come before the page is back on screen. A scroll started on the detached
        // list (its staggered spans emptied by the detach) would still run when the pager drops the
        // page, and stopping it reads the empty spans; so only a list on screen is nudged.
        lifecycleScope.launchWhenResumed {
            delay(500L)

            if (binding.rvArticleList.isAttachedToWindow) binding.rvArticleList.smoothScrollBy(-1, -1)

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
