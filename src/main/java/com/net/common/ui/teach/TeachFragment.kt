/*
 * Shows a tutorial screen where a ViewPager2 of ArticleListFragment pages is kept in step with a
 * SlidingTabLayout, alongside a search box with rotating tip text and up to three hot-search
 * shortcuts. initView calls loadPageData, and its three view-model requests feed the LiveData
 * observers registered in initViewObservable. The tab observer rebuilds the pages, titles, adapter
 * and listeners on every emission. A sticky "secondTabChange" event can select a tab once the
 * pager has pages, and the "more" popup selects tabs by id; the tip rotation is stopped in onPause
 * and restarted in onResume.
 */
package com.net.common.ui.teach

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.lovevoice.R
import com.net.common.base.BasePagerAdapter
import com.net.common.databinding.FragmentTeachBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.xy.xframework.extensions.isNull
import com.net.common.ext.navigation
import com.net.common.ext.overScrollNeverMode
import com.net.common.ext.withParams
import com.net.common.ui.main.tab.TabFragment
import com.net.common.view.SlidingTabLayout
import com.net.common.view.SlidingTabLayout.SlidingTabBean
import com.xy.xframework.extensions.setSingleClick

class TeachFragment : TabFragment<FragmentTeachBinding, TeachViewModel>() {

    /**
     * Replaced, not refilled, by each tab-list emission, so a popup built on a click always gets
     * the list as it is at that moment.
     */
    var mTabTitleList: MutableList<SlidingTabBean> = mutableListOf()  // TAB 标题集合

    private val fragmentList = mutableListOf<Fragment>()        // FragmentList
    private var onPageChangeCallback: OnPageChangeCallback? = null

    /**
     * Guard for goToTab: the first call sets it to false, so the sticky observer is attached only
     * once even when the tab list emits again.
     */
    var isInit = true

