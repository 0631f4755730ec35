/*
 * Shows a chat screenshot with the AI-generated reading of it and reply suggestions, and lets the
 * user crop and upload a new screenshot. loadPicture draws the image at chatPicturePath, puts the
 * panels into the loading state and calls requestAIReply. requestAIReply asks the view model for
 * an explanation first and only then for reply suggestions. A failure from either request goes to
 * failEvent, which chooses between the VIP panel and the failure panel. A finished crop goes
 * through uploadFile, whose success replaces chatPicturePath and runs loadPicture again, and a
 * PAY_SUCCESS event runs requestAIReply again without the random wait.
 */
package com.net.common.ui.pictureChat

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.ActivityPictureChatRersultBinding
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

@Route(path = "/app/PictureChatResultActivity")
class PictureChatResultActivity :
    MBBaseActivity<ActivityPictureChatRersultBinding, PictureChatViewModel>() {
    /**
     * Filled from the intent extra of the same name by the injector; loadPicture reads it, so it
     * must be set before initView runs.
     */
    @Autowired
    @JvmField
    var chatPicturePath: String? = null
    /**
     * Created in initView and filled with the suggestion list that searchAiPicReply returns.
     */
    private var mAdapter: PictureChatReplyAdapter? = null

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_chat_rersult
    }

    override fun getPageName(): String {
        return "拯救聊天结果"
    }

    override fun initListener() {
        super.initListener()

        binding.backImage.setSingleClick {
            finish()
        }

        // Logs an upload click through itemClick, then lets the view model start picture
        // selection; the cropped image comes back through onActivityResult.
        binding.llAddPic.setSingleClick(1500) {
            val mSecondLevel = AMSecondLevel().apply {
                function_type = "聊天截图回复"
            }
            itemClick(mSecondLevel, "pic_chat_upload_click")
            viewModel.selectPicture(this)
        }

        binding.imgLock.setSingleClick {
            // Opens the member page link with item_id 17 added; if the agreement link or the built
            // URL is null, the tap does nothing.
            val pageUrl = XThemeAgreementManager.getAgreement("memberPageH5LinkV1")
            if (pageUrl != null) {
                val url = pageUrl.addRouterParam(mutableMapOf("item_id" to "17"))
                if (url != null) {
                    url.navigation()
                }
            }

        }

        // Consume clicks on the uploading overlay
        binding.clUpLoading.setOnClickListener {

        }

    }

    override fun initView() {
        super.initView()
        loadPicture()
        mAdapter = PictureChatReplyAdapter("picture_result")
        binding.rvReply.adapter = mAdapter
        // With item animations off, setList swaps the reply list without animating it.
        binding.rvReply.itemAnimator = null
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // After a payment event the reply is requested again with delayShow false, so the result
        // shows without the random wait.
        getBoolean(LiveEventBusKey.PAY_SUCCESS).observe(this) {
            requestAIReply(false)
        }

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop is handled here and a crop error in the else branch; any other
        // result only starts the timer below.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri == null) {
                o.i("图片裁剪失败，请重试")
                binding.clUpLoading.visibility = View.GONE
                return
            }
            val path = resultUri.path
            if (path.isNullOrEmpty()) {
                o.i("图片裁剪失败，请重试")
                binding.clUpLoading.visibility = View.GONE
                return
            }
            binding.clUpLoading.visibility = View.VISIBLE

            // The first lambda runs when the upload fails and hides the overlay; the second
            // receives the uploaded file's location, which becomes the new chatPicturePath.
            viewModel.uploadFile(
                resultUri.path!!, {
                    binding.clUpLoading.visibility = View.GONE
                }
            ) {
                chatPicturePath = it
                it.preloadImage()
                // Waits 1 s after preloading, then hides the overlay and calls loadPicture, which
                // draws the new image and requests a fresh AI reply.
                lifecycleScope.launchCatch {
                    delay(1000)
                    binding.clUpLoading.visibility = View.GONE
                    loadPicture()
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            binding.clUpLoading.visibility = View.GONE
            o.i("图片裁剪失败，请重试")
        }
        // Runs after every result, including unrelated or cancelled ones. After 20 s binding.clUpLoading is
        // hidden whatever the upload did, so the back button (blocked in onBackPressed) cannot
        // stay disabled for good.
        lifecycleScope.launchCatch {
            delay(20000)
            binding.clUpLoading.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Back is ignored while binding.clUpLoading is visible; the 20 s timer in onActivityResult clears
        // it.
        if (binding.clUpLoading.isVisible) {
            return
        }
        super.onBackPressed()
    }

    private fun loadPicture() {
        binding.chatPicture.setUrlDimensionRatio(chatPicturePath)
        binding.chatPicture.loadImage(chatPicturePath)
        (binding.llPictureMain.setRoundCorner(10f.dpToPx()))

        // Loading state: the loading group and pagView animation show, and the VIP, failure, reply
        // and upload panels stay hidden until requestAIReply or failEvent picks one.
        binding.groupLoading.visibility = View.VISIBLE
        binding.pagView.play()

        binding.groupVip.visibility = View.GONE
        binding.groupFail.visibility = View.GONE
        binding.clReply.visibility = View.GONE
        binding.clUpLoading.visibility = View.GONE

        requestAIReply()
        binding.clReply.scrollToBottom()
    }

    /**
     * With delayShow true, a random wait of 1000 to 1400 ms comes before either result is shown;
     * the payment observer passes false.
     */
    private fun requestAIReply(delayShow: Boolean = true) {
        viewModel.explainAiPicReply(chatPicturePath, "pic_chat_reply", { failCode, errorMsg ->
            failEvent(failCode, errorMsg, delayShow)
        }) {
            // A reply without explanation text counts as a failure with no code and no message, so
            // failEvent shows its default failure text.
            if (it?.contentExplainText.isNull().not()) {
                val mSecondLevel = AMSecondLevel().apply {
                    is_free = it?.freeFlag
                    function_type = "聊天截图回复"
                }
                mSecondLevel.postEvent("pic_chat")
                binding.tvFx.text = it?.contentExplainText

                // Set by the search failure callback so that the reveal below does not show the
                // reply panel over the failure panel; it only has an effect if the failure is
                // reported before the check runs.
                var searchFailed = false
                viewModel.searchAiPicReply(chatPicturePath, "pic_chat_reply",
                    { failCode, errorMsg ->
                        searchFailed = true
                        failEvent(failCode, errorMsg, delayShow)
                    }) {
                    // Fills the list and shows it; the add-picture button appears 1500 ms later.
                    mAdapter?.setList(it?.contentTextList)
                    binding.rvReply.visibility = View.VISIBLE
                    lifecycleScope.launchCatch {
                        delay(1500L)
                        binding.llAddPic.visibility = View.VISIBLE
                    }
                }

                lifecycleScope.launchCatch {

                    if (delayShow) {
                        // nextLong(10, 15) returns 10 to 14, so the wait is 1000 to 1400 ms; a
                        // draw of 12 gives 1200 ms.
                        Random.nextLong(10, 15).times(100).apply {
                            delay(this)
                        }
                    }
                    if (searchFailed) return@launchCatch

                    // Replaces the loading state with the reply panel, then scrolls until imgHf is
                    // in view.
                    binding.groupLoading.visibility = View.GONE
                    binding.pagView.stop()
                    binding.groupVip.visibility = View.GONE
                    binding.groupFail.visibility = View.GONE
                    binding.clReply.visibility = View.VISIBLE
                    binding.imgHf.scrollToBottom()
                }
            } else {
                failEvent(null, null, delayShow)
            }

        }
    }

    /**
     * Runs in a coroutine so it can hold the same random wait as a successful reply; it ends the
     * loading state and shows llAddPic so that a new screenshot can be uploaded.
     */
    private fun failEvent(failCode: String?, errorMsg: String?, delayShow: Boolean) {
        lifecycleScope.launchCatch {
            // tvFailToast gets errorMsg before the wait, on both the VIP path and the failure
            // path.
            binding.tvFailToast.text = errorMsg
            if (delayShow) {
                Random.nextLong(10, 15).times(100).apply {
                    delay(this)
                }
            }
            binding.groupLoading.visibility = View.GONE
            binding.pagView.stop()
            binding.clReply.visibility = View.GONE
            binding.llAddPic.visibility = View.VISIBLE
            // "41001" shows binding.groupVip and shows binding.clVipToast for 1500 ms. Any other code shows
            // binding.groupFail with errorMsg, or a default message when errorMsg is null.
            if (failCode == "41001") {
                binding.groupVip.visibility = View.VISIBLE
                binding.groupFail.visibility = View.GONE
                binding.clVipToast.visibility = View.VISIBLE
                delay(1500L)
                binding.clVipToast.visibility = View.GONE
            } else {
                binding.groupVip.visibility = View.GONE
                binding.groupFail.visibility = View.VISIBLE
                binding.tvFailTips.text = errorMsg ?: "您上传的聊天截图不符合要求，请重新上传。"
            }
        }
    }

    /**
     * Waits 100 ms for layout, reads the view's position on screen and scrolls nestedScroll by the
     * absolute value of its top y plus 100.dpToPx(); with y = 800 and 100.dpToPx() = 300 that is
     * 1100 px, and with y = -500 it is 200 px.
     */
    private fun View.scrollToBottom() {
        lifecycleScope.launchCatch {
            delay(100)
            val viewArray = intArrayOf(0, 0)
            this@scrollToBottom.getLocationOnScreen(viewArray)
            binding.nestedScroll.scrollBy(0, abs(viewArray[1] + 100.dpToPx()))
        }
    }
}
