/*
 * Shows article search results as two swipeable tabs, 最热 and 最新, and each page is an
 * ArticleListFragment built from the same keyword. initView reads the keyword from the arguments
 * and then calls initTabData. initTabData rebuilds the tab titles and the page fragments together,
 * so index i in both lists refers to the same tab. It binds the pages to the ViewPager2 and ties
 * the SlidingTabLayout to it. The tab and page listeners are registered but do nothing.
 */
package com.net.common.ui.search.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.lovevoice.R
import com.net.common.base.BasePagerAdapter
import com.net.common.base.MBBaseFragment
import com.net.common.databinding.FragmentSearchArticleBinding
import com.net.common.ext.overScrollNeverMode
import com.net.common.ui.teach.ArticleListFragment
import com.net.common.ui.teach.TeachViewModel
import com.cyvozo.component.view.SlidingTabLayout

class SearchArticleFragment() : MBBaseFragment<FragmentSearchArticleBinding, TeachViewModel>() {
    private val mTabTitleList: MutableList<SlidingTabLayout.SlidingTabBean> = mutableListOf()

    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private var mSearchKeyWords: String? = null
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Stores the bundle as arguments, so the keyword survives when Android recreates the fragment
     * through the no-argument constructor.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_article
    }

    override fun getPageCode(): String {
        return "searchResultArticle"
    }

    override fun getPageName(): String {
        return "搜索结果-文章教程"
    }

    override fun initListener() {
        super.initListener()

    }

    override fun initView() {
        super.initView()
        // With no arguments the keyword stays null, and null is passed into each page's bundle.
        arguments?.let {
            mSearchKeyWords = it.getString("searchKeyWords")
        }
        initTabData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    private fun initTabData() {
        // Clearing first keeps a repeated call from doubling the tabs and pages.
        mTabTitleList.clear()
        fragmentList.clear()
        val firstData = SlidingTabLayout.SlidingTabBean().apply {
            this.setTitle("最热")
        }
        mTabTitleList.add(0, firstData)
        val endData = SlidingTabLayout.SlidingTabBean().apply {
            this.setTitle("最新")
        }
        mTabTitleList.add(1, endData)

        mTabTitleList.forEachIndexed { index, slidingTabBean ->
            fragmentList.add(ArticleListFragment().apply {
                arguments = Bundle().apply {
                    this.putString("searchKeyWords", mSearchKeyWords)
                    // The first tab (最热) gets queryType "2" and every other tab gets "1"; the tab
                    // title is passed as categoryTitle.
                    this.putString("queryType", if (index == 0) "2" else "1")
                    this.putString("categoryTitle", slidingTabBean.getTitle())
                }
            })
        }
        val mTaskAdapter = BasePagerAdapter(this, fragmentList)
        binding.ArticleVP.adapter = mTaskAdapter
        // With only two pages, a limit of 4 keeps both pages alive instead of recreating them on
        // swipe.
        binding.ArticleVP.offscreenPageLimit = 4
        binding.slidingTabLayout.setViewPager2(binding.ArticleVP, mTabTitleList)
        binding.slidingTabLayout.setOnTabSelectListener(object :
            SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Removes the callback from an earlier call before registering a new one, so callbacks do
        // not pile up on the pager.
        if (onPageChangeCallback != null) {
            binding.ArticleVP.unregisterOnPageChangeCallback(onPageChangeCallback!!)
        }
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        }
        binding.ArticleVP.registerOnPageChangeCallback(onPageChangeCallback!!)
        binding.ArticleVP.overScrollNeverMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTabTitleList.clear()
        fragmentList.clear()
    }

    override fun onResume() {
        super.onResume()
    }

}
