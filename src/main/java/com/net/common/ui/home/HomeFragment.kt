/*
 * Runs the home tab screen: a collapsing header that fades as it scrolls, a search-hint ticker, an
 * auto-scrolling hot-scene strip, a slang carousel, banner and resource module lists, and a
 * two-tab article pager. The view model's LiveData feeds all of these, and the observers set up in
 * initViewObservable render each result. initView attaches the adapters, shows cached module data
 * or requests it, and starts loadHomeData. The funDialogList observer queues priority dialogs and
 * drives the unpaid-order tip, whose countdown setPayTipTime runs while toggling float view "7".
 * onResume and onPause attach and detach the header listener and start and stop the moving
 * widgets.
 */
package com.net.common.ui.home

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.lzf.easyfloat.permission.PermissionUtils
import com.zalrotia.lovevoice.R
import com.net.common.base.BasePagerAdapter
import com.net.common.base.BinderAdapter
import com.net.common.bean.HotSceneTagBean
import com.net.common.bean.ModuleResourceData
import com.net.common.bean.SlangBean
import com.net.common.databinding.FragmentHomeBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.xy.xframework.extensions.isNull
import com.net.common.ext.navigation
import com.net.common.ext.overScrollNeverMode
import com.net.common.ext.request
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.network.Request
import com.net.common.ui.chat.dialog.ImEnableTipsDialog
import com.net.common.ui.dialog.UnPayTipDialog
import com.net.common.ui.dialog.WelfarePackDialog
import com.net.common.ui.home.adapter.HomeSlangBannerAdapter
import com.net.common.ui.home.adapter.HotSceneTagAdapter
import com.net.common.ui.home.adapter.ResourceDefaultShowcaseBinder
import com.net.common.ui.main.tab.TabFragment
import com.net.common.ui.teach.HomeArticleListFragment
import com.net.common.util.InputMethodUtil
import com.net.common.util.TrackUtil
import com.net.common.view.SlidingTabLayout.OnTabSelectListener
import com.net.common.view.SlidingTabLayout.SlidingTabBean
import com.cyvozo.base.DefaultBannerBinder
import com.cyvozo.base.DefaultKingKongBinder
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.ext.itemVisible
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.layoutHeight
import com.cyvozo.util.TimeUtil
import com.xy.common.dataStore.DataStoreTypeLiveData
import com.xy.xframework.dialog.list.XVirtualDialog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.abs

