/*
 * Shows and edits the signed-in user's profile: nickname, gender, birthday, user id and avatar.
 * initView fills the views from UserManager's cached user info, then wires each row so that a
 * dialog or toggle updates the view at once. The change is sent as a map with only that field plus
 * startSetFlag "0" through viewModel.saveUserInfo, and the cached info is re-fetched on success.
 * An avatar change passes through a permission check, album pick and crop screen; onActivityResult
 * then uploads the cropped file. isBoy and birthday carry the current values between clicks.
 */
package com.net.common.ui.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityMineBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.manager.PermissionManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.BirthdateSelectDialog
import com.net.common.ui.dialog.SetNickNameDialog
import com.net.common.ui.dialog.AlbumSingleSelectDialog
import com.net.common.util.ClipboardUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.loadCircleCrop
import com.yalantis.ucrop.UCrop

import e.f.a.o

@Route(path = "/app/MineActivity")
class MineActivity : MBBaseActivity<ActivityMineBinding, MineViewModel>() {

    // 1为男性，2为女性
    private var isBoy = true
    /**
     * Kept as year-month-day joined by "-", because the birthday picker splits it into exactly
     * three integers.
     */
    var birthday: String? = null

    override fun initView() {
        super.initView()
        val userInfo = UserManager.getUserInfo()
        binding.tvNickname.text = userInfo.userName
        // Gender 1 means boy; any other value, including unset, shows as girl.
        isBoy = userInfo.gender == 1
        binding.sbGender.isChecked = isBoy
        birthday = userInfo.birthday
        if (birthday == null) {
            val targetTime = DateEntity.today()
            // With today's year Y, the default is (Y-30)-month-day using unpadded numbers, which
            // the later split-and-toInt still parses.
            birthday = "${targetTime.year - 30}-${targetTime.month}-${targetTime.day}"
        }
        binding.tvBirthday.text = birthday
        binding.tvUserId.text = userInfo.id.toString()
        // A null or blank header image leaves the head view as laid out.
        if (!userInfo.headerImage.isNullOrBlank()) {
            binding.ivHead.loadCircleCrop(userInfo.headerImage)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.clNickname.setOnClickListener {
            val dialog = SetNickNameDialog.newInstance(binding.tvNickname.text.toString())
            dialog.setBtnCallBack {
                // The new name is shown before the save returns; the callback only re-fetches user
                // info.
                binding.tvNickname.text = it
                val map = mutableMapOf<String, String>()
                map["userName"] = it
                map["startSetFlag"] = "0"
                viewModel.saveUserInfo(map) {
                    UserManager.requestUserInfo()
                }
            }
            dialog.show()
        }

        binding.clGender.setOnClickListener {
            // Flips the local value first, so gender is sent as 1 after switching to boy and 2
            // after switching to girl.
            isBoy = if (isBoy) false else true
            binding.sbGender.isChecked = isBoy
            Log.d("clGender", "isBoy = $isBoy")
            val map = mutableMapOf<String, String>()
            map["gender"] = (if (isBoy) 1 else 2).toString()
            map["startSetFlag"] = "0"
            viewModel.saveUserInfo(map) {
                // After the refresh the avatar is reloaded from the new info and true is posted on
                // the USER_SEX_CHANGE event.
                UserManager.requestUserInfo {
                    binding.ivHead.loadCircleCrop(UserManager.getUserInfo().headerImage)
                    getBoolean(LiveEventBusKey.USER_SEX_CHANGE).post(true)
                }
            }
        }

        binding.clBirthday.setOnClickListener {
            val picker = BirthdateSelectDialog()
            val bundle = Bundle()
            val targetTime = DateEntity.today()
            // The picker range runs from 1900-1-1 to today, with the current birthday as the
            // preselected value.
            bundle.putSerializable("startValue", DateEntity.target(1900, 1, 1))
            bundle.putSerializable(
                "endValue",
                DateEntity.target(targetTime.year, targetTime.month, targetTime.day)
            )
            // For "Y-M-D" this yields [Y, M, D], each parsed with toInt as year, month and day.
            val split = birthday!!.split("-")
            bundle.putSerializable(
                "defaultValue",
                DateEntity.target(split[0].toInt(), split[1].toInt(), split[2].toInt())
            )
            picker.arguments = bundle
            // The picked string becomes the new birthday, so the next open of the picker starts
            // from it; the second argument is ignored.
            picker.setListener { info, _ ->
                birthday = info
                binding.tvBirthday.text = info
                val map = mutableMapOf<String, String>()
                map["birthday"] = info
                map["startSetFlag"] = "0"
                viewModel.saveUserInfo(map) {
                    UserManager.requestUserInfo()
                }
            }
            picker.show(this@MineActivity)
        }

        binding.clUserId.setOnClickListener {
            ClipboardUtil.copy(binding.tvUserId.text.toString())
            o.i("已复制到剪切板")
        }

        binding.ivHead.setOnClickListener {
            PermissionManager.requirePermission(this, "上传图片") {
                // Only an exact true continues; false or null does nothing.
                if (it == true) {
                    AlbumSingleSelectDialog()
                        .setSelectedCallback { result, media, close ->
                            if (result) {
                                // Resolves the chosen media to a file path, closes the dialog,
                                // then starts cropping that path; a cancelled pick only closes.
                                viewModel.getFilePath(media!!) {
                                    close()
                                    viewModel.callCrop(this, it)
                                }
                            } else {
                                close()
                            }
                        }.show(this)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the crop request is handled here; UCrop.getOutput reads the
        // cropped Uri from the returned intent.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri != null) {
                val path = resultUri?.path
                if (path?.isNotEmpty() == true) {
                    Log.d("AlbumSelect", "裁剪地址2 = ${resultUri?.path}")
                    // The callback value is loaded as the new avatar, then user info is
                    // re-fetched; the return skips the failure message below.
                    viewModel.uploadFile(path) {
                        binding.ivHead.loadCircleCrop(it)
                        UserManager.requestUserInfo()
                        debugLog("图片上传后地址 = $it", "uploadFile")
                    }
                    return
                }
            }
            // Reached when cropping reported success but gave no Uri or an empty path.
            o.i("图片裁剪失败，请重试")
            debugLog("图片裁剪失败", "uploadFile")
        } else if (resultCode == UCrop.RESULT_ERROR) {
            o.i("图片裁剪失败，请重试")
            debugLog("图片裁剪失败 resultCode = $resultCode", "uploadFile")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "个人信息"

    override fun getPageCode(): String = "myCenterPage"
}
