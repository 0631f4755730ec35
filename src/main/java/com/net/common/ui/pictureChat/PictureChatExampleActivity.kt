/*
 * Shows a sample picture chat, picked from system config by the user's gender, with its title,
 * image, explanation and reply list, and lets the user pick a picture of their own. The view
 * model's selectPicture leads to a UCrop crop, whose result arrives in onActivityResult. The
 * cropped file is uploaded while the clUpLoading overlay blocks taps and the back key. The
 * upload's success callback opens the result page with the path it returns.
 */
package com.net.common.ui.pictureChat

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.PictureChatExampleBean
import com.net.common.databinding.ActivityPictureChatExampleBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.UserManager
import com.net.common.manager.XConfig
import com.net.common.util.itemClick
import com.cyvozo.ext.launchCatch
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.ext.setUrlWidthHeight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.preloadImage
import com.xy.xframework.extensions.setSingleClick
import com.yalantis.ucrop.UCrop
import e.f.a.o
import kotlinx.coroutines.delay

@Route(path = "/app/PictureChatExampleActivity")
class PictureChatExampleActivity :
    MBBaseActivity<ActivityPictureChatExampleBinding, PictureChatViewModel>() {

    private var exampleData: PictureChatExampleBean? = null
    private var mAdapter: PictureChatReplyAdapter? = null

    override fun showTitleBar() = false

    override fun fitsSystemWindows() = false

    override fun getLayoutId() = R.layout.activity_picture_chat_example

    override fun getPageName() = "拯救聊天示例"

    override fun initView() {
        mAdapter = PictureChatReplyAdapter("picture_example")
        binding.rvReply.adapter = mAdapter
        // A null animator turns off the list's add and change animations.
        binding.rvReply.itemAnimator = null
        XConfig.sys.pictureChatConfig?.apply {
            // Gender 1 selects the male model, and any other value, including an unset one,
            // selects the female model. If the config is null, exampleData stays null and the
            // block below is skipped, leaving the views unfilled.
            exampleData = if (UserManager.userInfo.gender == 1) {
                maleChatModel
            } else {
                femaleChatModel
            }
        }
        exampleData?.apply {
            binding.titleText.setText(title + "\n" + subTitle)
            binding.chatPicture.setUrlWidthHeight(imagePath)
            binding.chatPicture.loadImage(imagePath)
            binding.llPictureMain.setRoundCorner(10f.dpToPx())
            binding.tvFx.setText(explain)
            mAdapter?.setList(replay)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.backImage.setSingleClick {
            finish()
        }

        binding.llAddPic.setSingleClick(1500) {
            AMSecondLevel().apply {
                function_type = "聊天截图回复"
                itemClick("pic_chat_upload_click")
            }
            // The crop that follows the pick comes back in onActivityResult under
            // UCrop.REQUEST_CROP.
            viewModel.selectPicture(this)
        }

        // A clickable overlay consumes touches, so taps made during an upload do not reach the
        // views beneath it.
        binding.clUpLoading.setOnClickListener {
            //占位点击事件
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored while the upload overlay is showing.
        if (binding.clUpLoading.visibility == View.VISIBLE) return
        super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop starts an upload. A missing output Uri or an empty path hides the
        // overlay, shows a message and returns first.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val output = UCrop.getOutput(data!!)
            if (output == null) {
                binding.clUpLoading.visibility = View.GONE
                o.i("图片裁剪失败，请重试")
                return
            }
            val filePath = output.path
            if (filePath.isNullOrEmpty()) {
                binding.clUpLoading.visibility = View.GONE
                o.i("图片裁剪失败，请重试")
                return
            }
            binding.clUpLoading.visibility = View.VISIBLE
            // The first callback only hides the overlay. The trailing one also preloads the
            // returned path and opens the result page with it as chatPicturePath.
            viewModel.uploadFile(filePath, {
                binding.clUpLoading.visibility = View.GONE
            }) {
                binding.clUpLoading.visibility = View.GONE
                preloadImage(it)
                "/app/PictureChatResultActivity".withParams("chatPicturePath", it)
                    .navigation()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            binding.clUpLoading.visibility = View.GONE
            o.i("图片裁剪失败，请重试")
        }

        //20秒后，loading消失
        lifecycleScope.launchCatch {
            // This timer starts on every call, whatever the request or result code, so it can also
            // hide the overlay while an upload is still running.
            delay(20000)
            binding.clUpLoading.visibility = View.GONE
        }
    }
}
