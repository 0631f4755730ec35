/*
 * Shows the keyboard tab: a grid of the user's tones, an intimacy star with a one-time tip, an
 * optional common-question list and a showcase resource list. initView builds the adapters and
 * requests module data. initViewObservable fills the adapters from UserManager and view-model
 * LiveData. onResume fetches the emotion value and the tone list again and redraws the star. The
 * recommend icon is set both in setIntimacyStar and in the emotionIntimacy observer, under the
 * same equality rule.
 */
package com.net.common.ui.keyboard

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.net.common.base.BinderAdapter
import com.net.common.databinding.FragmentKeyboardBinding
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.XConfig
import com.net.common.ui.dialog.IntimacyTipDialog
import com.net.common.ui.home.adapter.ResourceDefaultShowcaseBinder
import com.net.common.ui.main.tab.TabFragment
import com.net.common.util.AnimatorUtil
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

class KeyBoardFragment : TabFragment<FragmentKeyboardBinding, KeyboardFragmentViewModel>() {
    private var keyboardAdapter: KeyboardAdapter? = null
    private var questionAdapter: QuestionAdapter? = null

    /**
     * Read from the "showQuestion" argument in initView. It is false unless the host passes it, so
     * the question section stays hidden by default.
     */
    var showQuestion = false

    override fun getLayoutId(): Int = com.zalrotia.lovevoice.R.layout.fragment_keyboard

    override fun getPageCode(): String = "keyBoardFragment"

    override fun getPageName(): String = "我的键盘"

    private fun setIntimacyStar() {
        // A null intimacy counts as 0. The recommend icon shows only when an emotion value exists
        // and matches exactly, e.g. 5 and 5, so it stays hidden before that value loads.
        val intimacy = UserManager.userInfo.intimacy ?: 0
        binding.dinText.text = intimacy.toString()
        binding.starView.setProgress(intimacy)
        binding.ivRecommend.isVisible =
            viewModel.emotionIntimacy.value != null && intimacy == viewModel.emotionIntimacy.value
    }

    override fun initListener() {
        super.initListener()
        binding.topVipPag.setSingleClick {
            XThemeAgreementManager.getAgreement("memberPageH5LinkV1")
                ?.addRouterParam(mutableMapOf("item_id" to "14"))
                ?.navigation()
        }
        binding.keyboardBtnPag.setSingleClick { "/app/ChatUseActivity".navigation() }
        binding.keyboardLayout.setSingleClick { "/app/SortToneActivity".navigation() }
        binding.starView.touchEnable = false
        // Touch on the star is turned off, so a tap only navigates. The tap also hides the tip and
        // stores the flag that initView reads, so the tip stays hidden on later visits.
        binding.starView.setSingleClick {
            binding.tvStarTip.isVisible = false
            DataStoreManager.intimacyStarTip = true
            "/app/IntimacyActivity".navigation()
        }
        binding.questionLayout.setSingleClick {
            XThemeAgreementManager.getAgreement("commonProblemH5Link")?.navigation()
        }
        questionAdapter?.setOnItemClickListener { _, _, position ->
            val item = questionAdapter?.getItem(position)
            XThemeAgreementManager.getAgreement("commonProblemH5Link")
                ?.addRouterParam(mutableMapOf("title" to item))
                ?.navigation()
        }
    }

    override fun initView() {
        showQuestion = arguments?.getBoolean("showQuestion") ?: false
        keyboardAdapter = KeyboardAdapter()
        binding.keyboardList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.keyboardList.adapter = keyboardAdapter
        questionAdapter = QuestionAdapter()
        binding.questionList.layoutManager = LinearLayoutManager(requireContext())
        binding.questionList.adapter = questionAdapter
        // A blank config gives a null list, and malformed JSON is caught and also gives null. In
        // either case the question list is emptied rather than crashing.
        DataStoreManager.globalConfig.app_common_question_config.let { config ->
            if (!config.isNull()) {
                val list = try {
                    if (config.isNullOrBlank()) null else JSON.parseObject(
                        config, object : TypeReference<List<String>>() {})
                } catch (e: Exception) {
                    null
                }
                questionAdapter?.setList(list)
            }
        }
        if (showQuestion) {
            binding.questionLayout.visibility = View.VISIBLE
            binding.questionList.visibility = View.VISIBLE
        } else {
            binding.questionLayout.visibility = View.GONE
            binding.questionList.visibility = View.GONE
        }
        AnimatorUtil.floatAnim(binding.tvStarTip, 400L)
        binding.tvStarTip.isVisible = !DataStoreManager.intimacyStarTip
        kbShowCaseBinder = BinderAdapter().apply {
            addItemBinder(
                XThemeShowcaseBean::class.java,
                ResourceDefaultShowcaseBinder(
                    this@KeyBoardFragment,
                    paddingHorizontal = 12.dpToPx(),
                    paddingTop = 8.dpToPx()
                )
            )
        }
        binding.resourceList.adapter = kbShowCaseBinder
        viewModel.getModuleData(getPageCode())
        binding.scrollView.scrollFloatView()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        UserManager.myToneData.observe(this) {
            // Only the first nine tones fill the grid: with 12 tones, indices 0 to 8 are shown.
            if (it.size > 9) {
                keyboardAdapter?.setList(it.subList(0, 9))
            } else {
                keyboardAdapter?.setList(it)
            }
        }
        viewModel.emotionIntimacy.observe(this) {
            val intimacy = UserManager.userInfo.intimacy ?: 0
            binding.ivRecommend.isVisible = it != null && intimacy == it
            // The flag is cleared only when the switch equals 1. With the switch off, the
            // first-time dialog stays pending for later emissions.
            if (DataStoreManager.firstIntimacyTip) {
                if (XConfig.sw.emotion_pop_switch == 1) {
                    DataStoreManager.firstIntimacyTip = false
                    val dialog = IntimacyTipDialog.newInstance()
                    // The dialog gets the view-model intimacy, or 0 when it is null.
                    dialog.dialogArgument.putInt("intimacy", it ?: 0)
                    dialog.show()
                }
            }
        }
        viewModel.moduleListData.observe(this) {
            val list = arrayListOf<XThemeShowcaseBean>()
            // The module bean is shown as a single item only when it has entries. Otherwise an
            // empty list clears the adapter.
            if (it != null && it.totalList.isNotEmpty()) {
                list.add(it)
            }
            kbShowCaseBinder?.setList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values that changed while the page was away are fetched again.
        viewModel.requestEmotion("chatPage")
        UserManager.getMyKeyBoardToneList()
        setIntimacyStar()

    }

    private var kbShowCaseBinder: BinderAdapter? = null
}
