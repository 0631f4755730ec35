/*
 * Runs a two-step setup screen: step one sends the user to enable the input method, step two sends
 * them to grant the overlay permission, and the screen then leaves toward a route taken from the
 * launch intent. initView reads the intent extras and builds the two breathing animators, which
 * must exist before onResume calls showStepOne or showStepTwo. Each onResume re-reads whether the
 * input method is enabled, picks the step, and reports any permission change that a click handler
 * flagged before opening settings. Both PAG views share one listener, which is moved to the
 * visible step so only that step's animation drives its voice prompt.
 */
package com.net.common.ui.guide

import android.animation.Animator
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzf.easyfloat.permission.PermissionUtils
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityGuideBinding
import com.net.common.ext.breathScaleAnimatorTogether
import com.net.common.ext.navigation
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.net.common.ui.chat.FloatGuideActivity
import com.net.common.util.InputMethodUtil
import com.net.common.util.SoundUtil
import com.net.common.util.TrackUtil
import com.zalrotia.lovevoice.R
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o
import kotlinx.coroutines.delay
import org.libpag.PAGView

@Route(path = "/app/GuideActivity")
class KeyBoardGuideActivity : MBBaseActivity<ActivityGuideBinding, KeyBoardGuideViewModel>() {
    //是否跳过第一步
    var skipStepOne = false

    //是否点击选择开始引导页面
    var startGuide = false

    //前置页面
    var routerUrl: String? = null

    //是否检查悬浮窗权限
    var checkFloatPermission = false

    //是否有悬浮窗权限
    private var havePermission = false

    //是否开启输入法
    private var isOpen = false

    //步骤一动画
    private lateinit var animatorStepOne: Animator

    //步骤二动画
    private lateinit var animatorStepTwo: Animator

    //是否需要触发权限变更(输入法)
    private var needUploadTrackKeyboard = false

    //是否需要触发权限变更(悬浮窗权限)
    private var needUploadTrackFloat = false
    //是否强制关闭，直接finish，不用去启动mainactivity
    private var forceFinish = false

    override fun getPageName(): String {
        return "引导启用键盘"
    }

    override fun showTitleBar() = false
    override fun fitsSystemWindows(): Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun onPause() {
        super.onPause()
        // Stopping the voice also detaches the listener from both PAG views, so nothing replays
        // while paused; the next onResume re-attaches it through showStepOne or showStepTwo.
        stopPlayVoice()
    }

    private val pagListener: PAGView.PAGViewListener = object : PAGView.PAGViewListener {
        override fun onAnimationRepeat(p0: PAGView?) {
            // Uses the same test as onResume, so the voice always matches the step on screen.
            if (!isOpen && !skipStepOne) {
                playGuideStepOneVoice()
            } else {
                playGuideStepTwoVoice()
            }
        }

        override fun onAnimationUpdate(p0: PAGView?) {
        }

        override fun onAnimationEnd(p0: PAGView?) {
        }

        override fun onAnimationCancel(p0: PAGView?) {
            // Cancelling the animation silences any prompt still playing.
            SoundUtil.stopSound()
        }

        override fun onAnimationStart(p0: PAGView?) {
            if (!isOpen && !skipStepOne) {
                playGuideStepOneVoice()
            } else {
                playGuideStepTwoVoice()
            }
        }
    }

    /**
     * @description 关闭界面
     */
    private fun doFinish() {
        // Set to false once MainActivity has been opened, so routerUrl is not opened as well.
        var targetUrl = true
        // While the input method is still disabled, a chat route is dropped: for example,
        // "/app/ChatUseActivity" becomes null and MainActivity opens instead.
        if (!InputMethodUtil.isEnabled()) {
            if (routerUrl?.contains("/app/ChatUseActivity") == true) {//需要拦截聊天界面
                routerUrl = null
            }
        }
        // A route back to this guide is dropped so the screen does not reopen itself.
        if (routerUrl?.contains("/app/GuideActivity") == true) {
            routerUrl = null
        }
        if (routerUrl.isNullOrBlank()) {
            // With no route left, forceFinish closes the screen without opening MainActivity.
            if (forceFinish) {
                finish()
                return
            }
            "/app/MainActivity".navigation()
            targetUrl = false
        }
        if (targetUrl) {
            routerUrl?.navigation()
        }
        // The overridden finish waits 500 ms before closing.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because the user may come back from the input method settings.
        isOpen = InputMethodUtil.isEnabled()
        if (!isOpen && !skipStepOne) {
            showStepOne()
        } else {
            showStepTwo()
        }

        // Each flag is set only just before a settings screen opens, so each change is reported
        // once; "1" means granted and "2" means not granted.
        if (needUploadTrackKeyboard) {
            needUploadTrackKeyboard = false
            TrackUtil.permissionChange("恋爱键盘", if (isOpen) "1" else "2")
        }
        if (needUploadTrackFloat) {
            needUploadTrackFloat = false
            TrackUtil.permissionChange("悬浮窗", if (havePermission) "1" else "2")
        }
    }

