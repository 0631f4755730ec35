/*
 * Bottom sheet that lists the stage entries loaded for a page code and returns the one the user
 * taps. The caller sets the preselected id and the result callback through setBtnCallBack.
 * initView then requests the data, and the emotionLive observer marks the matching entry as chosen
 * before filling the list. Each tap passes the entry to the callback, closes the sheet and logs a
 * click event.
 */
package com.net.common.ui.chat.dialog

import android.view.Gravity
import com.chad.library.adapter.base.BaseBinderAdapter
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.EmotionBean
import com.net.common.databinding.DialogFellingStageBinding
import com.net.common.ui.baseinfo.BaseInfoViewModel
import com.net.common.util.itemClick
import com.net.common.util.itemShow
import com.tornenia.scommon.ext.debugLog

/** 选择感情 */
class FellingStageDialog : MBBaseDialogFragment<DialogFellingStageBinding, BaseInfoViewModel>() {

    var pageCode: String? = null

    private var block: ((EmotionBean?) -> Unit)? = null
    private var mChoseId : String?= null

    /**
     * Only the exact string "true" counts. A missing argument defaults to "true", while "false" or
     * "TRUE" both give false.
     */
    private val cancelable: Boolean by lazy {
        (arguments?.getString("cancelable", "true") == "true")
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_felling_stage
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun cancelable(): Boolean {
        return true
    }

    private val adapter = BaseBinderAdapter()
    override fun initView() {
        super.initView()
        pageCode = arguments?.getString("pageCode")
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as? EmotionBean
            // The callback runs before dismissal and receives null if the clicked item is not an
            // EmotionBean.
            block?.invoke(item)
            this@FellingStageDialog.dismissAllowingStateLoss()

            //点击数据埋点
            val level = AMSecondLevel()
            level.task_name = "选择和Ta的感情阶段"
            level.click_code = item?.title
            itemClick(level, "information_click")
        }
        adapter.addItemBinder(EmotionBean::class.java, FellStageItemBinder(), null)

        // Without a page code nothing is requested, so the list and the titles stay empty.
        if(!pageCode.isNullOrEmpty())
        viewModelDialog.getEmotionCache(pageCode!!)

        // 页面数据埋点
        val level = AMSecondLevel()
        level.task_name = "选择和Ta的感情阶段"
        itemShow(level, "information_show")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModelDialog.emotionLive.observe(this) {
            it.stageConfigResVos?.forEach {emotion->
                if(emotion.code==mChoseId){
                    emotion.chose = true
                }
                debugLog("情感ID：${emotion.code}", "UserManager")
            }
            binding.titleText.text = it.title
            binding.tipsText.text = it.description
            adapter.setList(it.stageConfigResVos)
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog's cancelable state is set from the arguments here, not from cancelable(), and
        // it is applied again on every resume.
        dialog?.setCancelable(cancelable)
    }

    fun setBtnCallBack(choseId :String? = null, block: (EmotionBean?) -> Unit): FellingStageDialog {
        this@FellingStageDialog.mChoseId = choseId
        this@FellingStageDialog.block = block
        return this@FellingStageDialog
    }
}
