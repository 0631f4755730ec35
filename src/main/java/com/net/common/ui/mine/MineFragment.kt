/*
 * Shows the signed-in user's profile header (name, emotion stage, member styling, gender icon,
 * avatar), a function grid, a banner and a member card, and routes taps to pages or configured H5
 * links. initView attaches the grid adapter, paints the header from UserManager's cached info and
 * sends four view-model requests. initViewObservable then re-renders each part whenever the
 * user-info LiveData or a view-model LiveData emits. Every onResume re-requests user info, and
 * only resumes after the first also re-fetch member info and the banner, using canRefresh as the
 * flag.
 */
package com.net.common.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.lovevoice.R
import com.net.common.bean.UserInfo
import com.net.common.databinding.FragmentMainMineBinding
import com.net.common.ext.navigation
import com.net.common.manager.PushManager
import com.net.common.manager.UserManager
import com.net.common.ui.chat.dialog.FellingStageDialog
import com.net.common.ui.main.tab.TabFragment
import com.net.common.view.MyScrollView
import com.net.common.ui.home.adapter.DefaultModuleListener
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.constraintLayoutLayoutParams
import com.cyvozo.ext.loadImage
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick

/**
 * 内容:首页-我的
 *
 */
class MineFragment : TabFragment<FragmentMainMineBinding, MineViewModel>() {
    /**
     * Last value read from UserManager by changeUserInfo; the emotion dialog reads UserManager
     * directly instead of this field.
     */
    var userInfo: UserInfo? = null
    private var topAdapter: FuncItemInfoAdapter? = null
    /**
     * Stays false until the first onResume, which only sets it; later resumes re-fetch member info
     * and the banner.
     */
    var canRefresh = false


    /**
     * The emotion label is only ever made visible here, never hidden again, so an empty stage name
     * in a later update leaves the previous text showing.
     */
    private fun changeUserInfo() {
        userInfo = UserManager.getUserInfo()
        binding.tvName.text = userInfo?.userName
        val emotionName = userInfo?.emotionStageName
        if (!emotionName.isNullOrEmpty()) {
            binding.tvEmotion.text = emotionName
            binding.tvEmotion.visibility = View.VISIBLE
        }
        // Comparing a nullable value to 1 is false for null, so missing user info falls to the
        // non-member backgrounds; the same holds for gender, which then shows the girl icon.
        if (userInfo?.memberFlag == 1) {
            binding.vipTag.visibility = View.VISIBLE
            binding.vBgTop.setBackgroundResource(R.drawable.mine_top_bg_vip)
            binding.topLayout.setBackgroundResource(R.drawable.mine_top_bg2)
        } else {
            binding.vBgTop.setBackgroundResource(R.drawable.mine_top_bg)
            binding.topLayout.setBackgroundResource(R.drawable.mine_top_bg1)
            binding.vipTag.visibility = View.GONE
        }

        if (userInfo?.gender == 1) {
            binding.ivSex.setImageResource(R.drawable.mine_boy_sex)
        } else {
            binding.ivSex.setImageResource(R.drawable.mine_girl_sex)
        }

        binding.iVUserHead.loadCircleCrop(userInfo?.headerImage)
    }

