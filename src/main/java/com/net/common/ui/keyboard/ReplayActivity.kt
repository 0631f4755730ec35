/*
 * Shows and edits the user's gender, birthday, emotion stage and two daily nicknames, with initial
 * values read from UserManager.userInfo in initView. Gender, birthday and emotion stage are each
 * sent through Request.saveUserInfo as soon as their dialog returns a choice. The cached userInfo
 * is updated only inside the block passed to request. The two nicknames are saved together only
 * when the confirm button is pressed, and user info is then re-fetched before the screen closes.
 * The private fields hold the current selections so the dialogs can be opened with them.
 */
package com.net.common.ui.keyboard

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityReplayBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.chat.dialog.FellingStageDialog
import com.net.common.ui.chat.dialog.SexChangeDialog
import com.net.common.ui.dialog.BirthdateSelectDialog
import com.xy.xframework.extensions.setSingleClick
import com.xy.common.ext.showToast

@Route(path = "/app/ReplayActivity")
class ReplayActivity : MBBaseActivity<ActivityReplayBinding, KeyboardViewModel>() {

    /**
     * Selection state: initView overwrites these fields from UserManager before any click handler
     * reads them.
     */
    private var gender: Int? = 1
    private var birthday: String? = null
    private var emotionName: String? = null
    private var emotionCode: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_replay
    }

    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        super.initListener()
        binding.backImage.setSingleClick {
            finish()
        }

        // Sends both edit fields in one map. The toast and finish run inside requestUserInfo's
        // callback, so the screen closes only after that refresh call answers.
        binding.sureText.setSingleClick {
            Request.saveUserInfo(
                mapOf(
                    "dailyNickname" to binding.commentEdit.text.toString(),
                    "partnerDailyNickname" to binding.replyEdit.text.toString(),
                )
            ).request(viewModel) {
                UserManager.requestUserInfo {
                    "升级成功".showToast()
                    finish()
                }
            }
        }

        binding.sexContainer.setSingleClick {
            // The callback's true picks 1 for 男 and false picks 2 for 女. The label changes at
            // once, but userInfo.gender and the USER_SEX_CHANGE post wait for the request block.
            SexChangeDialog().setBtnCallBack {
                if (it) {
                    gender = 1
                    binding.sexText.text = "男"
                } else {
                    gender = 2
                    binding.sexText.text = "女"
                }
                Request.saveUserInfo(mapOf("gender" to gender.toString())).request(viewModel) {
                    UserManager.userInfo.gender = gender
                    getBoolean(LiveEventBusKey.USER_SEX_CHANGE).post(true)
                }
            }.show(this)
        }

        binding.birthdayContainer.setSingleClick {
            val dialog = BirthdateSelectDialog()
            val bundle = Bundle()
            val endValue = DateEntity.today()
            // The picker range runs from 1900-01-01 to today, rebuilt through DateEntity.target
            // from today's year, month and day.
            bundle.putSerializable("startValue", DateEntity.target(1900, 1, 1))
            bundle.putSerializable(
                "endValue", DateEntity.target(
                    endValue.year, endValue.month, endValue.day
                )
            )
            // A birthday such as 1994-5-20 splits into 1994, 5 and 20 and becomes the preselected
            // date. A string with fewer than three parts leaves the picker without a default
            // value.
            birthday?.split("-")?.let {
                if (it.size >= 3) {
                    bundle.putSerializable(
                        "defaultValue", DateEntity.target(
                            it[0].toInt(), it[1].toInt(), it[2].toInt()
                        )
                    )
                }
            }
            dialog.arguments = bundle
            dialog.setListener { id, data ->
                birthday = id
                binding.birthdayText.text = birthday
                Request.saveUserInfo(mapOf("birthday" to birthday!!)).request(viewModel) {
                    UserManager.userInfo.birthday = birthday
                }
            }
            dialog.show(this)
        }

        binding.emotionContainer.setSingleClick {
            val dialog = FellingStageDialog()
            val bundle = Bundle()
            bundle.putString("pageCode", "chatReplayPage")
            dialog.arguments = bundle

            // Passes the current emotionCode to the dialog. A null result sets the name, code and
            // label to null.
            dialog.setBtnCallBack(emotionCode) {
                emotionName = it?.title
                emotionCode = it?.code
                binding.emotionText.text = it?.title
                @Suppress("UNCHECKED_CAST")
                Request.saveUserInfo(mapOf("emotionStage" to it?.code) as Map<String, String>).request(viewModel) {
                    UserManager.userInfo.emotionStage = emotionCode
                    UserManager.userInfo.emotionStageName = emotionName
                }
            }.show(this)
        }


    }


    override fun initView() {
        super.initView()
        gender = UserManager.userInfo.gender
        birthday = UserManager.userInfo.birthday
        if (birthday == null) {
            // Without a stored birthday, default to the same day thirty years ago
            val endValue = DateEntity.today()
            // Month and day are not zero-padded, so the result looks like year-3-7, which the
            // birthday handler splits back on "-".
            birthday = "${endValue.year - 30}-${endValue.month}-${endValue.day}"
        }
        emotionName = UserManager.userInfo.emotionStageName
        emotionCode = UserManager.userInfo.emotionStage

        // Any value other than 1, including null, shows 女, matching the dialog's mapping of 2.
        if (gender == null || gender != 1) {
            binding.sexText.text = "女"
        } else {
            binding.sexText.text = "男"
        }
        binding.birthdayText.text = birthday
        binding.emotionText.text = emotionName
        binding.commentEdit.setText(UserManager.userInfo.dailyNickname ?: "")
        binding.replyEdit.setText(UserManager.userInfo.partnerDailyNickname ?: "")

        // Uses the same page code as the emotion dialog's pageCode argument and getPageCode.
        viewModel.requestEmotionList("chatReplayPage")
    }

    override fun getPageCode(): String {
        return "chatReplayPage"
    }

    override fun getPageName(): String {
        return "键盘回复升级"
    }

}
