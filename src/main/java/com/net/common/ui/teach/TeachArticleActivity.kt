/*
 * Shows article categories as tabs, each backed by a list fragment in a ViewPager2, with a
 * rotating search hint bar above them. initView asks the view model for tabs and hints, and asks
 * again whenever a USER_SEX_CHANGE event is posted. On each tab-list emission, initViewObservable
 * rebuilds the fragments, adapter, tab strip and page callback, then jumps to secondTabPosition.
 * The tab strip, the pager and the popup opened from ivBack all index the same list, so one
 * position means the same category in each. The hint scroller stops in onPause and restarts in
 * onResume only once hints have loaded.
 */
package com.net.common.ui.teach

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.BasePagerAdapter
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityTeachArticleBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.xy.xframework.extensions.isNull
import com.net.common.ext.navigation
import com.net.common.ext.overScrollNeverMode
import com.net.common.ext.withParams
import com.net.common.view.SlidingTabLayout
import com.xy.xframework.extensions.setSingleClick

@Route(path = "/app/TeachArticleActivity")
class TeachArticleActivity : MBBaseActivity<ActivityTeachArticleBinding, TeachViewModel>() {

    /**
     * Category list handed to ArticleTabPopWindow on each click, so the popup always gets the list
     * from the latest emission.
     */
    var mTabTitleList: MutableList<SlidingTabLayout.SlidingTabBean> = mutableListOf()
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Kept so the previous callback can be unregistered before a new one is registered, leaving at
     * most one callback from this class on the pager.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Route parameter holding a page index as a decimal string, parsed in goToTab.
     */
    @Autowired
    @JvmField
    var secondTabPosition: String? = null

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    override var baseSwitchForceUpdateConfig: Boolean = true

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    /**
     * 跳转到指定位置
     */
    private fun goToTab() {
        // A non-numeric value makes toInt throw NumberFormatException, which is caught and
        // printed, leaving the current tab unchanged.
        try {
            secondTabPosition?.run {
                val position = this.toInt()
                // Indices at or beyond itemCount are ignored, and with no adapter the bound is 0.
                // Example: with 5 tabs, "4" selects the last tab and "5" does nothing.
                if (position < binding.teachArticleVP.adapter?.itemCount ?: 0) {
                    binding.teachArticleVP.setCurrentItem(position, false)
                    binding.tabLayout.setCurrentTab(position, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_teach_article

    /**
     * Results arrive through tabListData and mSearchTipsKey, which are observed in
     * initViewObservable.
     */
    private fun loadPageData() {
        viewModel.getArticleTab()
        viewModel.getSearchTipsKeyWord()
    }

    override fun initListener() {
        super.initListener()
        binding.ivRight.setSingleClick {
            finish()
        }
        // Opens search with the hint currently shown in the scroller as the keyword.
        binding.viewBottom.setSingleClick {
            "/app/SearchActivity".withParams("searchKeyWords", binding.tvAutoScroll.getCurrentText())
                    .navigation()
        }
        binding.ivBack.setSingleClick {
            val window = ArticleTabPopWindow(
                this@TeachArticleActivity,
                mTabTitleList,
                binding.tabLayout.currentTabName
            )
            // Matches the chosen tab by id, not by position, then moves the strip and pager to
            // that index without animation; if no id matches, nothing moves.
            window.tabSelectBlock {
                mTabTitleList.forEachIndexed { index, slidingTabBean: SlidingTabLayout.SlidingTabBean ->
                    if (it.id == slidingTabBean.id) {
                        binding.tabLayout.setCurrentTab(index, false)
                        binding.teachArticleVP.setCurrentItem(index, false)
                    }
                }
            }
            window.showPopupWindow(binding.viewDivider)
        }
    }


    override fun initView() {
        super.initView()

        loadPageData()
        // Each posted event reloads both requests, which rebuilds every page through the
        // tabListData observer.
        getBoolean(LiveEventBusKey.USER_SEX_CHANGE).observe(this) {
            loadPageData()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.tabListData.observe(this) {
            // Cleared first so a re-emission replaces the pages instead of appending to them.
            fragmentList.clear()
            mTabTitleList.clear()
            it.forEach {
                val fragment = ArticleListFragment()
                val bundle = Bundle()
                // Fragments are built in emission order, so fragment index equals tab index.
                bundle.putString("categoryId", it.id)
                bundle.putString("categoryTitle", it.title)
                fragment.arguments = bundle
                fragmentList.add(fragment)
            }
            // From here, mTabTitleList is a copy of the emitted list, so popup indices match pager
            // and tab indices.
            mTabTitleList = it.toMutableList()

            val adapter = BasePagerAdapter(this, fragmentList)
            binding.teachArticleVP.adapter = adapter
            binding.tabLayout.setViewPager2(binding.teachArticleVP, it)
            binding.tabLayout.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.tabLayout.setCurrentTab(position, true)
                    binding.teachArticleVP.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {
                    //再次选中tab
                }
            })
            // Detach the callback from the previous emission before creating the new one.
            if (onPageChangeCallback != null) {
                binding.teachArticleVP.unregisterOnPageChangeCallback(onPageChangeCallback!!)
            }
            onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.tabLayout.setCurrentTab(position, true)
                    binding.teachArticleVP.setCurrentItem(position, false)
                }
            }
            binding.teachArticleVP.registerOnPageChangeCallback(onPageChangeCallback!!)

            binding.teachArticleVP.overScrollNeverMode()
            // The popup trigger appears only with more than four tabs, and nothing here hides it
            // again if a later emission has fewer.
            if (it.size > 4) {
                binding.ivBack.visibility = View.VISIBLE
            }
            // Runs after the adapter is set, so the itemCount check in goToTab sees the new tabs.
            goToTab()
        }
        viewModel.mSearchTipsKey.observe(this) {
            // Null entries are dropped before the list reaches the scroller, and a null emission
            // is passed on as null.
            val vieTxts = it?.filterNot { item -> item.isNull() }?.toMutableList()
            binding.tvAutoScroll.setTextList(vieTxts)
            binding.tvAutoScroll.setTextStillTime(1500)
            binding.tvAutoScroll.startAutoScroll()
        }
    }


    /**
     * Drops the fragment references and detaches the page callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragmentList.clear()
        onPageChangeCallback?.run {
            binding.teachArticleVP.unregisterOnPageChangeCallback(onPageChangeCallback!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopped while paused; onResume restarts it only when hints exist, since before the first
        // hint emission the scroller has no list.
        binding.tvAutoScroll.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        val texts = viewModel.mSearchTipsKey.value
        if (!texts.isNullOrEmpty()) {
            binding.tvAutoScroll.startAutoScroll()
        }
    }

    override fun getPageCode(): String = "articleListSecond"

    override fun getPageName(): String = "文章教程二级页"

}
