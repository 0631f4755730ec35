/*
 * Shows a picture the user uploaded, asks the view model for an AI explanation of it and then for
 * reply texts, and lists those replies. initView calls loadPicture, which resets the screen to its
 * loading state and calls requestAIReply. That runs two requests in turn: explainAiPicReply, then
 * searchAiPicReply. Failures go through failEvent, which shows either a fail group or a VIP group.
 * A new picture can be picked via llAddPic; the cropped result is uploaded in onActivityResult,
 * replaces chatPicturePath and restarts loadPicture. A PAY_SUCCESS event re-runs the request
 * without the random delay.
 */
package com.net.common.ui.pictureChat

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.ActivityPictureDynamicRersultBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.util.itemClick
import com.net.common.util.postEvent
import com.cyvozo.ext.addRouterParam
import com.xy.xframework.extensions.isNull
import com.cyvozo.ext.launchCatch
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.ext.setUrlDimensionRatio
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.preloadImage
import com.xy.xframework.extensions.setSingleClick
import com.yalantis.ucrop.UCrop
import e.f.a.o
import kotlin.jvm.JvmField
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.delay

@Route(path = "/app/PictureDynamicResultActivity")
class PictureDynamicResultActivity :
    MBBaseActivity<ActivityPictureDynamicRersultBinding, PictureChatViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_picture_dynamic_rersult

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun getPageName(): String = "动态评论结果"

    @Autowired
    @JvmField
    var chatPicturePath: String? = null

    var mAdapter: PictureChatReplyAdapter? = null

    /**
     * Sets the toast text at once, then waits 1000–1400 ms when delayShow is true, because
     * Random.nextLong(10,15) yields 10..14, times 100. After that it swaps the loading and reply
     * views for the add-picture button.
     */
    private fun failEvent(failCode: String?, message: String?, delayShow: Boolean){
        lifecycleScope.launchCatch {
            binding.tvFailToast.text = message
            if(delayShow){
                delay(Random.nextLong(10,15) * 100L)
            }
            binding.groupLoading.visibility = View.GONE
            binding.pagView.stop()
            binding.clReply.visibility = View.GONE
            binding.llAddPic.visibility = View.VISIBLE

            // Any other code, null included, shows the fail group with the message or the default
            // tip. "41001" shows the VIP group instead and flashes clVipToast for 1.5 s.
            if(failCode != "41001"){
                binding.groupVip.visibility = View.GONE
                binding.groupFail.visibility = View.VISIBLE
                binding.tvFailTips.text = message ?: "您上传的动态截图不符合要求，请重新上传。"
            }else{
                binding.groupVip.visibility = View.VISIBLE
                binding.groupFail.visibility = View.GONE
                binding.clVipToast.visibility = View.VISIBLE
                delay(1500L)
                binding.clVipToast.visibility = View.GONE
            }
        }
    }

    private fun loadPicture() {
        // The dimension ratio is set before the image loads, so the view is sized from the path
        // first.
        binding.chatPicture.setUrlDimensionRatio(chatPicturePath)
        binding.chatPicture.loadImage(chatPicturePath)

        binding.llPictureMain.setRoundCorner(10f.dpToPx())

        // Every call, including the one after a new upload, puts the screen back into the loading
        // state before the new request starts.
        binding.groupLoading.visibility = View.VISIBLE
        binding.pagView.play()
        binding.groupVip.visibility = View.GONE
        binding.groupFail.visibility = View.GONE
        binding.clReply.visibility = View.GONE
        binding.clUpLoading.visibility = View.GONE

        requestAIReply()
        scrollToBottom(binding.clReply)
    }

    /**
     * delayShow defaults to true, and both failure paths pass it on to failEvent. After a payment
     * it is false, so results appear without the artificial wait.
     */
    private fun requestAIReply(delayShow: Boolean = true) {
        viewModel.explainAiPicReply(
            chatPicturePath,
            "pic_comment_reply",
            {failCode,message->
                failEvent(failCode, message, delayShow)
            },
            callback = {
                if(!it?.contentExplainText.isNull()){
                    // The usage event carries the freeFlag from the explanation result and is
                    // posted before any text is shown.
                    AMSecondLevel().also {as2->
                        as2.is_free = it?.freeFlag
                        as2.function_type = "社交动态回复"
                    }.postEvent("pic_chat")
                    binding.tvFx.text = it?.contentExplainText
                    // This local is shared by the search failure callback and the reveal coroutine
                    // below. The coroutine does not wait for the search, so only a failure
                    // reported before its check stops the reveal.
                    var searchFailed = false
                    viewModel.searchAiPicReply(
                        chatPicturePath,
                        "pic_comment_reply",
                        {failCode,message->
                            searchFailed = true
                            failEvent(failCode, message, delayShow)
                        },
                        callback = {
                            mAdapter?.setList(it?.contentTextList)
                            binding.rvReply.visibility = View.VISIBLE
                            lifecycleScope.launchCatch {
                                // The add-picture button comes back 1.5 s after the reply list is
                                // filled.
                                delay(1500L)
                                binding.llAddPic.visibility = View.VISIBLE
                            }
                        })
                    lifecycleScope.launchCatch {
                        if(delayShow){
                            delay(Random.nextLong(10,15) * 100L)// 随机延迟1~1.5秒
                        }
                        // With delayShow false there is no wait, so the check runs almost at once,
                        // usually before the search has answered.
                        if(searchFailed) return@launchCatch
                        binding.groupLoading.visibility = View.GONE
                        binding.pagView.stop()
                        binding.groupVip.visibility = View.GONE
                        binding.groupFail.visibility = View.GONE
                        binding.clReply.visibility = View.VISIBLE
                        scrollToBottom(binding.imgHf)
                    }
                }else{
                    failEvent(null, null, delayShow)
                }
            })
    }

    /**
     * Waits 100 ms so layout can settle, then scrolls by the view's on-screen top plus 100 dp. For
     * example, with a top of 800 px and 100 dp equal to 300 px, it scrolls down 1100 px.
     */
    fun scrollToBottom(view: View) {
        lifecycleScope.launchCatch {
            delay(100L)
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            binding.nestedScroll.scrollBy(0, abs((loc[1]+100.dpToPx())))
        }
    }

    override fun initListener() {
        super.initListener()
        binding.backImage.setSingleClick { finish() }
        // Clicks within 1500 ms of each other are ignored. The cropped picture comes back through
        // onActivityResult.
        binding.llAddPic.setSingleClick(1500) {
            AMSecondLevel().apply {
                function_type = "社交动态回复"
            }.itemClick("pic_chat_upload_click")
            viewModel.selectPicture(this)
        }

        binding.imgLock.setSingleClick {
            XThemeAgreementManager.getAgreement("memberPageH5LinkV1")?.addRouterParam(mapOf("item_id" to "17"))?.navigation()
        }
        binding.clUpLoading.setOnClickListener {
            //空方法防止穿透
        }
    }

    override fun initView() {
        super.initView()
        loadPicture()
        mAdapter = PictureChatReplyAdapter(typeFrom = "picture_result")
        binding.rvReply.adapter = mAdapter
        binding.rvReply.itemAnimator = null
    }

    override fun onBackPressed() {
        // Back is ignored while the upload overlay is showing.
        if (binding.clUpLoading.visibility == View.VISIBLE) {
            return
        }
        super.onBackPressed()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        getBoolean(LiveEventBusKey.PAY_SUCCESS).observe(this) {
            requestAIReply(false)
        }
    }

    /**
     * Only crop results are handled. On RESULT_OK the intent is assumed to be non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri != null && !resultUri.path.isNullOrEmpty()) {
                binding.clUpLoading.visibility = View.VISIBLE
                // The first lambda handles failure and only hides the overlay; the second one
                // receives the uploaded path.
                viewModel.uploadFile(
                    resultUri.path!!,
                    {
                        binding.clUpLoading.visibility = View.GONE
                    },
                    {
                        // The new path replaces the old one and is preloaded. After 1 s the
                        // overlay hides and loadPicture starts the whole request flow again.
                        chatPicturePath = it
                        preloadImage(it)
                        lifecycleScope.launchCatch {
                            delay(1_000)
                            binding.clUpLoading.visibility = View.GONE
                            loadPicture()
                        }
                    }
                )
            } else {
                binding.clUpLoading.visibility = View.GONE
                o.i("图片裁剪失败，请重试")
                // Returning here skips the 20-second fallback below.
                return
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            binding.clUpLoading.visibility = View.GONE
            o.i("图片裁剪失败，请重试")
        }
        // 20秒后隐藏上传中遮罩
        lifecycleScope.launchCatch {
            // This runs for every result that reaches it, successful uploads included, so the
            // overlay never stays up longer than 20 s.
            delay(20_000L)
            binding.clUpLoading.visibility = View.GONE
        }
    }
}