    private fun playGuideStepOneVoice() {
        SoundUtil.playSound(this, R.raw.guide_step_one)
    }

    private fun playGuideStepTwoVoice() {
        SoundUtil.playSound(this, R.raw.guide_step_two)
    }

    private fun showStepOne() {
        // Moving the shared listener keeps the hidden step's animation from playing its voice.
        binding.pagGuide1.addListener(pagListener)//步骤一监听
        binding.pagGuide2.removeListener(pagListener)
        binding.pagGuide2.stop()
        // 设置步骤一显示
        binding.clGuideStep1.visibility = View.VISIBLE
        binding.clGuideStep2.visibility = View.GONE
        // 设置步骤一背景及文字颜色
        binding.tvStepOne.setTextColor(resources.getColor(R.color.color_guide_step_enable))
        binding.tvStepOne.setBackgroundResource(R.drawable.shape_guide_step_enable)
        // 设置步骤二背景及文字颜色
        binding.tvStepTwo.setTextColor(resources.getColor(R.color.color_guide_step_unable))
        binding.tvStepTwo.setBackgroundResource(R.drawable.shape_guide_step_unable)
        // launchWhenResumed holds the coroutine while the activity is not resumed, so the
        // animation starts 500 ms into a resumed state.
        lifecycleScope.launchWhenResumed {
            delay(500)
            binding.pagGuide1.play()//播放动画
        }
        // 开始步骤一动画
        animatorStepOne.start()
        // 停止步骤二动画
        animatorStepTwo.cancel()
        // 停止动画后恢复状态
        binding.tvStepTwo.scaleX = 1f
        binding.tvStepTwo.scaleY = 1f
    }

    private fun showStepTwo() {
        binding.pagGuide1.removeListener(pagListener)//步骤二监听
        binding.pagGuide2.addListener(pagListener)
        binding.pagGuide1.stop()
        // 设置步骤二显示
        binding.clGuideStep1.visibility = View.GONE
        binding.clGuideStep2.visibility = View.VISIBLE
        // 设置步骤一背景及文字颜色
        binding.tvStepOne.setTextColor(resources.getColor(R.color.color_guide_step_unable))
        binding.tvStepOne.setBackgroundResource(R.drawable.shape_guide_step_unable)
        // 设置步骤二背景及文字颜色
        binding.tvStepTwo.setTextColor(resources.getColor(R.color.color_guide_step_enable))
        binding.tvStepTwo.setBackgroundResource(R.drawable.shape_guide_step_enable)
        TrackUtil.itemShowByPermissionShow("悬浮窗")
        //检查悬浮窗授权，已授权直接返回吧
        havePermission = PermissionUtils.checkPermission(this)
        if (havePermission) {
            AppManager.floatViewShow()
            doFinish()
        }
        lifecycleScope.launchWhenResumed {
            delay(500)
            binding.pagGuide2.play()//播放动画
        }
        // 停止步骤一动画
        animatorStepOne.cancel()
        // 开始步骤二动画
        animatorStepTwo.start()
        // 停止动画后恢复状态
        binding.tvStepOne.scaleX = 1f
        binding.tvStepOne.scaleY = 1f
    }