    override fun initListener() {
        super.initListener()
        binding.iVUserHead.setOnClickListener {
            "/app/MineActivity".navigation()
        }
        binding.ivDianZan.setOnClickListener {
            // getAgreement may return null for an unconfigured key, in which case the safe call
            // skips navigation and the tap does nothing.
            XThemeAgreementManager.getAgreement("myLikePageH5Link").apply {
                this?.navigation()
            }
        }
        binding.ivScene.setOnClickListener {
            XThemeAgreementManager.getAgreement("myCollectionSceneH5Link").apply {
                this?.navigation()
            }
        }
        binding.ivArticle.setOnClickListener {
            XThemeAgreementManager.getAgreement("myCollectionArticleH5Link").apply {
                this?.navigation()
            }
        }
        binding.tvEmotion.setOnClickListener {
            FellingStageDialog().apply {
                val bundle = Bundle()
                bundle.putString("pageCode", "myCenterPage")
                this.arguments = bundle
            }.setBtnCallBack(UserManager.getUserInfo().emotionStage) {
                val map = LinkedHashMap<String, String>()
                map.put("startSetFlag", "0")
                map["emotionStage"] = it?.code ?: "10"
                viewModel.saveUserInfo(map) {
                    binding.tvEmotion.text = it?.title
                    UserManager.requestUserInfo {

                    }
                }
            }.show()
        }

        //跳转会员广告
        binding.ivVip.setSingleClick {
            XThemeAgreementManager.getAgreement("memberPageH5LinkV1").apply {
                val map = LinkedHashMap<String, String>()
                map["item_id"] = "1"
                (this?.addRouterParam(map))?.navigation()
            }
        }

        //滚动条监听
        binding.scrollView.setOnScrollChangeListener(object : MyScrollView.OnScrollChangeListener {
            override fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The compact top bar appears only after scrolling past 100dp in pixels, e.g.
                // 300px at density 3, and hides again below that.
                binding.topLayout.visibility = if (scrollY > 100.dpToPx()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun initView() {
        // Requires the host activity to be an AppCompatActivity, since the cast is unchecked.
        topAdapter = FuncItemInfoAdapter(this, activity as AppCompatActivity)
        binding.rcvMineItem.adapter = topAdapter
        scrollFloatView(binding.scrollView)
        changeUserInfo()

        viewModel.getUserCenterFunc()
        viewModel.getMyCenterMemberInfo()
        viewModel.getBannerData_2()
        viewModel.requestEmotion("myCenterPage")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_mine
    }

    override fun initViewObservable() {
        super.initViewObservable()
        UserManager.getUserInfoLiveData().observe(this) {
            changeUserInfo()
        }
        viewModel.mUserCenterFuncBean.observe(this) {
            topAdapter?.setList(it)
            binding.rcvMineItem.visibility = View.VISIBLE
        }
        viewModel.bannerData.observe(this) {
            // The banner shows only when data exists and has at least one image; top and bottom
            // padding are zeroed before initBanner.
            if (it != null && !it.appResourceImageVoList.isNullOrEmpty()) {
                binding.ivMineBanner.visibility = View.VISIBLE
                it.moduleItemStyleVo?.setPaddingTop(0)
                it.moduleItemStyleVo?.setPaddingBottom(0)
                binding.ivMineBanner.initBanner(it, viewLifecycleOwner, DefaultModuleListener(viewLifecycleOwner))
            } else {
                binding.ivMineBanner.visibility = View.GONE
            }
        }
        viewModel.mMemberInfoBean.observe(this) {
            // An empty background URL hides both the card and the expiry date. Otherwise the card
            // loads at a 351:144 ratio, and a non-zero memberType additionally shows the expiry
            // text.
            val bgImgUrl = it.bgImgUrl
            if (bgImgUrl.isNullOrEmpty()) {
                binding.ivVipBanner.visibility = View.GONE
                binding.tvVipDate.visibility = View.GONE
            } else {
                if (it.memberType != 0) {
                    //会员权益详情
                    binding.ivVipBanner.constraintLayoutLayoutParams?.dimensionRatio = "351:144"
                    binding.ivVipBanner.loadImage(it.bgImgUrl)
                    // The click lambda captures this emission's bean, and each new emission
                    // replaces the listener; the link gets item_id=2.
                    binding.ivVipBanner.setSingleClick { _ ->
                        val hrefLink = it.bgLinkUrl
                        hrefLink?.addRouterParam(mutableMapOf("item_id" to "2"))?.navigation()
                    }
                    binding.ivVipBanner.visibility = View.VISIBLE
                    binding.tvVipDate.visibility = View.VISIBLE
                    binding.tvVipDate.text = it.expiryDateText
                } else {
                    //开通会员权益详情
                    binding.ivVipBanner.constraintLayoutLayoutParams?.dimensionRatio = "351:144"
                    binding.ivVipBanner.loadImage(it.bgImgUrl)
                    binding.ivVipBanner.setSingleClick { _ ->
                        val hrefLink = it.bgLinkUrl
                        hrefLink?.addRouterParam(mutableMapOf("item_id" to "2"))?.navigation()
                    }
                    binding.ivVipBanner.visibility = View.VISIBLE
                    binding.tvVipDate.visibility = View.GONE
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (canRefresh) {
            viewModel.getMyCenterMemberInfo()
            viewModel.getBannerData_2()
        } else {
            canRefresh = true
        }

        // The empty callback ignores the result; the header refreshes through the user-info
        // LiveData observer.
        UserManager.requestUserInfo { }

        PushManager.jumpInvoke()
    }

    /**
     * Same code passed to requestEmotion and to FellingStageDialog's pageCode.
     */
    override fun getPageCode(): String {
        return "myCenterPage"
    }

    override fun getPageName(): String {
        return "我的"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
