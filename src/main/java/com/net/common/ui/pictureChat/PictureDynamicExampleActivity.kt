/*
 * Shows a sample picture and its reply list, chosen by gender from the config, and lets the user
 * upload a picture of their own. Tapping llAddPic asks the view model to select a picture, and the
 * crop result comes back through onActivityResult. From there the cropped file is uploaded and the
 * result screen opens with the uploaded path. The clUpLoading overlay is shown during the upload
 * and blocks back presses while visible. It is hidden on crop failure, on either upload callback,
 * or at the latest 20 seconds after any activity result.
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
import com.net.common.databinding.ActivityPictureDynamicExampleBinding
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

@Route(path = "/app/PictureDynamicExampleActivity")
class PictureDynamicExampleActivity : MBBaseActivity<ActivityPictureDynamicExampleBinding, PictureChatViewModel>() {
    private var exampleData: PictureChatExampleBean? = null
    private var mAdapter: PictureChatReplyAdapter? = null

    override fun getLayoutId() = R.layout.activity_picture_dynamic_example

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar() = false

    override fun initListener() {
        super.initListener()
        binding.backImage.setSingleClick {
            finish()
        }
        binding.llAddPic.setSingleClick(1500) {
            var bean = AMSecondLevel()
            bean.function_type = "社交动态回复"
            itemClick(bean, "pic_chat_upload_click")
            viewModel.selectPicture(this)
        }
        binding.clUpLoading.setOnClickListener { onUploadingClick(it) }
    }

    override fun initView() {
        super.initView()
        // The "picture_example" type makes the adapter hide the copy icon and skip the copy click
        // on these sample replies.
        mAdapter = PictureChatReplyAdapter("picture_example")
        binding.rvReply.adapter = mAdapter
        binding.rvReply.itemAnimator = null
        // If pictureChatConfig is null, exampleData stays null and the run block below is skipped,
        // so the views keep their layout defaults.
        XConfig.sys.pictureChatConfig?.let {
            // A gender of 1 selects the male sample; any other value, including unset values,
            // selects the female sample.
            exampleData = if (UserManager.getUserInfo().gender == 1) {
                it.maleCommentModel
            } else {
                it.femaleCommentModel
            }
        }
        exampleData?.run {
            binding.titleText.text = "$title\n$subTitle"
            binding.chatPicture.setUrlWidthHeight(imagePath)
            binding.chatPicture.loadImage(imagePath)
            binding.llPictureMain.setRoundCorner(10f.dpToPx())
            binding.tvFx.text = explain
            mAdapter?.setList(replay)
        }
    }

    override fun getPageName() = "动态评论示例"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop result starts an upload; other request codes with RESULT_OK fall
        // through to the timeout below.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri?.path.isNullOrEmpty()) {
                binding.clUpLoading.visibility = View.GONE
                o.i("图片裁剪失败，请重试")
                return
            }
            binding.clUpLoading.visibility = View.VISIBLE
            // The first callback only hides the overlay. The trailing one receives the uploaded
            // path, preloads the image, and passes the path as chatPicturePath to
            // PictureDynamicResultActivity.
            viewModel.uploadFile(resultUri!!.path!!, {
                binding.clUpLoading.visibility = View.GONE
            }) {
                preloadImage(it)
                binding.clUpLoading.visibility = View.GONE
                withParams("/app/PictureDynamicResultActivity", "chatPicturePath", it).navigation()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            binding.clUpLoading.visibility = View.GONE
            o.i("图片裁剪失败，请重试")
        }
        // Runs after every result, including cancelled picks. It hides the overlay after 20000 ms
        // so it cannot stay up if the upload never calls back.
        lifecycleScope.launchCatch {
            delay(20000)
            binding.clUpLoading.visibility = View.GONE
        }
    }

    // Consumes clicks on the loading overlay
    private fun onUploadingClick(view: View) {

    }

    override fun onBackPressed() {
        // While the overlay is visible, back presses are swallowed so the screen cannot be closed
        // mid-upload.
        if (binding.clUpLoading.visibility == View.VISIBLE){
            return
        }
        super.onBackPressed()
    }
}