    /**
     * 根据 "teach@序号" 形式的粘性事件切换到对应的 Tab
     */
    @Synchronized
    private fun goToTab() {
        if (!isInit) return
        isInit = false
        LiveEventBus
            .get("secondTabChange", String::class.java)
            .observeSticky(this) {
                // Only a value that splits into exactly two parts, "teach" and a non-empty index,
                // is acted on: "teach@2" selects index 2, while "teach@2@3" or "other@1" is
                // ignored.
                if (it.contains("@")) {
                    try {
                        val list = it.split("@")
                        if (list.size == 2 && list[0] == "teach" && list[1].isNotEmpty()) {
                            // A non-numeric index such as "teach@x" throws NumberFormatException
                            // here, which the catch below prints and swallows.
                            val index = list[1].toInt()
                            // Elvis binds tighter than <, so the bound is the adapter's page
                            // count, or 0 before an adapter exists, which rejects every index;
                            // with 5 pages, index 4 passes and 5 does not.
                            if (index < binding.teachArticleVP.adapter?.itemCount ?: 0) {
                                binding.teachArticleVP.setCurrentItem(index, false)
                                binding.articleTab.setCurrentTab(index, false)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_teach

    override fun getPageName(): String = "教程"

    override fun getPageCode(): String = "articleList"

    override fun initListener() {
        super.initListener()
        //去搜索
        binding.viewTeach.setSingleClick {
            // The keyword is whichever tip the rolling text is showing at the moment of the click.
            withParams("/app/SearchActivity", "searchKeyWords", binding.autoScrollText.getCurrentText())
                .navigation()
        }
        //1.热门搜索
        binding.hotOneText.setSingleClick {
            withParams("/app/SearchActivity", "searchKeyWords", binding.hotOneText.text)
                .navigation()
        }
        //2.热门搜索
        binding.hotTwoText.setSingleClick {
            withParams("/app/SearchActivity", "searchKeyWords", binding.hotTwoText.text)
                .navigation()
        }
        //3.热门搜索
        binding.hotThreeText.setSingleClick {
            withParams("/app/SearchActivity", "searchKeyWords", binding.hotThreeText.text)
                .navigation()
        }
        binding.moreTabImage.setSingleClick {
            // A new popup is built on each click from the current titles, with the current tab
            // name passed so it can mark the selection.
            val articlePop =
                ArticleTabPopWindow(requireContext(), mTabTitleList, binding.articleTab.getCurrentTabName())
            // The chosen item is matched by id, not by position, and both the tab strip and the
            // pager jump to the matching index without animation.
            articlePop.tabSelectBlock { value ->
                mTabTitleList.forEachIndexed { index, slidingTabBean ->
                    if (value.id == slidingTabBean.id) {
                        binding.articleTab.setCurrentTab(index, false)
                        binding.teachArticleVP.setCurrentItem(index, false)
                    }
                }
            }
            articlePop.showPopupWindow(binding.popBaseLine)
        }
    }

    /**
     * 加载界面数据
     */
    override fun initView() {
        super.initView()
        loadPageData()
        // A change on this boolean key repeats all three requests, so the tabs, hot keys and tips
        // are fetched again.
        getBoolean(LiveEventBusKey.USER_SEX_CHANGE).observe(this) {
            loadPageData()
        }
    }

    /**
     * LiveData 数据观察者
     */
    override fun initViewObservable() {
        super.initViewObservable()
        //Tab列表
        viewModel.tabListData.observe(this) {
            // Both lists are cleared first because this observer runs for every emission and would
            // otherwise append duplicate pages.
            fragmentList.clear()
            mTabTitleList.clear()
            it.forEach {
                val articleFragment = ArticleListFragment()
                articleFragment.arguments = Bundle().apply {
                    putString("categoryId", it.id)
                    putString("categoryTitle", it.title)
                }
                fragmentList.add(articleFragment)
            }
            // From here the title list is a copy of the emitted list, so the popup and the id lookup
            // use the same list the tabs were built from.
            mTabTitleList = it.toMutableList()
            // The adapter is created over the same fragmentList that was just rebuilt, one
            // ArticleListFragment per category id and title.
            val mPagerAdapter = BasePagerAdapter(this, fragmentList)
            binding.teachArticleVP.adapter = mPagerAdapter
            // viewPager2 + tabLayout 联动
            binding.articleTab.setViewPager2(binding.teachArticleVP, it)
            binding.articleTab.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.articleTab.setCurrentTab(position, true)
                    binding.teachArticleVP.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {

                }
            })
            // The callback from an earlier emission is removed before a new one is added, so at
            // most one page callback stays registered.
            onPageChangeCallback?.let {
                binding.teachArticleVP.unregisterOnPageChangeCallback(it)
            }
            onPageChangeCallback = object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.articleTab.setCurrentTab(position, true)
                    binding.teachArticleVP.setCurrentItem(position, false)
                }
            }.apply {
                binding.teachArticleVP.registerOnPageChangeCallback(this)
            }
            binding.teachArticleVP.overScrollNeverMode()

            // The more-tabs button is only made visible here, for lists of five or more tabs;
            // shorter lists do not change its visibility.
            if (it.size > 4) {
                binding.moreTabImage.visibility = View.VISIBLE
            }
            // Called after the adapter is set so that the index check in goToTab can see the page
            // count.
            goToTab()
        }
        //热门搜索关键词
        viewModel.mHotSearchKey.observe(this) {
            if (it != null) {
                setHotSearchKeys(it)
            }
        }
        //搜索提示关键词
        viewModel.mSearchTipsKey.observe(this) {
            // Entries for which isNull is true are dropped; a null list is passed on as null.
            val list = it?.filter { isNull(it).not() }?.toMutableList()
            binding.autoScrollText.setTextList(list)
            binding.autoScrollText.setTextStillTime(1500)
            binding.autoScrollText.startAutoScroll()
        }
    }

    private fun loadPageData() {
        //获取教程Tab数据
        viewModel.getArticleTab()
        //获取热门搜索词语
        viewModel.getHotSearchKeyWords()
        //获取搜索提示关键词语
        viewModel.getSearchTipsKeyWord()
    }

    /**
     * 设置热门搜索
     */
    private fun setHotSearchKeys(mList: List<String?>) {
        // Keys of at most 6 characters are kept, and a null key counts as length 0 so it passes:
        // ["abcdefgh","ab","cd"] becomes ["ab","cd"], which fills the first and second slots.
        val filterList = mList.filter { (it?.length ?: 0) <= 6 }
        // When every key is longer than 6, the first raw key still goes into the first slot, so
        // that slot is not left without a key.
        if (filterList.isEmpty()) {
            if (mList.isNotEmpty()) {
                binding.hotOneText.text = mList[0]
            }
        } else if (filterList.size == 1) {
            filterList[0]?.let { binding.hotOneText.text = it }
        } else if (filterList.size == 2) {
            filterList[0]?.let { binding.hotOneText.text = it }
            filterList[1]?.let {
                binding.hotTwoText.text = it
                binding.hotTwoText.visibility = View.VISIBLE
            }
        } else if (filterList.size >= 3) {
            filterList[0]?.let { binding.hotOneText.text = it }
            filterList[1]?.let {
                binding.hotTwoText.text = it
                binding.hotTwoText.visibility = View.VISIBLE
            }
            filterList[2]?.let {
                binding.hotThreeText.text = it
                binding.hotThreeText.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentList.clear()
        // Unregistered here because the callback captures binding and would otherwise stay
        // attached to the pager.
        onPageChangeCallback?.let {
            binding.teachArticleVP.unregisterOnPageChangeCallback(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.autoScrollText.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        //启动搜索词条轮播播放
        viewModel.mSearchTipsKey.value?.let {
            if (it.isNotEmpty()) {
                binding.autoScrollText.startAutoScroll()
            }
        }
    }
}
