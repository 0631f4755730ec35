/*
 * Shows slang entries as a horizontally paged, non-looping card banner with a rotating search-hint
 * bar above it. initView reads an optional SlangBean from the intent, hands its id to the view
 * model and sets up the banner. initViewObservable requests the first page, and every result
 * arriving through slangListData is merged into bannerList before the banner is refreshed. Later
 * pages are requested from the banner's page-change callback as the user nears the end. Tapping
 * the hint bar or the search area opens the search screen with the current hint as the keyword.
 */
package com.net.common.ui.slang

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.base.MBBaseActivity
import com.net.common.bean.SlangBean
import com.net.common.databinding.ActivitySlangBinding
import com.xy.xframework.extensions.isNull
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.util.TrackUtil
import com.net.common.view.AutoVerticalScrollTextView
import com.zalrotia.lovevoice.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BannerViewPager
import kotlin.jvm.JvmField

@Route(path = "/app/SlangActivity")
class SlangActivity : MBBaseActivity<ActivitySlangBinding, SlangViewModel>() {

    private var banner: BannerViewPager<SlangBean>? = null
    private var mSlangBean:SlangBean? = null

    @JvmField
    @Autowired(name = "slangId")
    var slangId: String ?= null

    @JvmField
    @Autowired(name = "itemId")
    var itemId: String ?= "3"

    private var bannerList: MutableList<SlangBean> = mutableListOf()
    /**
     * 跳转搜索
     */
    private fun jumpToSearch(){
        // Takes the hint currently shown and keeps the part after the first 搜索, if present, then
        // strips curly quotes. For example, 搜索“abc” splits into an empty string and “abc”, and
        // becomes abc. A null hint sends a null keyword.
        var currentText = binding.tvAutoScroll.getCurrentText()
        val list = currentText?.split("搜索")
        if ((list?.size ?: 0) > 1) {
            currentText = list?.get(1)
        }
        val searchKey = currentText?.replace("“","")?.replace("”","")
        "/app/SearchActivity".withParams("searchKeyWords", searchKey).navigation()
    }

    override fun initListener() {
        super.initListener()
        binding.statusBarImage.setSingleClick {
            finish()
        }
        binding.tvAutoScroll.setOnItemClickListener(object : AutoVerticalScrollTextView.OnItemClickListener{
            override fun onItemClick(position: Int) {
                jumpToSearch()
            }
        })
        binding.clSearch.setSingleClick {
            jumpToSearch()
        }
    }

    override fun initView() {
        super.initView()
        // The entry passed in by the caller, if any, is shown as the first card. Its id is given
        // to the view model so fetched pages leave it out and it does not appear twice.
        mSlangBean = intent.getSerializableExtra("SlangBean") as? SlangBean
        viewModel.slangId = mSlangBean?.id
        banner = binding.banner as? BannerViewPager<SlangBean>
        banner?.let {
            it.setOffScreenPageLimit(2)
            it.disallowParentInterceptDownEvent(true)
            it.setAutoPlay(false)
            it.setCanLoop(false)
            it.setPageStyle(8, 0.95f)
            it.setPageMargin(16.dpToPx())
            it.setRevealWidth(15.dpToPx())
            it.setIndicatorVisibility(8)
            it.setLifecycleRegistry(lifecycle)
            it.setAdapter(SlangBannerAdapter())
        }
        // The options and adapter set above take effect when create() builds the pager.
        banner?.create()
        // 添加页面切换监听，实现接近最后一页时加载更多数据
        banner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val totalItems = bannerList.size ?: 0
                // 当用户滑动到倒数第3页时（可根据需要调整此阈值）
                val preloadThreshold = 3 // 提前加载的阈值
                // With 20 items loaded, loadTrigger is 17, so selecting page 17, 18 or 19 requests
                // the next page. With 3 or fewer items, every selection requests one. The view
                // model ignores these calls once the last page has arrived.
                val loadTrigger = totalItems - preloadThreshold

                // 当接近最后一页且还有更多数据时加载
                if (position >= loadTrigger.coerceAtLeast(0)) {
                    viewModel.slangList()
                }
                // The isShow flag makes each item's detail-show event fire only on its first
                // selection. Here it is sent with the fixed source "3".
                val itemData = bannerList.get(position)
                if (!itemData.isShow){
                    itemData.isShow = true
                    TrackUtil.slangDetailShow(itemData.id, itemData.title, "3")
                }
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.slangList()
        viewModel.getSearchTipsKeyWord()
        viewModel.slangListData.observe(this) {
            // Null or empty pages are ignored, so the banner keeps its current cards.
            if (!it.isNullOrEmpty()){
                val dataList = it.toMutableList()
                // The view model updates pageNum to the received page before publishing. A value
                // of 1 or less therefore means the first page: the passed-in entry is put in front
                // and the list is replaced. Any later page is appended.
                if (viewModel.pageNum <= 1) {
                    // 初始化数据
                    mSlangBean?.let { it1 ->
                        dataList.add(0, it1)
                    }
                    bannerList = dataList
                    // The first card is tracked here with itemId as its source.
                    val itemData = dataList.get(0)
                    if (!itemData.isShow){
                        itemData.isShow = true
                        TrackUtil.slangDetailShow(itemData.id, itemData.title, itemId)
                    }
                } else {
                    // 加载更多并添加到现有数据
                    bannerList?.addAll(dataList)
                }
                banner?.refreshData(bannerList)
            }
        }
        viewModel.mSearchTipsKey.observe(this){
            // Null hints are dropped. Auto-scroll starts only with two or more hints, each staying
            // 1500 ms.
            val dataList = it?.filter { !it.isNull() }?.toMutableList()
            binding.tvAutoScroll.setTextList(dataList)
            if ((dataList?.size ?: 0) > 1){
                binding.tvAutoScroll.setTextStillTime(1500L)
                binding.tvAutoScroll.startAutoScroll()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_slang
    }

    override fun getPageName(): String {
        return "黑话词典"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        // Scrolling stops while the screen is hidden.
        binding.tvAutoScroll.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // Scrolling restarts under the two-hint rule, but this count is taken from the unfiltered
        // list.
        if ((viewModel.mSearchTipsKey.value?.size ?: 0) > 1){
            binding.tvAutoScroll.startAutoScroll()
        }
    }
    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
