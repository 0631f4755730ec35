/*
 * Shows the detail page of one keyboard chat skin and lets the user buy, enable or try it.
 * initView reads a KeyboardChatSkinBean from the intent, then initUIStyle fills the banner, the
 * tag flexbox and the texts, and binds the bottom button by the bean's status. Enabling goes
 * through startKeyboardSkin: a loading overlay, viewModel.chatSkinUsed, a user info refresh, a
 * skin preload on IO, and then UI updates on the main thread. A PAY_SUCCESS event also starts
 * enabling, and every click or show is reported through AMSecondLevel.
 */
package com.net.common.ui.skin

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayout
import com.net.common.base.MBBaseActivity
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.KeyboardChatSkinBean
import com.net.common.databinding.ActivityKeyboardSkinDetailBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.skin.adapter.SkinDetailBannerAdapter
import com.net.common.util.itemClick
import com.net.common.util.itemShow
import com.tornenia.scommon.ext.debugLog
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.getFlexboxLayoutParams
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.withContextMain
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BannerViewPager
import com.xy.common.ext.showToast
import kotlinx.coroutines.delay

/**
 * Route used by navigation; callers must put the bean under the extra "skinDetailBean".
 */
@Route(path = "/app/KeyboardSkinDetailActivity")
class KeyboardSkinDetailActivity :
    MBBaseActivity<ActivityKeyboardSkinDetailBinding, SkinViewModel>() {

    /**
     * Stays null if the binding view fails the cast in initBanner, so every use is null-safe.
     */
    private var banner: BannerViewPager<String>? = null

    /**
     * Set once in initView; if it is null, initUIStyle skips the whole UI setup.
     */
    var mSkinBean: KeyboardChatSkinBean? = null

    //流式布局
    private fun changeFlexBoxView(flexContent: List<String>?, widgetFlex: FlexboxLayout) {
        // A null list leaves the layout untouched; an empty list removes every child.
        flexContent?.apply {
            val tagCount = this.size
            // Trims surplus children from the end, e.g. 5 children and 3 tags remove index 3
            // twice, leaving 3.
            while (widgetFlex.childCount > tagCount) {
                widgetFlex.removeViewAt(tagCount)
            }
            var index = 0
            while (index < tagCount) {
                val text = this[index]
                // A TextView already at this index is reused by swapping its text; past the end
                // getChildAt returns null, so a new tag view is built.
                when (val childView = widgetFlex.getChildAt(index)) {
                    is TextView -> {
                        childView.text = text
                    }

                    else -> {
                        // New tags are 12sp, one line, at most 10 ems wide and cut with an
                        // ellipsis at the end.
                        val valueTextView = TextView(this@KeyboardSkinDetailActivity)
                        valueTextView.setPadding(10.dpToPx(), 3.dpToPx(), 10.dpToPx(), 3.dpToPx())
                        valueTextView.textSize = 12f
                        valueTextView.setTextColor(valueTextView.resources.getColor(com.zalrotia.pay.R.color.color_333333))
                        valueTextView.maxEms = 10
                        valueTextView.maxLines = 1
                        valueTextView.ellipsize = TextUtils.TruncateAt.END
                        valueTextView.setBackgroundResource(com.zalrotia.lovevoice.R.drawable.shape_skin_tag_bg)
                        widgetFlex.addView(valueTextView)
                        // The view just added is read back to set its flexbox margins; flexShrink
                        // 0 makes long tags wrap to a new line instead of shrinking.
                        widgetFlex.getChildAt(index).let {
                            (it as? TextView)?.apply {
                                val layoutParams = getFlexboxLayoutParams()
                                layoutParams?.apply {
                                    flexShrink = 0f
                                    topMargin = 6.dpToPx()
                                    bottomMargin = 6.dpToPx()
                                    leftMargin = 4.dpToPx()
                                    rightMargin = 4.dpToPx()
                                }
                            }
                        }.run { (this as? TextView)?.text = text }

                    }
                }
                index++
            }
            // Measures with the width fixed exactly to the screen width, so the wrapping of the
            // tags is computed against the full screen.
            widgetFlex.measure(
                View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST)
            )
        }
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun getLayoutId(): Int = com.zalrotia.lovevoice.R.layout.activity_keyboard_skin_detail

    override fun getPageName() = "皮肤详情"

    private fun initBanner() {
        // Safe cast: if the view is of another type, all banner setup below is skipped.
        banner = binding.skinBanner as? BannerViewPager<String>
        banner?.apply {
            setOffScreenPageLimit(3)
            disallowParentInterceptDownEvent(true)
            setAutoPlay(true)
            setCanLoop(true)
            setPageStyle(0, 1.0f)
            setPageMargin(0)
            setRevealWidth(0)
            setIndicatorVisibility(0)
            // Ties the banner to the activity lifecycle so autoplay follows it.
            setLifecycleRegistry(lifecycle)
            setIndicatorSliderColor(resources.getColor(com.zalrotia.xadv4.R.color.white), resources.getColor(com.zalrotia.pay.R.color.color_theme))
            setIndicatorSliderGap(5)
            setIndicatorHeight(5)
            setIndicatorSliderWidth(10)
            setAdapter(SkinDetailBannerAdapter())
        }

        // create() must run after the setters above, because it builds the banner from that
        // configuration.
        banner?.create()
        banner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val currentData = banner?.data?.get(position)
            }
        })
        // The example images become the pages; null is passed through as is.
        banner?.refreshData(mSkinBean?.exampleImageArr)
    }

    private fun initUIStyle() {
        mSkinBean?.apply {
            initBanner()
            mSkinBean?.apply {
                // Tags are rebuilt only when tagList is non-null.
                tagList?.let { halfData ->
                    val flexBox = binding.flSkinLabel
                    changeFlexBoxView(halfData, flexBox)
                }
            }

            binding.skinNameText.text = this.title
            binding.downloadNumText.text = "下载 ${this.downloadCount.format2F()}"
            binding.skinDescText.text = this.remark
            // 判断是否是免费
            if (this.freeFlag == "1") {   //免费
                binding.skinTagImage.setImageResource(com.zalrotia.lovevoice.R.drawable.skin_ic_free)
            } else { //付费
                binding.skinTagImage.setImageResource(com.zalrotia.lovevoice.R.drawable.skin_ic_pf_vip)
            }
            binding.skinTagImage.visibility = View.VISIBLE
            // 判断是否是启用
            if (this.status == "0") { //未启用
                binding.buySkinLayout.visibility = View.VISIBLE
                binding.titleText.text = "￥${this.salePrice}"

                binding.bottomBtnLayout.setSingleClick {
                    val bean = AMSecondLevel().apply {
                        skin_id = mSkinBean?.id?.toIntOrNull()
                        skin_name = mSkinBean?.title
                        click_code = "免费下载"
                    }
                    bean.itemClick("skin_d_click")
                    //去购买
                    if (vipJumpUrl.isNull()) {
                        XThemeAgreementManager.getAgreement("memberPageH5LinkV1")?.let { url ->
                            val params = mutableMapOf<String, String>()
                            params["item_id"] = "19"
                            url.addRouterParam(params)?.navigation()
                        }
                    } else {
                        vipJumpUrl?.let { url ->
                            val params = mutableMapOf<String, String>()
                            params["item_id"] = "19"
                            url.addRouterParam(params)?.navigation()
                        }
                    }
                }
                binding.useSkinText.visibility = View.GONE
            } else {
                binding.useSkinText.visibility = View.VISIBLE
                binding.buySkinLayout.visibility = View.GONE
                if (this.status == "2") { //已启用
                    binding.useSkinText.text = "去体验"
                    binding.usingImage.visibility = View.VISIBLE
                    binding.skinTagImage.visibility = View.GONE

                    binding.bottomBtnLayout.setSingleClick {
                        val bean = AMSecondLevel().apply {
                            skin_id = mSkinBean?.id?.toIntOrNull()
                            skin_name = mSkinBean?.title
                            click_code = "去体验"
                        }
                        bean.itemClick("skin_d_click")
                        //去体验
                        "/app/ChatUseActivity".navigation()
                        // Closes this page after navigating, so back does not return to the
                        // detail.
                        finish()
                    }

                } else {
                    binding.useSkinText.text = "启用"
                    //启用聊天皮肤
                    binding.bottomBtnLayout.setSingleClick {
                        val bean = AMSecondLevel().apply {
                            skin_id = mSkinBean?.id?.toIntOrNull()
                            skin_name = mSkinBean?.title
                            click_code = "启用"
                        }
                        bean.itemClick("skin_d_click")
                        // Enables the skin in place; the button is rebound once the request and
                        // preload finish.
                        startKeyboardSkin()
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.backImage.setSingleClick {
            finish()
        }
    }

    private fun startKeyboardSkin() {
        // Switches to the enable layout at once, which matters when this is reached from
        // PAY_SUCCESS while the buy layout is showing.
        binding.useSkinText.visibility = View.VISIBLE
        binding.buySkinLayout.visibility = View.GONE
        // The overlay stays up until successBlock runs or the 10-second timer below hides it.
        binding.clKeySkinLoading.visibility = View.VISIBLE
        viewModel.chatSkinUsed(mSkinBean?.id) {

            // Built here but run only after preload, on the main thread. It gives the same "去体验"
            // state and button as status "2".
            val successBlock = {
                binding.clKeySkinLoading.visibility = View.GONE
                "启用成功".showToast()
                binding.useSkinText.text = "去体验"
                binding.usingImage.visibility = View.VISIBLE
                binding.skinTagImage.visibility = View.GONE
                binding.bottomBtnLayout.setSingleClick {
                    val bean = AMSecondLevel().apply {
                        skin_id = mSkinBean?.id?.toIntOrNull()
                        skin_name = mSkinBean?.title
                        click_code = "去体验"
                    }
                    bean.itemClick("skin_d_click")
                    "/app/ChatUseActivity".navigation()
                    finish()
                }
            }

            // Flag is set before the user info refresh starts.
            DataStoreManager.skinLoaderFlag = true
            UserManager.requestUserInfo {
                // Runs in lifecycleScope, so the preload and later UI updates are cancelled if the
                // activity is destroyed.
                lifecycleScope.launchIOCatch {
                    debugLog("start preload skin image", "@LIM")
                    // it is the refreshed user info; if it or its skin data is null, preload is
                    // skipped and success still follows.
                    it?.skinComponentData?.preload()
                    debugLog("end preload skin image", "@LIM")
                    // View changes must happen on the main thread, hence the switch back after the
                    // IO work.
                    withContextMain {
                        successBlock()
                    }
                    // Posts the theme apply event 600 ms later, after the success UI is shown.
                    getBoolean(LiveEventBusKey.APPLY_LIM_THEME_UI).postDelay(true, 600L)
                }
            }
        }

        // Fallback running alongside the request: after 1000 * 10 = 10,000 ms it hides the overlay
        // if still visible, whether or not enabling has finished.
        lifecycleScope.launchCatch {
            delay(1000 * 10)
            if (binding.clKeySkinLoading.visibility == View.VISIBLE) {
                binding.clKeySkinLoading.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        super.initView()
        // Null if the extra is missing or of another type.
        mSkinBean = intent.getSerializableExtra("skinDetailBean") as? KeyboardChatSkinBean

        // Must follow the assignment above, since it reads mSkinBean.
        initUIStyle()

        val bean = AMSecondLevel().apply {
            skin_id = mSkinBean?.id?.toIntOrNull()
            skin_name = mSkinBean?.title
        }
        // The show event is sent even when the bean is null, with null id and name.
        bean.itemShow("skin_d_show")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Observed with this activity as owner, so a payment success while the page is alive moves
        // straight on to enabling the skin.
        getBoolean(LiveEventBusKey.PAY_SUCCESS).observe(this) {
            startKeyboardSkin()
        }
    }
}
