/*
 * Runs a three-step onboarding flow on one screen: choosing a gender, picking a birthday, then
 * choosing tone labels from a strip that keeps extending as it scrolls. The step field and the
 * tvNext and ivBack handlers decide which panel is shown, the progress bar value and the step
 * number text. Leaving step 1 asks the view model for tones by gender, and the observer fills the
 * adapter and preselects the first tone. Tapping labels toggles their ids in mChooseTone. After
 * step 3 the profile and tone order are sent, a 1.5 second percentage animation runs, and goNext
 * opens the guide, the passed route or the main screen.
 */
package com.net.common.ui.baseinfo

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.ToneItem
import com.net.common.databinding.ActivityBaseInfoBinding
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.XConfig
import com.net.common.network.Request
import com.cyvozo.util.TimeUtil
import com.net.common.util.TrackUtil
import com.cyvozo.ext.itemVisible
import com.cyvozo.ext.launchMainCatch
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

@Route(path = "/app/BaseInfoActivity")
class BaseInfoActivity :
    MBBaseActivity<ActivityBaseInfoBinding, BaseInfoViewModel>() {

    //1:性别设置 2:生日设置 3:标签设置
    var step = 1

    /**
     * Null until a gender is tapped. True maps to gender 1 and false to 2 in every request and
     * tracking call, and initView clicks ivBoy at the end, so it starts as true.
     */
    var choseBoy :Boolean?=null
    /**
     * Filled from the date picker when leaving step 2, then joined as year-month-day for the
     * birthday parameter and tracking.
     */
    var year :String ?= null
    var month :String ?= null
    var day :String ?= null
    private var mStoneAdapter : KeyboardToneLabelAdapter?=null
    /**
     * Ids of the chosen tone labels in tap order. mTrackTone holds the matching items for the
     * tracked title list, and both are updated together.
     */
    private var mChooseTone = mutableListOf<Int>()
    private var mTrackTone = mutableListOf<ToneItem?>()
    /**
     * Stops showStepLoadingAnimation from running twice; ivBack resets it.
     */
    private var showingAnimation = false
    /**
     * Becomes false on the first goNext call and is never set back, so only one navigation is
     * started.
     */
    private var canGoNext  =true
    var routerUrl : String?=null
    override fun getLayoutId() = R.layout.activity_base_info

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName() ="基础资料"

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // Optional route to open after onboarding; when it is missing or blank, the flow falls
        // back to the main screen.
        routerUrl = intent?.getStringExtra("url")
        binding?.apply {
            dateView.apply {
                setDateMode(DateMode.YEAR_MONTH_DAY)
                setDateFormatter(null)
                val today = DateEntity.today()
                // Birthdays range from 1900-01-01 to today. The default is the same month and day,
                // 22 years before today.
                setRange(
                    DateEntity.target(1900, 1, 1),
                    DateEntity.target(today.year, today.month, today.day)
                )
                setDefaultValue(DateEntity.target(today.year-22, today.month, today.day))
                setResetWhenLinkage(false)
            }
            // Label taps toggle selection. Any exception from the toggle is printed and swallowed,
            // so a tap does not end the screen.
            mStoneAdapter = KeyboardToneLabelAdapter(){
                try {
                    changeToneStatus(it)
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }
            binding?.recyclerView?.adapter = mStoneAdapter
            // With no item animator, the list's item adds and changes are not animated.
            binding?.recyclerView?.itemAnimator = null
            ivBoy.setOnClickListener {
                choseBoy = true
                boyChose.visibility = View.VISIBLE
                girlChose.visibility = View.INVISIBLE
                tvNext.alpha = 1f
            }
            ivGirl.setOnClickListener {
                choseBoy = false
                boyChose.visibility = View.INVISIBLE
                girlChose.visibility = View.VISIBLE
                tvNext.alpha = 1f
            }
            tvNext.setSingleClick {
                // Only reached if no gender is chosen; the default click at the end of initView
                // normally sets one.
                if (choseBoy == null) {
                    o.i("请选择性别")
                    return@setSingleClick
                }
                val gender  = if (choseBoy==true) 1 else 2

                when (step) {
                    1 -> {
                        step1.visibility = View.GONE
                        step2.visibility = View.VISIBLE
                        step3.visibility = View.GONE
                        girlChose.visibility = View.INVISIBLE
                        boyChose.visibility = View.INVISIBLE
                        // The bar uses 33, 66 and 100 for steps 1, 2 and 3.
                        progressBar.progress = 66
                        tvBuShu1.text = "2"
                        ivBack.visibility =View.VISIBLE
                        step = 2
                        // Tones are loaded per gender, so the observer in initViewObservable
                        // refills the list after each pass through step 1.
                        viewModel.getAllChatTone(gender)
                        // 埋点上报
                        TrackUtil.itemClickByInfoFill("1", "性别设置", gender.toString())
                        TrackUtil.itemShowByInfoFill("2", "生日设置")
                    }
                    2 -> {
                        year = dateView.selectedYear.toString()
                        month = TimeUtil.fixNum(dateView.selectedMonth)
                        day = TimeUtil.fixNum(dateView.selectedDay)

                        step1.visibility = View.GONE
                        step2.visibility = View.GONE
                        step3.visibility = View.VISIBLE
                        progressBar.progress = 100
                        tvBuShu1.text = "3"
                        ivBack.visibility =View.VISIBLE
                        step = 3
                        tvNext.text = "匹配专属人设"
                        // If the tone list has already arrived, scrolling starts here. Otherwise
                        // the observer starts it when the list arrives while step is 3.
                        lifecycleScope.launchMainCatch {
                            viewModel.mAllToneList.value?.let {
                                recyclerView.smoothScrollBy(-1, -1)
                                recyclerView.start()
                            }
                        }
                       
                         // 埋点上报
                        TrackUtil.itemClickByInfoFill("2", "生日设置", gender.toString(), "$year-$month-$day")
                        TrackUtil.itemShowByInfoFill("3", "标签设置")
                    }
                    else -> {
                        // On the final step, at least one label must be chosen before the profile
                        // is saved and the loading animation starts.
                        if (mChooseTone.isEmpty()) {
                            o.i("请至少添加一个标签")
                            return@setSingleClick
                        }
                         // 埋点上报
                        TrackUtil.itemClickByInfoFill("3", "标签设置", gender.toString(), "$year-$month-$day", chatStyle =   mTrackTone.map { it?.title }.joinToString(","))

                        showStepLoadingAnimation()
                    }
                }
            }
            // Stops the auto scroll and clears showingAnimation, so step 3 can be submitted again
            // later.
            ivBack.setOnClickListener {
                recyclerView.stop()
                step3.visibility = View.GONE
                showingAnimation = false
                when (step) {
                    2 -> {
                        progressBar.progress = 33
                        tvBuShu1.text = "1"
                        ivBack.visibility =View.GONE
                        step1.visibility = View.VISIBLE
                        step2.visibility = View.GONE
                        // 选中上一步的情况
                        if (choseBoy == true) {
                            boyChose.visibility = View.VISIBLE
                        } else {
                            girlChose.visibility = View.VISIBLE
                        }
                        step = 1
                        // Clearing the selection lets the observer preselect the first tone again
                        // when the next gender's list arrives.
                        mChooseTone.clear()
                        mTrackTone.clear()

                        TrackUtil.itemShowByInfoFill("1", "性别设置")
                    }
                    // Going back from step 3 keeps the chosen labels and the picked birthday.
                    3 -> {
                        progressBar.progress = 66
                        tvBuShu1.text = "2"
                        step1.visibility = View.GONE
                        step2.visibility = View.VISIBLE
                        ivBack.visibility =View.VISIBLE
                        tvNext.text = "下一步"
                        step = 2
                    }
                    else ->  TrackUtil.itemShowByInfoFill("1", "性别设置")
                }
            }
            TrackUtil.itemShowByInfoFill("1", "性别设置")
            //默认选中男
            ivBoy.performClick()
        }

    }

    /**
     * The system back action is ignored; only ivBack moves between steps.
     */
    override fun onBackPressed() {
        //禁止返回
    }



    override fun initViewObservable() {
        super.initViewObservable()
        //获取标签列表
        viewModel.mAllToneList.observe(this){ list ->
            if(mChooseTone.isEmpty() && list.size>0){
                mChooseTone.add(0, list[0].id)
                list[0].chooseFlag = 1
                mTrackTone.add(0, list[0])
            }
            // The list is set once and then appended 30 more times, giving 31 copies. For example,
            // 8 tones make 248 items, so the strip looks endless.
            mStoneAdapter?.setList(list)
            repeat(30) {
                mStoneAdapter?.addData(list)
            }
            // Scrolling restarts only if the user is already on step 3. Earlier steps wait for the
            // step 2 handler to start it.
            binding?.recyclerView?.stop()
            if (step == 3) {
                binding?.recyclerView?.smoothScrollBy(-1, -1)
                binding?.recyclerView?.start()
            }
            // Old listeners are dropped first, so each emission leaves a single listener that
            // appends copies of the latest list.
            binding?.recyclerView?.clearOnScrollListeners()
            binding?.recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // When the strip cannot scroll further right, 5 more copies are appended, for
                    // example 40 more items for 8 tones.
                    if (!recyclerView.canScrollHorizontally(1)){
                       repeat(5) {
                           mStoneAdapter?.addData(list)
                       }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.itemVisible { item ->
                            if (item is ToneItem) {

                            }
                        }
                    }
                }

            })
        }

    }

    /**
     * Toggles a tone's id and item in both lists; removal rebuilds mTrackTone without that id.
     * Deselecting the last label only shows a hint, while the tvNext handler blocks submitting
     * with none chosen.
     */
    private fun changeToneStatus(toneItem : ToneItem) {
        if (mChooseTone.contains(toneItem.id)) {
            mChooseTone.remove(toneItem.id)
            mTrackTone = mTrackTone.filter {
                toneItem.id != it?.id
            }.toMutableList()
        } else {
            mChooseTone.add(toneItem.id)
            mTrackTone.add(toneItem)
        }

        if (mChooseTone.isEmpty()) {
            o.i("请至少添加一个标签")
        }
    }


    /**
     * Can be called up to three times per animation: at value 100, on end and on cancel. canGoNext
     * makes only the first call navigate.
     */
    private fun goNext() {
        if (canGoNext) {
            canGoNext =false
            // If the keyboard guide is unfinished and the switch is 1, the user goes to the guide
            // first, and routerUrl is passed on.
            if(DataStoreManager.finishKeyBoardGuide.not() && XConfig.sw.app_start_permissions_set_switch==1){
                navigation(routePath = "/app/GuideActivity".withParams("url", routerUrl).withParams("startGuide",true)) { success, msg ->
                    if (success) finish()
                }
                return
            }
            // Otherwise the target is routerUrl, or the main screen when routerUrl is null or
            // blank. In each case this screen finishes only if navigation reports success.
            if(routerUrl.isNullOrBlank()){
                navigation(routePath = "/app/MainActivity") { success, msg ->
                    if (success) finish()
                }
            }else{
                routerUrl?.let { navigation(routePath = it) { success, msg ->
                    if (success) finish()
                } }
            }


        }


    }
    /**
     * Together with the showingAnimation check, repeated submits run this only once until ivBack
     * clears the flag.
     */
    @Synchronized
    private fun showStepLoadingAnimation() {
        if (showingAnimation) {
            return
        }
        showingAnimation = true
        val gender  = if (choseBoy==true) "1" else "2"
        val params = mutableMapOf<String, String>().apply {
            this["gender"] = gender
            this["birthday"] = "$year-$month-$day"
            // Sends the gender code, the year-month-day birthday and startSetFlag 1, then reloads
            // user info once the save callback runs.
            this["startSetFlag"] = "1"
        }
        UserManager.saveUserExtendInfo(params) {
            UserManager.requestUserInfo   {
            }
        }

        updateToneLost()
        binding?.apply {
            clStep4Loading.visibility = View.VISIBLE
            // Counts from 0 to 100 linearly over 1500 ms and shows the value as a percentage in
            // tvAgeTip; reaching 100 or ending calls goNext.
            val mValueAnimator = ValueAnimator.ofInt(0, 100).setDuration(1500)
            mValueAnimator.addUpdateListener {
                tvAgeTip.text = "${it.animatedValue}%"
                if (it.animatedValue == 100) {
                    goNext()
                }
            }
            mValueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                  goNext()
                }

                override fun onAnimationCancel(animation: Animator) {
                    goNext()
                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            mValueAnimator.interpolator = LinearInterpolator() // 匀速
            mValueAnimator.start()
        }

    }

    /**
     * Builds the tone order to upload: chosen ids first, then the rest in list order, capped at
     * 24. Each chosen id is inserted at index 0, so they end up reversed. For example, chosen [5,
     * 2] with list ids [1, 2, 3, 5] gives [2, 5, 1, 3].
     */
    private fun updateToneLost() {
        val ids = viewModel.mAllToneList.value?.map { it.id }?.filter { mChooseTone.contains(it).not() }
        // 已选标签插到最前面
        val list = ids?.toMutableList()?.apply {
            mChooseTone.forEach { id ->
                add(0, id)
            }
        }
        // If no tone list has loaded, null is passed. The request shows no loading indicator and
        // ignores its result.
        Request.keyBoardUpdate(list?.take(24)?.toMutableList(), type = 1).request(viewModel, showLoading = false) {
        }



    }
}