class HomeFragment : TabFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Slang carousel, assigned by a safe cast in initSlang; every later use goes through ?. so a
     * failed cast just leaves the carousel inert.
     */
    private var banner: BannerViewPager<SlangBean>? = null
    /**
     * Holds at most one XThemeBannerModuleBean, replaced on each initBannerData call.
     */
    private var mBannerBinder: BinderAdapter? = null

    //热门场景标签
    internal var mHotSceneAdapter: HotSceneTagAdapter? = null
    /**
     * The running unpaid countdown; setPayTipTime cancels it before starting another, so only one
     * job writes the hour/minute/second labels.
     */
    private var unPayTimeJob: Job? = null

    /**
     * Renders showcase and king-kong modules in rvResources; its list is rebuilt by
     * initResourceData.
     */
    private var mHomeResourceBinder: BinderAdapter? = null

    /**
     * Index-aligned with fragmentList: tab i shows fragment i.
     */
    private var mTabTitleList: MutableList<SlidingTabBean> = mutableListOf()
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Kept so initTabData and onDestroy can unregister the exact instance they registered.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Guards the "un_pay_24_dialog" branch so a repeated funDialogList emission queues the unpaid
     * dialog at most once per fragment instance.
     */
    private var hasShowUnPayDialog = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun getPageCode(): String {
        return "homePage"
    }


    override fun getPageName(): String {
        return "首页"
    }

    /**
     * ratio runs from 0 (expanded) to 1 (fully collapsed). For a range of 300 and an offset of
     * -150, ratio is 0.5, so the header image and banner fade to alpha 0.5 while the mask stays at
     * 0. Registered in onResume and removed in onPause.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val ratio = abs(verticalOffset.toFloat()) / abs(binding.appBarLayout.totalScrollRange)
            binding.imgHomeTopBg.alpha = 1 - ratio
            binding.rvBanner.alpha = 1 - ratio
            // The mask stays invisible for any partial collapse and only appears, at alpha 1, once
            // the bar is fully collapsed.
            if (ratio < 1) {
                binding.imgTopZheZhao.alpha = 0f
            } else {
                binding.imgTopZheZhao.alpha = abs(ratio)
            }
        }

    /**
     * 初始化banner数据
     */
    private fun initBannerData(bannerItem: XThemeBannerModuleBean?) {
        // A null module gives an empty list, which clears the banner row instead of keeping stale
        // content.
        val list = ArrayList<XThemeBannerModuleBean>()
        bannerItem?.let { list.add(it) }
        mBannerBinder?.setList(list)
        // The top background is shown only when a banner module exists but has an empty image
        // list; nothing here hides it again.
        val isEmpty =
            bannerItem != null && bannerItem.appResourceImageVoList?.isEmpty() == true
        if (isEmpty) {
            binding.imgHomeTopBg.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化资源数据
     */
    private fun initResourceData(moduleResourceData: ModuleResourceData?) {
        // The showcase goes before king-kong, and each is added only when it has content. If both
        // are empty, or the data is null (a failed request), the binder gets an empty list.
        val list = ArrayList<Any>()
        moduleResourceData?.indexShowcaseItem?.takeIf {
            it.totalList.isNotEmpty() == true
        }?.run {
            list.add(this)
        }
        moduleResourceData?.kingKongItem?.takeIf {
            it.appResourceImageVoList?.isNotEmpty() == true
        }?.run {
            list.add(this)
        }
        mHomeResourceBinder?.setList(list)
    }

    private fun initSlang() {
        // Safe cast: if slangBanner is not a BannerViewPager, banner stays null and all the setup
        // below is skipped.
        banner = binding.slangBanner as? BannerViewPager<SlangBean>
        banner?.let {
            it.setOffScreenPageLimit(3)
            it.disallowParentInterceptDownEvent(true)
            // Autoplay is off while looping is on, so pages change only by swipe and wrap around
            // at either end; 41 dp of the neighbouring pages are revealed.
            it.setAutoPlay(false)
            it.setCanLoop(true)
            it.setPageStyle(8, 1f)
            it.setPageMargin(0.dpToPx())
            it.setRevealWidth(41.dpToPx())
            it.setIndicatorVisibility(8)
            it.setLifecycleRegistry(lifecycle)

            val bannerViewAdapter = HomeSlangBannerAdapter()
            it.setAdapter(bannerViewAdapter)
        }
        // Builds the carousel from the settings above; its data arrives later through refreshData
        // in the mSlangData observer.
        banner?.create()

        banner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reports the id and title of each newly selected slang item to TrackUtil.
                val bean = banner?.getData()?.get(position)
                bean?.run {
                    TrackUtil.slangListShow(id, title)
                }
            }
        })
    }

 /**
     * 初始化Viewpager
     */
    private fun initTabData() {
        // Clearing both lists first keeps a repeated call from duplicating tabs and fragments.
        mTabTitleList?.clear()
        fragmentList?.clear()

        var tabBean = SlidingTabBean()
        tabBean.title = "精选教程"
        mTabTitleList.add(0,tabBean)
        var tabBean2 = SlidingTabBean()
        tabBean2.title = "优质案例"
        mTabTitleList.add(1,tabBean2)

        // tagType is one-based: "精选教程" gets "1" and "优质案例" gets "2", and each fragment also
        // receives its tab title.
        for (i in mTabTitleList.indices) {
            val fragment = HomeArticleListFragment()
            val bundle = Bundle()
            bundle.putString("tagType", (i + 1).toString())
            bundle.putString("categoryTitle", mTabTitleList[i].title)
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }
        // Gives the article pager a fixed height equal to the screen height.
        binding.ArticleVP.layoutHeight(requireContext().screenHeight())
        binding.ArticleVP.setAdapter(BasePagerAdapter(this, fragmentList))
        //关联ViewPager2
        binding.homeArticleTab.setViewPager2(binding.ArticleVP, mTabTitleList)
        binding.homeArticleTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Drops the callback from any earlier call before replacing it, so callbacks never stack
        // on the pager.
        onPageChangeCallback?.let {
            binding.ArticleVP.unregisterOnPageChangeCallback(it)
        }
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {

            }
        }

        binding.ArticleVP.registerOnPageChangeCallback(
            onPageChangeCallback!!
        )

        binding.ArticleVP.overScrollNeverMode()
    }

    /**
     * Fires four independent requests; each result comes back through a LiveData observed in
     * initViewObservable. Module data is not included here; refreshData and initView request it
     * separately.
     */
    private fun loadHomeData() {
        viewModel.getSearchTipsKeyWord()
        viewModel.getHotTalkList()
        viewModel.getSlangList()
        viewModel.getFunDiaLogList(getPageCode())
    }

    /**
     * Reloads the home lists and the module data (after a sex change, and once the unpaid order is
     * settled).
     */
    private fun refreshData() {
        loadHomeData()
        viewModel.getModuleData(getPageCode())
    }


    /**
     * 设置待支付时间
     */
    fun setPayTipTime(countDownTime: Long) {
        // compareTo(1) > 0 means at least 2 seconds remain. At 1 or less the tip is hidden and
        // float view "7" is shown again. While the countdown runs, the float view is hidden with
        // false.
        if (countDownTime.compareTo(1) > 0) {
            binding.clPayTip.visibility = View.VISIBLE
            baseFloatView?.showFloatView("7", false)
            // onResume, the tip click and the dialog callback can all call this again, so the old
            // job is cancelled first.
            unPayTimeJob?.cancel()
            unPayTimeJob = TimeUtil.countDown(
                countDownTime,
                {
                    // The value is taken as seconds. 3725 gives hour 1, min 2, second 5; 125 gives
                    // hour 0, so the hour label and first colon are hidden.
                    val hour = it / 3600 % 24
                    val min = it / 60 % 60
                    val second = it % 60
                    binding.tvHour.visibility = if (hour > 0) View.VISIBLE else View.GONE
                    binding.tvColon1.visibility = if (hour > 0) View.VISIBLE else View.GONE
                    binding.tvHour.text = TimeUtil.fixNum(hour)
                    binding.tvMinute.text = TimeUtil.fixNum(min)
                    binding.tvSecond.text = TimeUtil.fixNum(second)
                },
                {
                    // When the countdown finishes, the tip is hidden and float view "7" is
                    // restored.
                    binding.clPayTip.visibility = View.GONE
                    baseFloatView?.showFloatView("7", true)
                },
                lifecycleScope
            )
        } else {
            binding.clPayTip.visibility = View.GONE
            baseFloatView?.showFloatView("7", true)
        }
    }

    private fun showWelcomeBackToast(tipContent: String) {
        lifecycleScope.launchMainCatch {
            binding.tvBackToast.text = tipContent
            // The bar starts 135 dp above its place and slides down over 150 ms. start() does not
            // block, so the 2000 ms delay counts from the start of the slide before the bar is
            // hidden.
            val offTranslationY = -135f.dpToPx()
            binding.clWelcomeBack.translationY = offTranslationY
            binding.clWelcomeBack.visibility = View.VISIBLE
            val oppositeAnimator = ObjectAnimator.ofFloat(
                binding.clWelcomeBack,
                "translationY",
                offTranslationY,
                0f
            )
            oppositeAnimator.interpolator = LinearInterpolator()
            oppositeAnimator.duration = 150
            oppositeAnimator.start()
            delay(2000)
            binding.clWelcomeBack.visibility = View.GONE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mSearchTipsKey.observe(this, Observer { list ->
            binding.tvAutoSc.stopAutoScroll()
            binding.tvAutoSc.setTextList(list?.filter { it.isNull().not() }?.toMutableList())
            binding.tvAutoSc.setTextStillTime(2500L)
            binding.tvAutoSc.startAutoScroll()
        })

        // An empty or null list hides the whole hot-scene section.
        viewModel.mHotSceneData.observe(this, Observer { list ->
            if (list.isNullOrEmpty().not()) {
                binding.clHotScene.visibility = View.VISIBLE
                mHotSceneAdapter?.setList(list)
                binding.rvHotScene.stop()

                // Clearing first keeps each emission from stacking another listener on the strip.
                binding.rvHotScene.clearOnScrollListeners()
                binding.rvHotScene.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // When the strip can no longer scroll right, the same list is appended
                        // five times (0..4), so the strip keeps moving; each further end-hit
                        // appends five more copies.
                        if (!recyclerView.canScrollHorizontally(1)) {
                            for (i in 0..4)
                                mHotSceneAdapter?.addData(list!!)
                        }
                    }
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Tracking runs only when scrolling settles, once for each visible
                        // HotSceneTagBean, under the "热门场景" label.
                        if(newState==RecyclerView.SCROLL_STATE_IDLE){
                            recyclerView.itemVisible {item->
                                if(item is HotSceneTagBean){
                                    TrackUtil.sceneListShow(item.id, item.title,"热门场景")
                                }
                            }
                        }
                    }
                })

                lifecycleScope.launchMainCatch {
                    // Nudges the strip by one pixel, then starts it 500 ms later.
                    binding.rvHotScene.smoothScrollBy(-1, -1)
                    delay(500)
                    binding.rvHotScene.start()
                }
            } else {
                binding.clHotScene.visibility = View.GONE
            }
        })
        viewModel.mSlangData.observe(this, Observer { list ->
            if (list.isNullOrEmpty().not()) {
                binding.clSlang.visibility = View.VISIBLE
                // After new data the carousel is nudged by one pixel, as the hot-scene strip is.
                banner?.refreshData(list)
                binding.slangBanner.scrollBy(-1, -1)
            } else {
                binding.clSlang.visibility = View.GONE
            }
            // The article section appears 500 ms after every slang emission, including empty ones,
            // so it shows even when the slang section is hidden.
            lifecycleScope.launchCatch {
                delay(500)
                binding.clArticle.visibility = View.VISIBLE
            }
        })
        viewModel.mBannerData.observe(this, Observer {
            initBannerData(it)
        })
        viewModel.moduleListData.observe(this, Observer {
            initResourceData(it)
        })
        // 首页弹窗
        viewModel.funDialogList.observe(this, Observer {
            // Set only when the unpaid branch runs for the first time; otherwise float view "7" is
            // restored after the loop. Codes not listed are ignored, and every queued dialog uses
            // the same priority, Int.MAX_VALUE - 4000.
            var hasShownFloatView = false
            it.forEach { data ->
                when (data.code) {
                    "new_people_gift_bag" -> {
                        addPriorityDialog(WelfarePackDialog.newInstance(data), Int.MAX_VALUE - 4000)
                    }

                    "home_page_login_gift_dialog" -> {
                        showWelcomeBackToast(data.content ?: "今日登录成功")
                    }

                    "home_page_member_login_dialog" -> {
                        showWelcomeBackToast(data.content ?: "尊敬的VIP，欢迎回来")
                    }
                    "un_pay_24_dialog" -> {
                        if (!hasShowUnPayDialog) {
                            hasShowUnPayDialog = true
                            hasShownFloatView = true
                            // The XVirtualDialog takes a place in the priority queue. When it is
                            // shown, the unpaid-order request runs, and the dialog is dismissed on
                            // error, when countDown is 1 or less, or when the UnPayTipDialog it
                            // opens is dismissed.
                            val dialog = XVirtualDialog()
                            dialog.addShowCallback {
                                Request.unPayOrder().request(vm = viewModel,
                                    errorCallBack = {
                                        dialog.dismissDialog()
                                        baseFloatView?.showFloatView("7", true)
                                    }) {
                                    // A null response or null countDown counts as 0, meaning no
                                    // pending order.
                                    if ((it?.countDown ?: 0L) <= 1) {
                                        dialog.dismissDialog()
                                        baseFloatView?.showFloatView("7", true)
                                    } else {
                                        val unPayTipDialog = UnPayTipDialog.newInstance(it)
                                        unPayTipDialog.addDismissCallback {
                                            dialog.dismissDialog()
                                        }
                                        unPayTipDialog.addShowCallback {
                                            // 500 ms after the tip dialog shows, the page's
                                            // countdown starts, run in the dialog's own
                                            // lifecycleScope.
                                            unPayTipDialog.lifecycleScope.launchCatch {
                                                delay(500)
                                                setPayTipTime(it?.countDown ?: 0)
                                            }
                                        }
                                        unPayTipDialog.setBtnCallBack {
                                            // true means the order was settled: the tip is hidden,
                                            // the home data reloads and the float view returns.
                                            if (it) {
                                                binding.clPayTip.visibility = View.GONE
                                                refreshData()
                                                baseFloatView?.showFloatView("7", true)
                                            }
                                        }.show(
                                        )
                                    }
                                }
                            }
                            addPriorityDialog(dialog, Int.MAX_VALUE - 4000)
                        }
                    }

                    "keyboard_add_dialog" -> {
                        // The tip is queued when the input method is not enabled or EasyFloat's
                        // permission check fails.
                        if (!InputMethodUtil.isEnabled()
                            || !PermissionUtils.checkPermission(requireContext())
                        ) {
                            addPriorityDialog(ImEnableTipsDialog(), Int.MAX_VALUE - 4000)
                        }
                    }
                }
            }
            if (!hasShownFloatView) {
                baseFloatView?.showFloatView("7", true)
            }
        })

    }

    override fun initView() {
        super.initView()
        mHotSceneAdapter = HotSceneTagAdapter()
        binding.rvHotScene.adapter = (mHotSceneAdapter)
        // Without an item animator, the repeated appends in the hot-scene scroll listener happen
        // without change animations.
        binding.rvHotScene.itemAnimator = null
        // Only two item classes are registered: showcase and king-kong, the same two types
        // initResourceData adds.
        mHomeResourceBinder = BinderAdapter().apply {
            addItemBinder(
                XThemeShowcaseBean::class.java,
                ResourceDefaultShowcaseBinder(this@HomeFragment, 0, 0, 12.dpToPx(), 8.dpToPx()),
                null
            )
            addItemBinder(
                XThemeKingKongModuleBean::class.java,
                DefaultKingKongBinder(this@HomeFragment, 12.dpToPx(), 11.dpToPx()),
                null
            )
        }
        binding.rvResources.adapter = mHomeResourceBinder
        mBannerBinder = BinderAdapter().apply {
            addItemBinder(
                XThemeBannerModuleBean::class.java,
                DefaultBannerBinder(this@HomeFragment),
                null
            )
        }
        binding.rvBanner.adapter = mBannerBinder
        // With cached module data, the banner and resources render at once and no module request
        // is made. Otherwise getModuleData is called and moduleListData fills them later.
        if (DataStoreManager.mHomeModuleListStr == null) {
            viewModel.getModuleData(getPageCode())
        } else {
            DataStoreManager.mHomeModuleListStr?.run {
                initBannerData(this.bannerItem)
                initResourceData(this)

            }
        }
        loadHomeData()
        initTabData()
        initSlang()
        // The float view starts hidden. It is shown again by the funDialogList observer or by
        // setPayTipTime.
        baseFloatView?.showFloatView("7", false)

        scrollFloatView(binding.cdLayout)
        scrollFloatView(binding.scrollView)
        // A sex-change event reloads the lists and the module data.
        getBoolean(LiveEventBusKey.USER_SEX_CHANGE).observe(this@HomeFragment) {
            refreshData()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.clPayTip.setSingleClick {
            // Fetches the current order, opens the tip dialog, and restarts the countdown from the
            // fresh countDown value, or 0 when absent.
            Request.unPayOrder().request(vm = viewModel, success = {
                var unPayTipDialog = UnPayTipDialog.newInstance(it)
                unPayTipDialog.setBtnCallBack {
                    if (it) {
                        binding.clPayTip.visibility = View.GONE
                        refreshData()
                        baseFloatView?.showFloatView("7", true)
                    }
                }.show(

                )

                setPayTipTime(it?.countDown ?: 0)
            })
        }

        // Closing only hides the tip and restores the float view; unPayTimeJob is not cancelled
        // here.
        binding.ivPayClose.setSingleClick {
            binding.clPayTip.visibility = View.GONE
            baseFloatView?.showFloatView("7", true)
        }

        binding.viewSearch.setSingleClick {
            "/app/SearchActivity".withParams(
                "searchKeyWords", binding.tvAutoSc.getCurrentText()
            ).navigation()
        }

        binding.imgSlangMore.setSingleClick {
            "/app/SlangActivity".withParams(
                "itemId", "2"
            ).navigation()
        }
        binding.imgHotMore.setSingleClick {
            "/app/MainActivity".withParams(
                "tabName", "scene"
            ).navigation()
        }
        binding.imgArticleMore.setSingleClick {
            "/app/TeachArticleActivity".navigation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: the header listener and both moving widgets run only while the page is
        // resumed.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        binding.tvAutoSc.stopAutoScroll()
        binding.rvHotScene.stop()
    }

    override fun onResume() {
        super.onResume()
        Log.d("monitor", "home onResume")
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        binding.tvAutoSc.startAutoScroll()
        // The strip restarts only if it already has items, since an empty strip has nothing to
        // scroll.
        if (mHotSceneAdapter?.data.isNullOrEmpty()
                .not()
        ) binding.rvHotScene.start()
        // If the tip is still visible, countDown is fetched again so the display catches up with
        // the time spent paused.
        binding.clPayTip.takeIf { it.visibility == View.VISIBLE }?.run {
            Request.unPayOrder().request(vm = viewModel) {
                setPayTipTime(it?.countDown ?: 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the article pager callback and clears the two cached data keys.
        onPageChangeCallback?.let {
            binding.ArticleVP.unregisterOnPageChangeCallback(it)
        }
        DataStoreTypeLiveData.clear("HomeViewModuleData")
        DataStoreTypeLiveData.clear("HomeViewBannerDataV2")
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