    override fun initListener() {
        super.initListener()
        // The first skip on step one only moves to step two; once skipStepOne is true, skip leaves
        // the screen.
        binding.tvSkip.setOnClickListener {
            if (skipStepOne) {
                TrackUtil.itemClickByPermissionClick("悬浮窗", "跳过")
                doFinish()
            } else {
                TrackUtil.itemClickByPermissionClick("恋爱键盘", "跳过")
                skipStepOne = true
                showStepTwo()
            }
        }

        binding.ivBack.setOnClickListener {
            TrackUtil.itemClickByPermissionClick(
                if (skipStepOne) "悬浮窗" else "恋爱键盘",
                "返回"
            )
            if (!startGuide) {
                finish()
            } else {
                // A route containing "backFinishSelf=1" sets forceFinish, so doFinish closes this
                // screen without opening any route or MainActivity.
                if (routerUrl?.contains("backFinishSelf=1") == true) {
                    routerUrl = null
                    forceFinish = true
                }
                doFinish()
            }
        }
        //开启键盘
        binding.tvStepOne.setOnClickListener {
            // isOpen is refreshed in onResume, so this reflects the state after returning from
            // settings.
            if (isOpen) {
                o.i("您已启用恋习声，请开启悬浮球")
            } else {
                needUploadTrackKeyboard = true
                TrackUtil.itemClickByPermissionClick("恋爱键盘", "点击同意授权")
                InputMethodUtil.startSettingsActivity(this)
                stopPlayVoice()
                // The guide activity is started 150 ms after the settings screen so that it opens
                // on top of it.
                binding.root.postDelayed({
                    startActivity(Intent(this, FloatGuideActivity::class.java))
                }, 150)
            }
        }

        binding.tvStepTwo.setSingleClick {
            if (isOpen) {
                checkFloatPermission = true
                // Granted: show the float view and leave; otherwise open the overlay settings and
                // flag the change for onResume.
                if (PermissionUtils.checkPermission(this)) {
                    AppManager.floatViewShow()
                    doFinish()
                } else {
                    stopPlayVoice()
                    needUploadTrackFloat = true
                    PermissionManager.openOverLaySetting(this)
                    // After one second, skip mode is turned on and the skip button shown, so a
                    // user who returns without granting can still leave.
                    lifecycleScope.launchCatch {
                        delay(1000)
                        skipStepOne = true
                        binding.tvSkip.visibility = View.VISIBLE
                    }
                }

                TrackUtil.itemClickByPermissionClick("悬浮窗", "点击同意授权")
            } else {
                o.i("请您先启用恋习声")
            }
        }
    }

    /**
     * Removing the listener as well stops later starts or repeats from replaying a prompt.
     */
    private fun stopPlayVoice() {
        SoundUtil.stopSound()
        binding.pagGuide1.stop()
        binding.pagGuide2.stop()
        binding.pagGuide1.removeListener(pagListener)
        binding.pagGuide2.removeListener(pagListener)
    }

    override fun initView() {
        super.initView()
        isOpen = InputMethodUtil.isEnabled()
        // "url" is the route opened when the guide ends; "startGuide" switches between the
        // skip-only layout and the back-button layout.
        routerUrl = intent?.getStringExtra("url")
        startGuide = intent?.getBooleanExtra("startGuide", false) ?: false
        if (startGuide) {
            binding.ivBack.visibility = View.GONE
            // During the start guide, the skip button appears only when this switch equals 1.
            if (DataStoreManager.functionSwitchBean.app_start_permissions_set_skip_switch == 1) {
                binding.tvSkip.visibility = View.VISIBLE
            } else {
                binding.tvSkip.visibility = View.GONE
            }
        } else {
            binding.ivBack.visibility = View.VISIBLE
            binding.tvSkip.visibility = View.GONE
        }
        // The animators are built here because showStepOne and showStepTwo start and cancel them
        // from onResume.
        animatorStepOne = binding.tvStepOne.breathScaleAnimatorTogether()
        animatorStepTwo = binding.tvStepTwo.breathScaleAnimatorTogether()

        TrackUtil.itemShowByPermissionShow("恋爱键盘")
        // The guide is marked finished as soon as it is shown, not when a step is completed.
        DataStoreManager.finishKeyBoardGuide = true//标记引导已执行完毕
        // Only the exact string "1" turns forceFinish on.
        forceFinish = intent.getStringExtra("forceFinish") == "1"
    }

    override fun onBackPressed() {
        // During the start guide the back key is ignored; otherwise it behaves like the back icon.
        if (!startGuide) {
            binding.ivBack.performClick()
        }
    }

    override fun finish() {
        // super.finish runs 500 ms later in lifecycleScope, so code that follows a finish call
        // still runs first.
        lifecycleScope.launchCatch {
            delay(500)
            super.finish()
        }
    }
}
