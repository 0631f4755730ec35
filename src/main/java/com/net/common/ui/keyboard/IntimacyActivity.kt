/*
 * Lets the user set an intimacy percentage with a progress control and save it. The value starts
 * from cached user info, and the view model loads a config list whose matching entry supplies the
 * tip text. Each progress change rewrites the label and tip. Confirm saves through saveUserInfo
 * and then updates the cache. A guide overlay stays visible until dismissed once, as recorded in
 * DataStoreManager.intimacyGuide.
 */
package com.net.common.ui.keyboard

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.base.MBBaseActivity
import com.net.common.bean.IntimacyBean
import com.net.common.databinding.ActivityIntimacyBinding
import com.net.common.ext.request
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.zalrotia.lovevoice.R
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

/**
 * 亲密度相关
 */
@Route(path = "/app/IntimacyActivity")
class IntimacyActivity : MBBaseActivity<ActivityIntimacyBinding, KeyboardViewModel>() {

    //亲密度配置
    private var intimacyData: List<IntimacyBean>? = null
    /**
     * Current percentage, shown and sent on save; 30 is the fallback when the user info holds
     * none.
     */
    var intimacy = 30

    /**
     * The label always updates, but the tip changes only once the config has loaded and an entry's
     * valueMatch accepts the value; otherwise the previous tip text stays.
     */
    private fun setIntimacyTipsText() {
        binding.apply {
            binding.tvIntimacyValue.text = "$intimacy%"
            try {
                intimacyData?.firstOrNull { it.valueMatch(intimacy) }?.apply {
                    binding.tvIntimacyTips.text = description
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        super.initView()

        intimacy = UserManager.getUserInfo().intimacy ?: 30

        viewModel.getEmotionIntimacyConfig {
            intimacyData = it
            setIntimacyTipsText()
        }

        binding.apply {
            intimacyProgress.setProgress(intimacy)
            // Runs before the config callback fires, so the percentage shows at once and the tip
            // fills in when the config arrives.
            setIntimacyTipsText()
            intimacyProgress.progressListener = {
                intimacy = it
                setIntimacyTipsText()
            }
            ivBack.setSingleClick { finish() }

            tvConfirm.setSingleClick {
                val params2 = mutableMapOf<String, String>()
                params2["intimacy"] = intimacy.toString()
                // The cached intimacy is written only in the success callback, so a failed save
                // leaves the stored value unchanged and the page open.
                request(Request.saveUserInfo(params2), success = {
                    UserManager.getUserInfo().intimacy = intimacy
                    o.i("设置成功")
                    finish()
                })
            }

            //引导
           binding.clGuide.visibility = if (!DataStoreManager.intimacyGuide) {
                //没有显示过
                View.VISIBLE
            } else {
                View.GONE
            }

            tvGuideOk.setSingleClick {
                DataStoreManager.intimacyGuide = true
                binding.clGuide.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_intimacy
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false
    override fun getPageName(): String = "亲密度主页"
}
