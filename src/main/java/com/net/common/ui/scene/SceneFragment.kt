/*
 * Builds a scene tab: a vertical list of mixed row types drawn by per-type binders, a rotating
 * search-hint bar that opens the search screen, pull-to-refresh, and app-bar fade effects. Data
 * flows from the view model's sceneData into the adapter. After each list update, and whenever
 * scrolling stops, visible category rows report their visible tag items to TrackUtil. onResume
 * attaches the offset listener, resumes hint scrolling and reloads data, while onPause stops
 * scrolling and detaches the listener, so the two must stay paired.
 */
package com.net.common.ui.scene

import android.graphics.Rect
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.appbar.AppBarLayout
import com.net.common.bean.SceneCategoryBean
import com.net.common.bean.SceneHotListBean
import com.net.common.bean.SceneTagBean
import com.net.common.databinding.FragmentSceneBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.xy.xframework.extensions.isNull
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.ui.main.tab.TabFragment
import com.net.common.util.TrackUtil
import com.net.common.view.AutoVerticalScrollTextView
import com.zalrotia.lovevoice.R
import com.net.common.ui.home.adapter.DefaultModuleListener
import com.cyvozo.bean.XThemeShowcaseBean
import com.net.common.ui.home.adapter.ResourceShowcaseBinder
import com.cyvozo.ext.itemVisible
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay
import kotlin.math.abs

class SceneFragment : TabFragment<FragmentSceneBinding, SceneViewModel>() {

    /**
     * Null until initView assigns it; before that, trackShowScene finds no items because getItem
     * is reached through a safe call.
     */
    private var binderAdapter: BaseBinderAdapter? = null

    /**
     * Walks positions from the first to the last visible item. For each attached view with a
     * non-empty local visible rect, it looks up the adapter item, and only for SceneCategoryBean
     * rows passes each SceneTagBean reported by itemVisible on the nested rvTag list to TrackUtil
     * together with the category title.
     */
    fun trackShowScene() {
        // The cast relies on the LinearLayoutManager set in initView; any other manager type would
        // throw here.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // With no visible items both ends are RecyclerView.NO_POSITION (-1), so the loop runs
        // once, finds no view and does nothing.
        for(position in firstVisibleItemPosition..lastVisibleItemPosition){
            val itemView = layoutManager.findViewByPosition(position)
            val visibleRect = Rect()
            itemView?.let {
                // getLocalVisibleRect returns false only when the view is fully clipped, so partly
                // visible rows still count.
                val isVisible = it.getLocalVisibleRect(visibleRect)
                if (isVisible){
                    Log.d("listItemShow","getLocalVisibleRect add $position")
                    val item = binderAdapter?.getItem(position)
                    if (item is SceneCategoryBean){
                        itemView.findViewById<RecyclerView>(R.id.rvTag).itemVisible {
                            val bean = it
                            if (bean is SceneTagBean){
                                TrackUtil.sceneListShow(bean.id,bean.title,item.title)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binderAdapter = BaseBinderAdapter().apply {
            // Each bean class maps to one binder; showcase rows get this fragment as host plus a
            // DefaultModuleListener for their callbacks.
            addItemBinder(XThemeShowcaseBean::class.java,ResourceShowcaseBinder(this@SceneFragment, DefaultModuleListener(this@SceneFragment)))
            addItemBinder(SceneHotListBean::class.java,SceneHotBinder())
            addItemBinder(SceneCategoryBean::class.java,SceneBinder())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = binderAdapter
        // Tapping a rotating hint or the search bar both open the search screen with the currently
        // shown hint as the keyword.
        binding.autoVerticalScrollText.setOnItemClickListener(object : AutoVerticalScrollTextView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                "/app/SearchActivity"
                    .withParams("searchKeyWords", binding.autoVerticalScrollText.getCurrentText()).navigation()
            }
        })
        binding.constraintLayout.setSingleClick {
            "/app/SearchActivity".withParams("searchKeyWords", binding.autoVerticalScrollText.getCurrentText())
                .navigation()
        }
        // Only pull-down refresh is enabled; the spinner is stopped when sceneData next emits.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadSceneData()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                "newState = $newState".debugLog("listItemShow")
                // Tracking runs once the list settles rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackShowScene()
                }
            }
        })

        // A change to the user's sex setting refetches the hint keywords.
        LiveEventBusKey.USER_SEX_CHANGE.getBoolean().observe(this) {
            viewModel.getSearchTipsKeyWord()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.getSearchTipsKeyWord()

        // Every emission stops the refresh spinner, replaces the whole list, then schedules a
        // visibility pass.
        viewModel.sceneData.observe(this){
            binding.refreshLayout.finishRefresh()
            binderAdapter?.setList(it)

            // The one-second delay gives new rows time to lay out before visibility is measured;
            // launchWhenResumed suspends the block while the fragment is not resumed.
            lifecycleScope.launchWhenResumed {
                delay(1000)
                trackShowScene()
            }
        }

        viewModel.mSearchTipsKey.observe(this){
            // Null entries are dropped, and a null list is passed on as null.
            binding.autoVerticalScrollText.setTextList(it?.filterNot { it.isNull() }?.toMutableList())
            binding.autoVerticalScrollText.setTextStillTime(1500)
            binding.autoVerticalScrollText.startAutoScroll()
        }
    }


    /**
     * 偏移量
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            //计算滚动到顶部时，标题色块是否进行显示
            val offset = abs(verticalOffset)
            // Example: with totalScrollRange 300 and verticalOffset -150, scroll is 0.5, so
            // topImage alpha is 0.5 and the mask stays hidden; at full collapse scroll is 1,
            // giving topImage alpha 0 and mask alpha 1.
            val scroll = offset.toFloat() / abs(binding.appBarLayout.totalScrollRange)
            binding.topImage.alpha = 1f - scroll
            // The mask appears only at full collapse; any partial offset keeps it invisible.
            if (scroll < 1) {
                binding.topMaskImage.alpha = 0f
            } else {
                binding.topMaskImage.alpha = abs(scroll)
            }
        }
    override fun onPause() {
        super.onPause()
        binding.autoVerticalScrollText.stopAutoScroll()
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        // Restarts hint scrolling only if keywords are already loaded; otherwise the
        // mSearchTipsKey observer starts it when they arrive.
        if (!viewModel.mSearchTipsKey.value.isNullOrEmpty()){
            binding.autoVerticalScrollText.startAutoScroll()
        }
        // Data reloads on every resume as well as on pull-to-refresh.
        viewModel.loadSceneData()
    }

    override fun getPageName(): String  = "场景"

    override fun getPageCode(): String = "scenePage"

    override fun getLayoutId(): Int = R.layout.fragment_scene
}
