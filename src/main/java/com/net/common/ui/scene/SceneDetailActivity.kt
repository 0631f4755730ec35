/*
 * Shows one scene's detail screen: a collapsing header with image, title, subtitle and view count,
 * a list of the scene's scripts, and a star that toggles whether the user has collected the scene.
 * initViewObservable asks SceneViewModel for the detail, and every emission of sceneDetailData
 * rebinds all views; a change in user info triggers a reload. The star sends a userCollection
 * request and flips the local isCollection flag inside its result callback. While the activity is
 * resumed, an offset listener replaces the expanded title area with a compact top bar once the
 * header is more than 80% collapsed.
 */
package com.net.common.ui.scene

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivitySceneDetailBinding
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.TrackUtil
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.setSingleClick
import kotlin.math.abs

import e.f.a.o

/**
 * 说明：场景详情
 */
@Route(path = "/app/SceneDetailActivity")
class SceneDetailActivity : MBBaseActivity<ActivitySceneDetailBinding, SceneViewModel>() {

    /**
     * Used by the detail load, both collection requests and the tracking calls; it stays null when
     * no extra was supplied.
     */
    @Autowired
    @JvmField
    var sceneId: String? = null

    /**
     * The injector passes this value as the fallback, so "1" remains when the extra is absent;
     * itemId behaves the same way.
     */
    @Autowired
    @JvmField
    var sceneTopic: String? = "1"

    @Autowired
    @JvmField
    var itemId: String? = "1"

    private var adapter: SceneDetailAdapter? = null

    /**
     * The observer runs on every reload, including reloads after a user-info change, so this flag
     * limits the show-tracking event to once per activity instance.
     */
    private var sceneDetailShow = false

    override var baseSwitchForceUpdateConfig = true

    override var baseSwitchShowOpDialog = true

    override var baseSwitchShowFloatView = true

    override fun showTitleBar() = false

    /** 是否收藏 */
    private var isCollection: Int? = 0

    override fun getPageName(): String = "场景详情"

    override fun getPageCode(): String = "sceneDetailPage"

    override fun getLayoutId() = R.layout.activity_scene_detail

    override fun fitsSystemWindows() = false

    override fun initView() {
        super.initView()
        scrollFloatView(binding.recyclerView)
        scrollFloatView(binding.coordinatorLayout)

        adapter = SceneDetailAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Sends a userCollection request with operate type 0 for this scene and ignores the
        // result.
        request(
            Request.userCollection(20, 0, sceneId),
            viewModel
        ) {
        }
    }

    override fun initListener() {
        super.initListener()

        binding.topBackground.setSingleClick {
            finish()
        }

        binding.starImage.setSingleClick {
            userCollection()
        }

        binding.topStarImage.setSingleClick {
            userCollection()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.sceneDetail(sceneId)

        viewModel.sceneDetailData.observe(this) {
            binding.ivTopImg.loadImage(it?.backgroundImg)
            adapter?.freeFlag = it?.vipFlag
            binding.titleText.text = it?.title
            binding.topTitleText.text = it?.title
            binding.descText.text = it?.subTitle
            binding.lookText.text = it?.viewCount

            // Any value other than 1, including null, is drawn as not collected and makes the next
            // tap send operate type 2.
            isCollection = it?.hasCollection
            if (isCollection == 1) {
                binding.starImage.setImageResource(R.drawable.scene_detail_star)
                binding.topStarImage.setImageResource(R.drawable.scene_detail_top_star)
            } else {
                binding.starImage.setImageResource(R.drawable.scene_detail_unstar)
                binding.topStarImage.setImageResource(R.drawable.scene_detail_top_unstar)
            }

            binding.mEmptyView.isVisible = it?.infoScriptList.isNullOrEmpty()
            binding.recyclerView.isVisible = !it?.infoScriptList.isNullOrEmpty()
            adapter?.setList(it?.infoScriptList)
            if (!sceneDetailShow) {
                sceneDetailShow = true
                TrackUtil.sceneDetailShow(
                    sceneId,
                    it?.title,
                    sceneTopic,
                    itemId,
                    if (it?.vipFlag == 1) "1" else "0"
                )
            }

            // With an empty script list, scroll flags of 0 pin the header so it cannot collapse.
            // Otherwise the header scrolls away until it reaches its collapsed height. The
            // layoutParams are reassigned below so the flag change takes effect.
            val titleParams = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
            if (it?.infoScriptList.isNullOrEmpty()) {
                titleParams.scrollFlags = 0
                binding.mEmptyView.isVisible = true
                binding.recyclerView.isVisible = false
            } else {
                binding.mEmptyView.isVisible = false
                binding.recyclerView.isVisible = true
                titleParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            }
            binding.collapsingToolbarLayout.layoutParams = titleParams
        }

        // Each user-info emission reloads the detail, which refreshes hasCollection and the
        // vipFlag handed to the adapter.
        UserManager.userInfoLiveData.observe(this) {
            viewModel.sceneDetail(sceneId)
        }
    }

    private fun userCollection() {
        val operateType: Int
        // The operate type comes from the local state: 1 sends 4, anything else sends 2. The same
        // value is passed to contentOp for tracking.
        if (isCollection == 1) {
            operateType = 4
        } else {
            operateType = 2
        }

        request(
            Request.userCollection(20, operateType, sceneId),
            viewModel
        ) {
            // The flag flips only in the request's result callback, so the icons change after the
            // request completes, not on the tap itself.
            isCollection = if (isCollection == 1) {
                o.i("取消收藏成功")
                0
            } else {
                o.i("收藏成功")
                1
            }

            if (isCollection == 1) {
                binding.starImage.setImageResource(R.drawable.scene_detail_star)
                binding.topStarImage.setImageResource(R.drawable.scene_detail_top_star)
            } else {
                binding.starImage.setImageResource(R.drawable.scene_detail_unstar)
                binding.topStarImage.setImageResource(R.drawable.scene_detail_top_unstar)
            }
            // The title is read from the last loaded detail and is null if nothing has loaded yet.
            TrackUtil.contentOp(sceneId, viewModel.sceneDetailData.value?.title, operateType)
        }

    }

    // 折叠超过 80% 时显示顶部栏，隐藏标题区域
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val barTotalHeight = abs(verticalOffset).toFloat()
            val barScrollHeight = abs(binding.appBarLayout.totalScrollRange).toFloat()
            // Example: with a scroll range of 400 and an offset of -340, the ratio is 0.85, so the
            // compact bar shows. With a range of 0 (a pinned header) and an offset of 0, the ratio
            // is NaN, the comparison is false, and the expanded title stays visible.
            if (barTotalHeight / barScrollHeight > 0.8f) {
                binding.clTopBottom.visibility = View.GONE
                binding.clTopBar.visibility = View.VISIBLE
                binding.clTitle.visibility = View.GONE
            } else {
                binding.clTopBottom.visibility = View.VISIBLE
                binding.clTopBar.visibility = View.GONE
                binding.clTitle.visibility = View.VISIBLE
            }
        }

    override fun onPause() {
        super.onPause()
        // Removing the listener here and adding it again in onResume keeps it active only while
        // the activity is resumed and prevents it from being registered twice.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }


}
